/*
 * Trade-business handler for ETF entrust queries. onCreatePacket returns a new
 * EtfEntrustQueryPacket with no fields set. handleOtherEvent ignores other responses, so the
 * TradeBusiness base, working with the page passed to the constructor, does whatever is done with
 * replies.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;

/**
 * ETF委托查询
 * 
 */
public class ETFEntrustQuery extends TradeBusiness implements
		TradeBusinessHandler {

	/**
	 * @param tradePage
	 *            页面对象
	 */
	public ETFEntrustQuery(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		EtfEntrustQueryPacket entrustQueryRequest = new EtfEntrustQueryPacket();
		return entrustQueryRequest;
	}

	@Override
	public void handleOtherEvent(ResponseMessage paramTransactionMessage) {

	}

}
