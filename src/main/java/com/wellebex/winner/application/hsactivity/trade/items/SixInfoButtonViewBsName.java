package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * A row of a trade list with an operate button, whose tag is the row's index in the answer.
 */
public class SixInfoButtonViewBsName extends SixInfoViewBsName {
	private final Button operateButton;

	public SixInfoButtonViewBsName(Context context) {
		super(context);
		operateButton = new Button(context);
		addView(operateButton);
	}

	public void setOperate(String text, int row, View.OnClickListener listener) {
		operateButton.setText(text);
		operateButton.setTag(row);
		operateButton.setOnClickListener(listener);
	}
}
