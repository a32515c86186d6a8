package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the info server's news of given stocks (5015): the items of news.txt whose code is
 * in "codes" ("c1,c2"), newest first, at most "count" of them (all when it is 0 or less); rows
 * "code", "vc_title", "l_send_date" (yyyyMMdd, dated by the seed's days before today) and
 * "l_send_time" (HHmmss). 5016: the article of "serial", a row "serial", "vc_title" and
 * "vc_content" (its text), or error -1 for an unknown serial.
 */
final class News implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		if (request.getFunctionId() == 5016) {
			for (String[] item : Server.read("news.txt")) {
				if (item[4].equals(request.getString("serial"))) {
					RequestPacket answer = Server.answerTo(request);
					answer.addRow();
					answer.setParam("serial", item[4]);
					answer.setParam("vc_title", item[3]);
					answer.setParam("vc_content", item[5]);
					return answer;
				}
			}
			return Server.error(request, -1, "无此资讯");
		}
		String codes = "," + request.getString("codes") + ",";
		List<String[]> items = new ArrayList<>();
		for (String[] item : Server.read("news.txt")) {
			if (codes.contains("," + item[0] + ",")) items.add(item);
		}
		items.sort((a, b) -> Integer.parseInt(a[1]) != Integer.parseInt(b[1]) ? Integer.compare(Integer.parseInt(a[1]), Integer.parseInt(b[1]))
				: b[2].compareTo(a[2]));
		int count = Integer.parseInt(request.getString("count"));
		RequestPacket answer = Server.answerTo(request);
		for (String[] item : items.subList(0, count > 0 ? Math.min(count, items.size()) : items.size())) {
			answer.addRow();
			answer.setParam("code", item[0]);
			answer.setParam("vc_title", item[3]);
			answer.setParam("l_send_date", new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - Integer.parseInt(item[1]) * 86400000L)));
			answer.setParam("l_send_time", item[2]);
		}
		return answer;
	}
}
