package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;
import android.widget.AdapterView;

/** The account row of the quoted-buy form: the choice is read when the order is sent, so nothing to do on a pick. */
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final PriceEntrustView view;

	AccountSelectedListener(PriceEntrustView view) {
		this.view = view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
