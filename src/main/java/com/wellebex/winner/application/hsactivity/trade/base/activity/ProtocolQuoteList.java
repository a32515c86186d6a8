package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;

import java.util.ArrayList;
import java.util.List;

/** The list protocol_quote_list of the cultural order pages: the posted quotes (6177), a line each. */
final class ProtocolQuoteList {
	private ProtocolQuoteList() {
	}

	/** Shows each row: code, name, kind, price, amount and agreement number. */
	static void show(Activity page, RequestPacket quotes) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < quotes.getRowCount(); i++) {
			quotes.setIndex(i);
			rows.add(quotes.getString("stock_code") + " " + quotes.getString("stock_name") + " " + quotes.getString("trans_type")
					+ " " + quotes.getString("bjsbjg") + " " + quotes.getString("bjsbsl") + " " + quotes.getString("bjzdydh"));
		}
		ListView list = (ListView) page.findViewById(R.id.protocol_quote_list);
		if (list != null) list.setAdapter(new ArrayAdapter<String>(page, android.R.layout.simple_list_item_1, rows));
	}
}
