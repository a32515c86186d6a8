package com.wellebex.winner.application.hsactivity.trade.futures;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The code field: a contract from the intent is looked up at once. Otherwise the first typing
 * queries the contracts (the handler sets the drop-down), and a typed code is looked up: no
 * contract's drops the old one, and is asked of the server as a security (217), which the handler
 * looks up in turn; a drop-down pick ("code-name") is left to ContractItemClickListener.
 */
final class ContractCodeWatcher extends AfterTextWatcher {
	private final FuturesPuTongWeiTuoActivity activity;

	ContractCodeWatcher(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable text) {
		if (activity.fromIntentStock) {
			FuturesPuTongWeiTuoActivity.clearFromIntentStock(activity);
			FuturesPuTongWeiTuoActivity.lookupContract(activity);
		} else if (activity.codeInput.getAdapter() == null) {
			if (text.length() > 0) {
				TradeRequestSender.sendFuturesQuery(activity.dataHandler);
			}
		} else if (text.toString().indexOf('-') < 0) {
			if (text.length() > 0 && ((CodeSearchAdapter) activity.codeInput.getAdapter()).findItem(text.toString()) == null) {
				TradeRequestSender.queryCode(activity.dataHandler, 0, text.toString());
			}
			FuturesPuTongWeiTuoActivity.lookupContract(activity);
		}
	}
}
