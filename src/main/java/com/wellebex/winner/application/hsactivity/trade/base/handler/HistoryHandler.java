package com.wellebex.winner.application.hsactivity.trade.base.handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * The handler of a configurable history page: the query over a date range (yyyyMMdd).
 */
public interface HistoryHandler {
	String getGroup();

	RequestPacket loadHistroy(String startDate, String endDate);
}
