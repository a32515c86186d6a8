/*
 * Writes the date chosen in a DatePickerDialog into the StraitBillActivity's dateEdit as year,
 * month and day digits with no separators.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class StraitBuyDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StraitBillActivity activity;

    StraitBuyDateSetListener(StraitBillActivity straitbillactivity) {
        activity = straitbillactivity;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        String s = (new StringBuilder(String.valueOf(i))).toString();
        // DatePicker months start at 0, so one is added, and month or day values under 10 get a
        // leading zero. Year Y, month index 2, day 9 becomes Y followed by 0309; the year itself
        // is not padded.
        j++;
        s = j >= 10 ? (new StringBuilder(String.valueOf(s))).append(j).toString() : (new StringBuilder(
                String.valueOf(s))).append("0").append(j).toString();
        s = k >= 10 ? (new StringBuilder(String.valueOf(s))).append(k).toString() : (new StringBuilder(
                String.valueOf(s))).append("0").append(k).toString();
        activity.dateEdit.setText(s);
    }
}
