package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * OK of the bond-to-stock screen: once the inputs pass, sends the conversion as an order of the
 * bond with entrust_prop "7" (转股) and the holder account of its exchange.
 */
final class BondToStockSubmitListener implements View.OnClickListener {
	final BondToStockActivity activity;

	BondToStockSubmitListener(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.validateInput()) {
			return;
		}
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		LofEntrustRequest request = new LofEntrustRequest();
		for (int i = 0; i < accounts[0].length; i++) {
			if (activity.tradeType.equals(accounts[0][i].toString())) request.setStockAccount(accounts[1][i].toString());
		}
		request.setExchangeType(activity.tradeType);
		request.setStockCode(activity.codeEdit.getText().toString());
		request.setEntrustAmount(activity.amountEdit.getText().toString());
		request.setEntrustPrice("100");
		request.setEntrustBs("2");
		request.setEntrustProp("7");
		activity.showProgressDialog();
		TradeRequestSender.sendRequest(request, activity.handler, false);
	}
}
