package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.quotecell.MarketRepository;

/**
 * Lists the rows of a trade answer, one item a row with its fields. The item view type is not
 * read.
 */
public class ListItemAdapter extends BaseAdapter {
	private final Context context;
	private ListAdapter rows;

	public ListItemAdapter(Context context, Class<?> itemViewType) {
		this.context = context;
	}

	/** The rows of the answer; the second argument is not read. */
	public void setData(RequestPacket packet, String key) {
		rows = MarketRepository.createAdapter(context, packet);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.getCount();
	}

	@Override
	public Object getItem(int position) {
		return rows.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.getView(position, convertView, parent);
	}
}
