package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Answers of the reverse repo screen's own queries: the holder accounts (407) go to the session,
 * the amount answers to the page.
 */
final class BondMessageHandler extends TradeResponseHandler {
	final BondActivity activity;

	BondMessageHandler(BondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getFunctionId() == 407) {
			WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
					.setShareholderAccounts(new ShareholderAccountQueryPacket(response.getData()).getStockAccounts());
		} else {
			activity.handleResponse(response);
		}
	}
}
