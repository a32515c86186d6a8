/*
 * Opens a titled date picker for the new-repurchase end date field. The picker is seeded from the
 * field's eight-character yyyyMMdd text, or from today. While the picker is open the field is
 * disabled, and EntrustDateDismissListener enables it again on dismissal, so the two classes work
 * as a pair.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.TradeDatePickerDialog;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

final class EntrustDateClickListener implements View.OnClickListener {
	final XinKaiHuiGouActivity activity;

	EntrustDateClickListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		String endDateValueText = activity.endDateEdit.getText().toString();
		// Calendar months are zero-based, so the parsed month is reduced by one. Parts that fail
		// to parse fall back to the defaults given.
		if(endDateValueText.length() == 8){
			year = StringUtils.parseInt(endDateValueText.substring(0, 4), 2012);
			month = StringUtils.parseInt(endDateValueText.substring(4, 6), 1) - 1;
			day = StringUtils.parseInt(endDateValueText.substring(6), 1);
		}
		TradeDatePickerDialog datePickerDialog = new TradeDatePickerDialog(activity, activity.getDateSetListener(), year, month, day);
		datePickerDialog.setTitle("设置日期"); 
		datePickerDialog.setOnDismissListener(new EntrustDateDismissListener(this));
		datePickerDialog.show();
		// The field is disabled once the picker is showing, so more taps cannot open a second
		// picker until this one is dismissed.
		activity.endDateEdit.setEnabled(false);
	}
}
