/*
 * Draws each row of a TableListAdapter as its text with a button beside it, except in mode 1,
 * where the parent's plain row is used. The button shows the selected option added through
 * addOption, or "操作" when the index is not below the number of options. A tap on the button passes
 * the row's list position to the OptionItemListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rows with an option button (getOptionText) that tells the OptionItemListener the row.
 */
public class OptionAdapter extends TableListAdapter {
	private OptionItemListener listener;

	public OptionAdapter(Context context) {
		super(context);
	}

	private int mode;
	private final java.util.List<String> options = new java.util.ArrayList<String>();
	private int selectedOption;
	private Integer optionColor;

	/** Adds an option; the selected one is the row's button. */
	public void addOption(String text) {
		options.add(text);
	}

	public void setSelectedIndex(int index) {
		selectedOption = index;
	}

	public void setOptionColor(int color) {
		optionColor = color;
	}

	public void notifyOptionsChanged() {
		notifyDataSetChanged();
	}

	/** Mode 1: plain rows, tapped instead of an option button. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setOptionItemListener(OptionItemListener listener) {
		this.listener = listener;
	}

	protected String getOptionText() {
		// With no options added, index 0 is not below size 0, so the default text shows; index 2
		// with two options falls back the same way.
		return selectedOption < options.size() ? options.get(selectedOption) : "操作";
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// In every other mode a fresh row is built on each call, and convertView is ignored.
		if (mode == 1) return super.getView(position, convertView, parent);
		LinearLayout row = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setText(getRowText(position));
		// Zero width with weight 1 lets the text take all the width the button leaves.
		row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button option = new Button(context);
		option.setText(getOptionText());
		if (optionColor != null) option.setTextColor(optionColor);
		option.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position passed is the list position, not the answer row that
				// TableListAdapter shifts by its initial row; with no listener set the tap does
				// nothing.
				if (listener != null) listener.onOptionClick(position);
			}
		});
		row.addView(option);
		return row;
	}
}
