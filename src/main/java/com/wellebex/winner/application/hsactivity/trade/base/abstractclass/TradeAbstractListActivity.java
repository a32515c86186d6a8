package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
	/** The rows of the last list answer; the current row is the one whose operate button was tapped. */
	public RequestPacket dataset;
	/** Whether the rows show the operate button (getOperateButtonText, getClickListener; tag the row). */
	protected boolean showOperate;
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
			onPacketReceived(data, functionId);
			return;
		}
		RequestPacket packet = new RequestPacket(data);
		dataset = packet;
		if (packet.getRowCount() == 0) {
			setAdapter(null);
			if (emptyMessage != null) {
				StringUtils.showToast(emptyMessage);
			}
			return;
		}
		final ListAdapter texts = MarketRepository.createAdapter(this, packet);
		setAdapter(!showOperate ? texts : new ArrayAdapter<Object>(this, 0) {
			@Override
			public int getCount() {
				return texts.getCount();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				LinearLayout row = new LinearLayout(getContext());
				TextView text = new TextView(getContext());
				text.setText(String.valueOf(texts.getItem(position)));
				row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				Button operate = new Button(getContext());
				operate.setText(getOperateButtonText());
				operate.setTag(position);
				operate.setOnClickListener(getClickListener());
				row.addView(operate);
				return row;
			}
		});
	}

	/** An answer to another request of the page, such as its operate button's. */
	protected void onPacketReceived(byte[] data, int functionId) {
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
