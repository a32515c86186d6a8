package com.wellebex.sdk.net.packet.base.parser;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK parser of a text answer (a file the server sends): the text is
 * the field "content" of the answer's first row.
 */
public class ResponseParser {
	private final RequestPacket answer;

	public ResponseParser(byte[] body) {
		answer = new RequestPacket(body);
	}

	/** Null when the answer has no text. */
	public String getContent() {
		answer.setIndex(0);
		return answer.getString("content");
	}
}
