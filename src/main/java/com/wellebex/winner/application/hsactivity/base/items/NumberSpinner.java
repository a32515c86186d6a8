/*
 * A horizontal row of label, "-" button, value text and "+" button; the buttons move a whole value
 * by one within 1 to 999 and then tell the callback, while setValue changes it silently.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.contract.SpinnerSelectCallback;

/**
 * A label and a whole number stepped by "-" and "+" (1 to 999).
 */
public class NumberSpinner extends LinearLayout {
	private final TextView label;
	private final TextView valueText;
	private float value;
	private SpinnerSelectCallback callback;

	public NumberSpinner(Context context, int id) {
		super(context);
		setId(id);
		label = new TextView(context);
		valueText = new TextView(context);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(v -> step(-1));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(v -> step(1));
		addView(label);
		addView(minus);
		addView(valueText);
		addView(plus);
	}

	/**
	 * A step that would leave 1 to 999 is dropped with no callback: at 999, "+" does nothing.
	 * setValue has no bound, so a value set to 0 stays until "+" brings it to 1.
	 */
	private void step(int d) {
		if (value + d < 1 || value + d > 999)
			return;
		setValue(value + d);
		if (callback != null)
			callback.onSpinnerChanged(this);
	}

	public void setCallback(SpinnerSelectCallback callback) {
		this.callback = callback;
	}

	public void setLabel(String text) {
		label.setText(text);
	}

	public void setValue(float v) {
		value = v;
		// The shown text drops the fraction (12.7 shows as 12), while getValue still returns 12.7.
		valueText.setText(String.valueOf((int) v));
	}

	public float getValue() {
		return value;
	}
}
