package com.wellebex.winner.application.hsactivity.trade.base.handler;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * The handler a configurable table page builds from its page info: makes the page's query and
 * gets the answers to other function ids.
 */
public interface TradeBusinessHandler {
	RequestPacket onCreatePacket();

	void handleOtherEvent(ResponseMessage response);
}
