package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;

/** A detail panel of the stock detail screen: labelled values, two a line, for the shown stock. */
class ColligateInfoPanel extends LinearLayout {
	final StockInfo stockInfo;
	private LinearLayout line;

	ColligateInfoPanel(Context context, StockInfo stock) {
		super(context);
		setOrientation(VERTICAL);
		stockInfo = stock;
	}

	/** Adds a label and its value field. */
	TextView field(String label) {
		if (line == null || line.getChildCount() == 4) {
			line = new LinearLayout(getContext());
			addView(line);
		}
		TextView name = new TextView(getContext());
		name.setText(label);
		line.addView(name);
		TextView value = new TextView(getContext());
		value.setPadding(6, 0, 12, 0);
		line.addView(value);
		return value;
	}
}
