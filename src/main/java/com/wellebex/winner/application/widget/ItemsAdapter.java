package com.wellebex.winner.application.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter over a list of items: a row an item, its position as its id; subclasses make the rows' views. */
public abstract class ItemsAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected List<T> items;

	protected ItemsAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
