/*
 * Routes the statement screen's two buttons. The search button hands off to the activity's query,
 * and the confirm button builds a 111/1510 request dated with the activity's current date.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 查询 queries the statement; 确认账单 confirms the statement shown (111/1510).
 */
final class BillClickListener implements View.OnClickListener {
	private final BillActivity activity;

	BillClickListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.search_btn) {
			activity.queryBill();
		} else if (view.getId() == R.id.confirmzhangdan_btn) {
			RequestPacket request = new RequestPacket(111, 1510);
			// Sends the full date held in activity.date rather than the field's text, which in
			// month mode shows only its first six characters.
			request.setParam("begin_date", activity.date);
			activity.showProgressDialog();
			// A new BillHandler takes the answer, and its 1510 branch turns the confirm button
			// off.
			TradeRequestSender.send(request, new BillHandler(activity), false);
		}
	}
}
