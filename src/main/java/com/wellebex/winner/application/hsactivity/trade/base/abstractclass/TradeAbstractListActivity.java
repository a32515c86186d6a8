package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the trade list pages: the layout holds a ListView with id android:list. onCreateActivity
 * (called by subclasses after setContentView) wires the list and sends the query, sendRequest();
 * the answer to functionId reaches handleResponse, which by default lists the rows or toasts
 * emptyMessage.
 */
public abstract class TradeAbstractListActivity extends TradeAbstractActivity {
	/** The function id of the list query. */
	protected int functionId;
	/** The menu path of the page. */
	protected String menuPath;
	/** Shown when the query returns no rows. */
	protected String emptyMessage;
	private ListView listView;

	public TradeResponseHandler responseHandler = new ListResponseHandler(this);

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		getStockListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TradeAbstractListActivity.this.onItemClick((ListView) parent, view, position, id);
			}
		});
		sendRequest();
	}

	public ListView getStockListView() {
		if (listView == null) {
			listView = (ListView) findViewById(android.R.id.list);
		}
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		getStockListView().setAdapter(adapter);
	}

	/** Sends the list query; false when nothing was sent. */
	protected boolean sendRequest() {
		return false;
	}

	/** The answer's bytes and function id; lists the rows of the answer to functionId (showData). */
	protected void handleResponse(byte[] data, int functionId) {
		if (functionId != this.functionId) {
			onPacketReceived(data, functionId);
			return;
		}
		showData(new RequestPacket(data));
	}

	/** An answer to another request of the page, such as its operate button's. */
	protected void onPacketReceived(byte[] data, int functionId) {
	}

	/** The answer shown by showData; the operate button's listener positions it on its row. */
	public RequestPacket tradeData;
	/** Whether the rows show the operate button. */
	protected boolean itemButtonEnabled;

	/** Lists the answer's rows, with the operate button when enabled and getClickListener() gives one. */
	protected void showData(RequestPacket data) {
		tradeData = data;
		if (data.getRowCount() == 0 && emptyMessage != null) {
			StringUtils.showToast(emptyMessage);
		}
		final ListAdapter rows = MarketRepository.createAdapter(this, data);
		final View.OnClickListener listener = getClickListener();
		setAdapter(listener == null || !itemButtonEnabled ? rows : new BaseAdapter() {
			public int getCount() {
				return rows.getCount();
			}

			public Object getItem(int position) {
				return rows.getItem(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				SixInfoButtonViewBsName row = new SixInfoButtonViewBsName(TradeAbstractListActivity.this);
				row.setInfo(String.valueOf(rows.getItem(position)));
				row.setOperate(getOperateButtonText(), position, listener);
				return row;
			}
		});
	}

	protected void onItemClick(ListView listView, View view, int position, long id) {
	}

	/** The listener of a row's operate button, or null for rows without one. */
	public View.OnClickListener getClickListener() {
		return null;
	}

	/** The text of a row's operate button. */
	public String getOperateButtonText() {
		return null;
	}
}
