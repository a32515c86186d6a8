/*
 * Supplies the request packet for querying unfinished repurchase records to the TradeBusiness flow
 * of a trade page.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;

/**
 * 查询未完成回购资料
 * 
 */
public class UnfinishCashBusiness extends TradeBusiness implements TradeBusinessHandler {

	public UnfinishCashBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new RequestPacket(103, 7737);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}
}
