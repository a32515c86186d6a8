package com.wellebex.winner.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Builds the rows of the menu pages: an icon and a title; the row's tag is the title's string id,
 * by which the click listener tells the rows apart.
 */
public final class ItemViewFactory {
	private ItemViewFactory() {
	}

	public static View createItemView(int drawableId, int titleId, Context context, View.OnClickListener listener) {
		TextView item = new TextView(context);
		item.setText(titleId);
		item.setTextSize(18);
		item.setPadding(20, 20, 20, 20);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setCompoundDrawablePadding(20);
		item.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
		item.setTag(titleId);
		item.setOnClickListener(listener);
		return item;
	}
}
