/*
 * Builds the query for the account's money by money type: each call to onCreatePacket makes a
 * fresh function-405 packet, lets TradeRequestSender prepare it and returns it to the page.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.handler.MoneyHandler;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 币种资金: the account's money by money type (405).
 */
public class STMoneyBusiness extends TradeBusiness implements MoneyHandler {

	public STMoneyBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		// Unlike the history query, this packet gets no date range or other parameters beyond what
		// prepareRequest adds.
		TradeDataPacket packet = new TradeDataPacket(103, 405);
		TradeRequestSender.prepareRequest(packet);
		return packet;
	}
}
