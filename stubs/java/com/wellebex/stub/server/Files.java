package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the server's file service (function id 303): answers the text of the file named
 * by "file_name" from the folder files/ beside this class in stubs/resources, in the field
 * "content", or an error when there is no such file.
 */
final class Files implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		String name = request.getString("file_name");
		InputStream in = name == null || name.contains("/") ? null : Files.class.getResourceAsStream("files/" + name);
		if (in == null) {
			return Server.error(request, -1, "文件不存在：" + name);
		}
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) text.write(buffer, 0, n);
			in.close();
		} catch (IOException e) {
			return Server.error(request, -1, "文件读取失败：" + name);
		}
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("content", new String(text.toByteArray(), StandardCharsets.UTF_8));
		return answer;
	}
}
