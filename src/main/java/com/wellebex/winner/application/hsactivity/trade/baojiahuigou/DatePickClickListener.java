/*
 * Opens a date picker for the query screen. The picker starts from the date already in the date
 * field when that text has eight characters, and from today otherwise. The picked date goes to the
 * activity's own date set listener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

final class DatePickClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	DatePickClickListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		String dateString = activity.dateInput.getText().toString();
		// An eight-character text is read as yyyyMMdd. Calendar months count from 0, so the
		// two-digit month is reduced by one, and a part that fails to parse falls back to the
		// default given.
		if(dateString.length() == 8){
			year = StringUtils.parseInt(dateString.substring(0, 4), 2012);
			month = StringUtils.parseInt(dateString.substring(4, 6), 1) - 1;
			day = StringUtils.parseInt(dateString.substring(6), 1);
		}
		new DatePickerDialog
			(activity, activity.getDateSetListener(), year, month, day).show(); 
	}
}
