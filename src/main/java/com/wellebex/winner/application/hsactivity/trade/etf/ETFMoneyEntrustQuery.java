/*
 * Trade-business handler for money-fund entrust queries. onCreatePacket returns an
 * EtfMoneyEntrustQueryPacket with query type "0" and fund flag "1". handleOtherEvent ignores other
 * responses, so reply handling stays with the TradeBusiness base and its page.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfMoneyEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;

/**
 * ETF货币基金委托查询
 * 
 */
public class ETFMoneyEntrustQuery extends TradeBusiness implements
		TradeBusinessHandler {

	/**
	 * @param tradePage
	 *            页面对象
	 */
	public ETFMoneyEntrustQuery(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		EtfMoneyEntrustQueryPacket entrstQueryRequest = new EtfMoneyEntrustQueryPacket();
		// Query type "0" here, while MoneySSCCActivity sends "1" on the same packet type.
		entrstQueryRequest.setQueryType("0");
		entrstQueryRequest.setFundFlag("1");
		return entrstQueryRequest;
	}

	@Override
	public void handleOtherEvent(ResponseMessage paramTransactionMessage) {

	}

}
