/*
 * Backs an AH table list. setItems swaps in a new row list and asks the list to redraw; getView
 * fills one AHItemView per row.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.application.widget.ItemsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an AH table, each shown by an AHItemView.
 */
public class AHAdapter extends ItemsAdapter<AHItem> {
	public AHAdapter(Context context) {
		super(context, new ArrayList<AHItem>());
	}

	public void setItems(List<AHItem> items) {
		// The given list is kept as is, not copied.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view of any other kind is not reused, so a fresh AHItemView is built for it.
		AHItemView view = convertView instanceof AHItemView ? (AHItemView) convertView : new AHItemView(context);
		view.bind(items.get(position));
		return view;
	}
}
