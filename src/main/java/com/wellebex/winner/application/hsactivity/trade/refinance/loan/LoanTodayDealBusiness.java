/*
 * Trade business for today's loan deals: onCreatePacket gives a fresh LoanTodayDealPacket as the
 * page's request, and handleOtherEvent does nothing with other responses.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanTodayDealPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;

public class LoanTodayDealBusiness extends TradeBusiness implements
		TradeBusinessHandler {

	public LoanTodayDealBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseMessage responseMsg) {
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new LoanTodayDealPacket();
	}

}
