package com.wellebex.sdk.comm.net;

import android.os.Handler;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stub.server.Server;

/**
 * Stands in for the maker's SDK connection to the trade and quote server: every address leads to
 * the in-process server stand-in. send() hands it the request's bytes and posts the answer to the
 * caller's Handler (its looper, the main one for the app's handlers) as Message.obj, a
 * ResponseMessage, with Message.what the function id.
 */
public final class Connection {
	private static int lastRequestId;
	private final Server server;

	public Connection(String address) {
		server = Server.at(address);
	}

	/** Returns the request id that the answer's getRequestId() carries. */
	public int send(RequestPacket request, Handler handler) {
		int requestId = ++lastRequestId;
		byte[] data = server.answer(request.toBytes());
		RequestPacket answer = new RequestPacket(data);
		ResponseMessage message = new ResponseMessage(answer.getFunctionId(), requestId,
				Integer.parseInt(answer.getErrorNo()), answer.getErrorInfo(), data);
		handler.obtainMessage(answer.getFunctionId(), message).sendToTarget();
		return requestId;
	}
}
