package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.widget.CompoundButton;

/** Records a row's check box (its tag is the row) in the list's adapter. */
final class SelectedTransactionsCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final SelectedTransactionsView view;

	SelectedTransactionsCheckListener(SelectedTransactionsView view) {
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		view.adapter.setChecked((Integer) button.getTag(), isChecked);
	}
}
