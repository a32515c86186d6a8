package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the rows of a position query: each row shows code, name and available amount.
 */
public class TradeQueryListView extends ListView {
	private RequestPacket data;

	public TradeQueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts empty, one row selectable at a time. */
	public void setup() {
		setChoiceMode(CHOICE_MODE_SINGLE);
		setData(null);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setData(RequestPacket packet) {
		data = packet;
		List<String> rows = new ArrayList<>();
		for (int i = 0; packet != null && i < packet.getRowCount(); i++) {
			packet.setIndex(i);
			rows.add(packet.getString("stock_code") + "  " + packet.getString("stock_name") + "  "
					+ packet.getString("enable_amount"));
		}
		setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
	}

	public RequestPacket getData() {
		return data;
	}
}
