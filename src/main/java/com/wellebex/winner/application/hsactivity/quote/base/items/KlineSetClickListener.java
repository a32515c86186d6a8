/*
 * Handles the buttons of the K-line settings dialog. The three rights buttons call updateFQ with
 * modes 0, 1 and 3 and close the dialog, close only dismisses it, and the mark button opens a date
 * picker.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;

import java.util.Calendar;

/**
 * K线设置: 点击监听
 */
final class KlineSetClickListener implements View.OnClickListener {
    final KlineSettingDialog owner;

    KlineSetClickListener(KlineSettingDialog dialog) {
        owner = dialog;
    }

    @Override
	public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.kline_set_close:
            owner.dismiss();
            return;
        case R.id.kline_set_xr_forward:
        	owner.updateFQ(0, 0);
            owner.dismiss();
            break;
        case R.id.kline_set_xr_back:
        	owner.updateFQ(1, 0);
            owner.dismiss();
            break;
        case R.id.kline_set_xr_cancel:
        	owner.updateFQ(3, 0);
            owner.dismiss();
            break;
        case R.id.kline_set_xr_mark:
            // The picker starts on today's date and reports to the dialog's dateSetListener, which
            // calls updateFQ with mode 2 and dismisses; until then this dialog stays open.
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(owner.getContext(), owner.dateSetListener, calendar
            					.get(Calendar.YEAR),
            					calendar.get(Calendar.MONTH),
            					calendar.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
    }
}
