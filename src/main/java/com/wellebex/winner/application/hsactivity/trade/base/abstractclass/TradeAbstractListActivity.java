package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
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

	/** The answer's bytes and function id; lists the rows of the answer to functionId. */
	protected void handleResponse(byte[] data, int functionId) {
		if (functionId != this.functionId) {
			return;
		}
		RequestPacket packet = new RequestPacket(data);
		if (packet.getRowCount() == 0) {
			setAdapter(null);
			if (emptyMessage != null) {
				StringUtils.showToast(emptyMessage);
			}
			return;
		}
		setAdapter(MarketRepository.createAdapter(this, packet));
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
