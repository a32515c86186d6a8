/*
 * Lists trade functions as one-line rows, each showing its function's name; setItems replaces the
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.widget.ItemsAdapter;
import com.wellebex.winner.core.function.TradeFunction;

import java.util.ArrayList;

/**
 * The functions of the trade home, a row each with the function's name.
 */
public class TradeItemAdapter extends ItemsAdapter<TradeFunction> {
	public TradeItemAdapter(Context context) {
		super(context, new ArrayList<TradeFunction>());
	}

	public void setItems(ArrayList<TradeFunction> items) {
		// Null becomes an empty list, so later lookups never meet null; the given list is not
		// copied.
		this.items = items != null ? items : new ArrayList<TradeFunction>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when it is a TextView, otherwise inflates the platform's one-line
		// list item.
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: (TextView) View.inflate(context, android.R.layout.simple_list_item_1, null);
		view.setText(items.get(position).getName());
		return view;
	}
}
