/*
 * Gives the history page two things: the row field that groups the 401 results, and a request
 * packet for the chosen date range, which loadHistroy builds and returns to its caller.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.handler.HistoryHandler;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 历史委托: the account's orders (401) placed between the two dates, grouped by their date.
 */
public class STHisEntrustBusiness extends TradeBusiness implements HistoryHandler {

	public STHisEntrustBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		// Rows are grouped by their entrust_date value, so orders placed on the same day appear
		// together.
		return "entrust_date";
	}

	@Override
	public RequestPacket loadHistroy(String startDate, String endDate) {
		TradeDataPacket packet = new TradeDataPacket(103, 401);
		TradeRequestSender.prepareRequest(packet);
		// The two dates go into the packet exactly as given, with no check that either is
		// non-empty or that start comes before end.
		packet.setParam("start_date", startDate);
		packet.setParam("end_date", endDate);
		return packet;
	}
}
