package com.wellebex.sdk.comm.event.net;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.data.query.result.table.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the maker's SDK answer message, the Message.obj that a request's Handler gets: the
 * function id, the id of the request it answers, the error number and text (0 and "" when it went
 * well) and the answer bytes, which the packet classes read (RequestPacket's byte form). A message
 * made empty (ResponseMessageImpl) carries requests instead: its packets, sent together on a
 * channel by LoginSession.send.
 */
public class ResponseMessage {
	private final int functionId;
	private final int requestId;
	private final int errorNo;
	private final String errorInfo;
	private final byte[] data;

	public ResponseMessage(int functionId, int requestId, int errorNo, String errorInfo, byte[] data) {
		this.functionId = functionId;
		this.requestId = requestId;
		this.errorNo = errorNo;
		this.errorInfo = errorInfo;
		this.data = data;
	}

	public int getFunctionId() {
		return functionId;
	}

	public int getRequestId() {
		return requestId;
	}

	public int getEventId() {
		return requestId;
	}

	public int getSenderId() {
		return requestId;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public int getReturnCode() {
		return errorNo;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public String getErrorMessage() {
		return errorInfo;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getBody() {
		return data;
	}

	public byte[] getPayload() {
		return data;
	}

	public byte[] getMessageBody() {
		return data;
	}

	public byte[] getContent() {
		return data;
	}

	/** The answer's tables. */
	public DataSet getDataSet() {
		return new DataSet(data);
	}

	private final List<RequestPacket> packets = new ArrayList<RequestPacket>();
	private short channel;

	public void addPacket(RequestPacket packet) {
		packets.add(packet);
	}

	public List<RequestPacket> getPackets() {
		return packets;
	}

	public void setChannel(short channel) {
		this.channel = channel;
	}
}
