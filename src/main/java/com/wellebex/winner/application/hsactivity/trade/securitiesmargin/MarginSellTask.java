package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;

/**
 * The collateral sell's order helper: the total amount of the order and its last entrust number;
 * startBatch sends the sell order, whose answer reaches the page, which is then refreshed.
 */
final class MarginSellTask extends AsyncTradeTask {
	final MarginStockSellActivity activity;
	private String totalAmount;
	private String lastEntrustNo;

	MarginSellTask(MarginStockSellActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	void setTotalAmount(String amount) {
		totalAmount = amount;
	}

	void setLastEntrustNo(String entrustNo) {
		lastEntrustNo = entrustNo;
	}

	/** Sends the sell order of the total amount (as typed when submitted) at the price. */
	void startBatch(String exchangeType, String code, String amount, String price, String account) {
		setEntrustInfo(exchangeType, code, price, totalAmount != null ? totalAmount : amount, account);
		execute(new TradeCallback() {
			@Override
			public void onReload() {
				activity.loadData(true);
			}
		});
	}

	@Override
	protected void onPostExecute() {
		activity.dismissProgressDialog();
		activity.onEntrustSuccess(null, null, new RequestPacket(getResponse().getData()).getString("entrust_no"));
		MarginStockSellActivity.access$1100(activity);
	}
}
