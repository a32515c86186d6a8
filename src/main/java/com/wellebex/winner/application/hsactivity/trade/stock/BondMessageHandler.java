package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Answers of the repo screens' own queries: the holder accounts (407) go to the session, the
 * amount answers to the page (toPage: the reverse repo screen here, the repo screen in
 * BondRepurchaseMessageHandler).
 */
class BondMessageHandler extends TradeResponseHandler {
	final AbstractActivity activity;

	BondMessageHandler(AbstractActivity activity) {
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
			toPage(response);
		}
	}

	/** Hands an amount answer to the reverse repo page. */
	void toPage(ResponseMessage response) {
		((BondActivity) activity).handleResponse(response);
	}
}
