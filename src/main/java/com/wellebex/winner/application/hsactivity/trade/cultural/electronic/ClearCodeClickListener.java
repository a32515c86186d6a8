package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;

/** The clear button beside the code: empties the code and the fields that follow from it. */
final class ClearCodeClickListener implements View.OnClickListener {
	final PriceEntrustView view;

	ClearCodeClickListener(PriceEntrustView view) {
		this.view = view;
	}

	@Override
	public void onClick(View clicked) {
		view.resetInputs(true);
	}
}
