package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * A trade list page whose rows are item views of type T, each with an operate button
 * (getOperateButtonText, getClickListener).
 */
public abstract class TradeListActivity<T> extends TradeAbstractListActivity {
	/** The rows of the last answer to the list query. */
	public RequestPacket dataset;

	/** Lists the packet's rows, each with the operate button; the button's tag is its row. */
	public void displayDataset(RequestPacket packet) {
		final ListAdapter texts = MarketRepository.createAdapter(this, packet);
		setAdapter(new ArrayAdapter<Object>(this, 0) {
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

	/** The answer to functionId goes to onRecvData, any other answer to onPacketReceived. */
	@Override
	protected void handleResponse(byte[] data, int functionId) {
		if (functionId == this.functionId) {
			onRecvData(data, functionId);
		} else {
			onPacketReceived(data, functionId);
		}
	}

	/** Keeps and lists the rows of the list query's answer, or toasts emptyMessage when there are none. */
	protected void onRecvData(byte[] data, int functionId) {
		RequestPacket packet = new RequestPacket(data);
		dataset = packet;
		if (packet.getRowCount() == 0 && emptyMessage != null) {
			StringUtils.showToast(emptyMessage);
		}
		displayDataset(packet);
	}

	/** The answer to another request of the page, such as its operate button's. */
	protected void onPacketReceived(byte[] data, int functionId) {
	}
}
