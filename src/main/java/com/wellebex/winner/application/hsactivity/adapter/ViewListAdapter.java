/*
 * Hands a list widget a fixed list of views that were built beforehand; the view at each position
 * is the row itself, so nothing is inflated.
 */
package com.wellebex.winner.application.hsactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Lists ready-made row views, one a row, as they stand in the list.
 */
public class ViewListAdapter extends BaseAdapter {
	private final List<? extends View> views;

	public ViewListAdapter(Context context, List<? extends View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and each position returns its own stored view, so a row keeps its
		// state while scrolling.
		return views.get(position);
	}
}
