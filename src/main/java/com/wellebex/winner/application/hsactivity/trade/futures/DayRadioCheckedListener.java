package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.CompoundButton;

/**
 * The date field shows the day (yyyyMMdd) for a day statement and the month (yyyyMM) for a month.
 */
final class DayRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final BillActivity activity;

	DayRadioCheckedListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean day) {
		activity.dateEditText.setText(day ? activity.date : activity.date.substring(0, 6));
	}
}
