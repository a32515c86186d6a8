package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

/** A tap on the delivery date opens the date picker. */
final class DateClickListener implements View.OnClickListener {
	private final DeliveryApplicationView view;

	DateClickListener(DeliveryApplicationView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		DeliveryApplicationView.showDatePicker(view, (EditText) v);
	}
}
