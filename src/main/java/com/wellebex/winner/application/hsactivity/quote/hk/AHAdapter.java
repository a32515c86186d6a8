package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an AH table, each shown by an AHItemView.
 */
public class AHAdapter extends BaseAdapter {
	private final Context context;
	private List<AHItem> items = new ArrayList<AHItem>();

	public AHAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<AHItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AHItemView view = convertView instanceof AHItemView ? (AHItemView) convertView : new AHItemView(context);
		view.bind(items.get(position));
		return view;
	}
}
