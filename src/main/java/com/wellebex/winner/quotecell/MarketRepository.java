package com.wellebex.winner.quotecell;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list adapters that show trade answers.
 */
public final class MarketRepository {
	private MarketRepository() {
	}

	/** One item per row of the answer: its fields as "name：value" lines. */
	public static ListAdapter createAdapter(Context context, RequestPacket packet) {
		List<String> rows = new ArrayList<String>();
		ResponseData data = new ResponseData(packet.toBytes());
		for (int r = 0; r < data.getRowCount(); r++) {
			data.setIndex(r);
			rows.add(fieldLines(data));
		}
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows);
	}

	/** The fields of the answer's current row, one item each. */
	public static ListAdapter createMoneyInfo(Context context, ResponseData data) {
		List<String> items = new ArrayList<String>();
		for (int id : data.getFieldIds()) {
			items.add(data.getFieldName(id) + "：" + data.getString(id));
		}
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
	}

	private static String fieldLines(ResponseData data) {
		StringBuilder text = new StringBuilder();
		for (int id : data.getFieldIds()) {
			text.append(text.length() == 0 ? "" : "\n").append(data.getFieldName(id)).append("：").append(data.getString(id));
		}
		return text.toString();
	}
}
