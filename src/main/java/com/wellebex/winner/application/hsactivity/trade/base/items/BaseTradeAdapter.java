package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.data.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rows of a table answer: each row shows the values of the chosen columns, two per
 * cell as "a/b" like the header. getItem gives the answer positioned on the row.
 */
public class BaseTradeAdapter extends BaseAdapter {
	protected final Context context;
	protected ResponseData data;
	protected List<Integer> columns = new ArrayList<Integer>();

	public BaseTradeAdapter(Context context) {
		this.context = context;
	}

	/** Shows the rows of the answer in the given columns (all when null). */
	public void fillData(ResponseData data, List<Integer> columns) {
		this.data = data;
		this.columns.clear();
		if (columns != null) {
			this.columns.addAll(columns);
		} else {
			for (int id : data.getFieldIds()) this.columns.add(id);
		}
		notifyDataSetChanged();
	}

	/** The answer row of a list position. */
	public int findPosition(int position) {
		return position < getCount() ? position : -1;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		data.setIndex(findPosition(position));
		return data;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The text of a row: the column values, a pair per cell, cells by tabs. */
	protected String getRowText(int position) {
		data.setIndex(findPosition(position));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < columns.size(); i++) {
			String value = data.getString(columns.get(i));
			text.append(i == 0 ? "" : i % 2 == 1 ? "/" : "\t").append(value == null ? "" : value);
		}
		return text.toString();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(getRowText(position));
		return view;
	}
}
