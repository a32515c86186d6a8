package com.wellebex.sdk.comm.impl.message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

/**
 * Stands in for the maker's SDK message that carries requests: an empty message that packets are
 * added to (addPacket, setChannel) and LoginSession.send sends.
 */
public class ResponseMessageImpl extends ResponseMessage {
	public ResponseMessageImpl() {
		super(0, 0, 0, "", null);
	}
}
