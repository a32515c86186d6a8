/*
 * Opens the delivery view's date picker for a field each time it gains focus; losing focus does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

/** The delivery date gaining focus opens the date picker. */
final class DateFocusListener implements View.OnFocusChangeListener {
	private final DeliveryApplicationView view;

	DateFocusListener(DeliveryApplicationView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The cast holds only while this listener is set on an EditText.
			DeliveryApplicationView.showDatePicker(view, (EditText) v);
		}
	}
}
