/*
 * Keeps the page's seat number in step with the margin stockholder spinner, looking the seat up by
 * the stock's market and the chosen account.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.quotecell.AccountUtils;

/**
 * A chosen margin stockholder account fills its seat number for the stock's market.
 */
final class DanBWDAccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final DanBWDActivity activity;

	DanBWDAccountSelectedListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// With no stock market known yet, the selection is ignored and the seat number keeps its
		// old value.
		if (activity.marketType != null) {
			String account = AccountUtils.extractAccountNo(parent.getItemAtPosition(position).toString());
			activity.seatNo = activity.tradeAccount.getSeatNo(activity.marketType, account);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
