package com.wellebex.winner.application.widget;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.cell.QuoteCell;
import com.wellebex.winner.quotecell.CellFormatter;

import java.util.ArrayList;

/**
 * The rows of a quote list: one row per stock of the page, its cells built by CellFormatter from
 * the quote answer for the page's display fields. A stock the answer lacks shows its code and
 * dashes.
 */
public class QuoteListAdapter extends BaseAdapter {
	protected final AbstractBaseHListActivity activity;
	private ArrayList<QuoteCallback> stocks = new ArrayList<QuoteCallback>();
	private QuotePacket data;

	public QuoteListAdapter(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	public void setStocks(ArrayList<QuoteCallback> stocks) {
		this.stocks = stocks;
		notifyDataSetChanged();
	}

	public ArrayList<QuoteCallback> getStocks() {
		return stocks;
	}

	/**
	 * The quote answer; a list without its own stocks (a ranking), or with its own stocks sorted,
	 * takes the answer's rows, from row start on.
	 */
	public void setData(QuotePacket data, int start) {
		this.data = data;
		if (data != null && (activity.isRankingList() || activity.sortMode != 0)) {
			stocks = new ArrayList<QuoteCallback>();
			for (int i = start; i < data.getRecordCount(); i++) stocks.add(data.getRecord(i).getCodeInfo());
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public QuoteCallback getItem(int position) {
		return stocks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(activity);
		QuoteCallback stock = stocks.get(position);
		int found = data == null ? -1 : data.indexOf(stock);
		QuoteCell[] cells = found < 0 ? null : CellFormatter.buildCells(data.getRecord(found), activity.columnIndexes);
		int columns = activity.columnTitles.length;
		for (int i = 0; i < columns; i++) {
			TextView text = new TextView(activity);
			text.setSingleLine();
			text.setPadding(4, 14, 4, 14);
			text.setGravity(Gravity.CENTER_VERTICAL | (i == 0 ? Gravity.LEFT : Gravity.RIGHT));
			if (cells != null && i + 1 < cells.length) {
				QuoteCell cell = cells[i + 1];
				text.setText(cell.getText() == null ? "--" : cell.getText());
				// A pair cell (e.g. the leading stock's name over its code) shows its sub cells one above the other.
				if (cell.getSubCells() != null) text.setText(cell.getSubCells()[0].getText() + "\n" + cell.getSubCells()[1].getText());
				text.setSingleLine(cell.getSubCells() == null && !activity.twoLineRows);
				text.setTextColor(cell.getTextColor());
				if (cell.getTextSize() > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, cell.getTextSize());
			} else {
				text.setText(i == 0 ? (stock.getName() != null ? stock.getName() : stock.getCode()) : "--");
				text.setTextColor(0xFFFFFFFF);
			}
			row.addView(text, new LinearLayout.LayoutParams(activity.getColumnWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return row;
	}
}
