package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * A tap on a position row puts its code in the code field, which looks the stock up.
 */
final class DanBWDPositionItemListener implements AdapterView.OnItemClickListener {
	final DanBWDActivity activity;

	DanBWDPositionItemListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RequestPacket positions = activity.positionListView.getData();
		positions.setIndex(position);
		activity.setStockCode(positions.getString("stock_code"));
	}
}
