/*
 * Trade-business handler for ETF deal queries. onCreatePacket returns a fresh EtfDealQueryPacket
 * with no fields set. handleOtherEvent does nothing with other responses, so any reply handling
 * beyond that is left to TradeBusiness and the page passed to the constructor.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfDealQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;

/**
 * ETF成交查询
 * 
 */
public class ETFDealQueryBusiness extends TradeBusiness implements
		TradeBusinessHandler {

	/**
	 * @param tradePage
	 *            页面对象
	 */
	public ETFDealQueryBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		EtfDealQueryPacket dealRequest = new EtfDealQueryPacket();
		return dealRequest;
	}

	@Override
	public void handleOtherEvent(ResponseMessage paramTransactionMessage) {

	}

}
