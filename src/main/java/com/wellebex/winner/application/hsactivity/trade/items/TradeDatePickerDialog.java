package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The trade screens' date picker: a DatePickerDialog (month 0-based) whose set listener gets the
 * chosen date.
 */
public class TradeDatePickerDialog extends DatePickerDialog {
	public TradeDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
		super(context, listener, year, month, day);
	}
}
