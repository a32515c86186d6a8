package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Writes the picked agreed repurchase date into the new-repo screen's end date field, yyyyMMdd. */
final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	final XinKaiHuiGouActivity activity;

	EndDateSetListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.endDateEdit.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
	}
}
