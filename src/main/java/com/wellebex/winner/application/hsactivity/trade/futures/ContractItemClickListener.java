package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.AdapterView;

/**
 * A contract picked from the code field's drop-down: looks it up.
 */
final class ContractItemClickListener implements AdapterView.OnItemClickListener {
	private final FuturesPuTongWeiTuoActivity activity;

	ContractItemClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FuturesPuTongWeiTuoActivity.lookupContract(activity);
	}
}
