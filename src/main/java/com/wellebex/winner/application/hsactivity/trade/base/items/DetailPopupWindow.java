/*
 * Builds a white, full-width popup with two stacked text views: a title and a block of field
 * lines. Any tap on its content closes it. Callers set the title with setTitle or clear it with
 * reset, then call bindRow to fill the lines from one row of a ResponseData before showing the
 * popup.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.data.ResponseData;

/**
 * Shows one row of a table answer, a "title：value" line per column, under a title; a tap closes it.
 */
public class DetailPopupWindow extends PopupWindow {
	private final TextView title;
	private final TextView fields;

	public DetailPopupWindow(Context context) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xFFFFFFFF);
		title = new TextView(context);
		fields = new TextView(context);
		content.addView(title);
		content.addView(fields);
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** No title. */
	public void reset() {
		title.setText("");
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void bindRow(ResponseData data, int row) {
		// Moves the answer's cursor to the given row, so every getString below reads that row; the
		// answer stays pointed there afterwards.
		data.setIndex(row);
		StringBuilder text = new StringBuilder();
		for (int id : data.getFieldIds()) {
			// A newline goes before every line but the first, so two fields give "A：x", a break,
			// then "B：y", with no trailing break.
			text.append(text.length() == 0 ? "" : "\n").append(data.getFieldName(id)).append("：").append(data.getString(id));
		}
		fields.setText(text);
	}
}
