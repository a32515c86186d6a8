package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a trade list: the fields of one answer row.
 */
public class SixInfoViewBsName extends LinearLayout {
	protected final TextView infoText;

	public SixInfoViewBsName(Context context) {
		super(context);
		infoText = new TextView(context);
		addView(infoText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setInfo(CharSequence info) {
		infoText.setText(info);
	}
}
