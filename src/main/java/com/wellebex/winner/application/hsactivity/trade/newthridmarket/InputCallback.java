package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import com.wellebex.sdk.comm.packet.table.trade.entrust.SecurityQueryPacket;
import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The code field: a changed code clears the form's other fields; a complete one (six digits) asks
 * its detail (393), which fills the price and amount when autoFillEnabled.
 */
final class InputCallback implements StockCodeQueryListener {
	private final NewthridmarketEntrustBaseActivity activity;

	InputCallback(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		activity.clearInputs();
		if (activity.autoFillEnabled && activity.isCodeValid()) {
			SecurityQueryPacket query = new SecurityQueryPacket();
			query.setStockCode(activity.getCode());
			TradeRequestSender.send(query, activity.handler, false);
		}
	}
}
