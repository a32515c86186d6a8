/*
 * Trade-business handler for money-fund deal queries. onCreatePacket returns an
 * EtfMoneyDealQueryPacket with query type "1" and no other fields set. handleOtherEvent ignores
 * other responses, so reply handling stays with the TradeBusiness base and the page passed to the
 * constructor.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfMoneyDealQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;

/**
 * ETF货币基金成交查询
 * 
 */
public class ETFMoneyDealQueryBusiness extends TradeBusiness implements
		TradeBusinessHandler {

	/**
	 * @param tradePage
	 *            页面对象
	 */
	public ETFMoneyDealQueryBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		EtfMoneyDealQueryPacket dealRequest = new EtfMoneyDealQueryPacket();
		// Fixed at "1" on every request; the user's input does not change it.
		dealRequest.setQueryType("1");
		return dealRequest;
	}

	@Override
	public void handleOtherEvent(ResponseMessage paramTransactionMessage) {

	}

}
