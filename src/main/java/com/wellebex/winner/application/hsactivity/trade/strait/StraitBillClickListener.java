/*
 * Handles clicks on the statement screen by view id. The search button disables confirm and
 * queries the single day in the end-date field. The confirm button sends a confirmation stamped
 * with the current time. Any other view opens the date picker. Both requests reply to the
 * activity's queryCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.trade.strait.StraitBillConfirmPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitBillQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.network.TradeRequestSender;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StraitBillClickListener implements View.OnClickListener {
	final StraitBillActivity activity;
	StraitBillClickListener(StraitBillActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 查询对账单
		if (v.getId() == R.id.search_btn) {

			// 禁用确认按钮
			activity.okButton.setEnabled(false);
			StraitBillQueryPacket request3 = new StraitBillQueryPacket();
			// Start and end both come from the same field, so each query covers exactly one day.
			request3.setStartDate(activity.endDateEdit.getText().toString());
			request3.setEndDate(activity.endDateEdit.getText().toString());
			request3.setQueryType("0");
			request3.addParam("total_type", "0");
			TradeRequestSender.send(request3, activity.queryCallback, false);

		} else if (v.getId() == R.id.ok_btn) {
			// 确认对账单
			StraitBillConfirmPacket request1 = new StraitBillConfirmPacket();

			Date now = new Date();
			// Date and time come from the same Date on the device clock, so they cannot straddle
			// midnight.
			request1.setConfirmDate(new SimpleDateFormat("yyyyMMdd").format(now));
			request1.setConfirmTime(new SimpleDateFormat("HHmmss").format(now));
			TradeRequestSender.send(request1, activity.queryCallback, false);

		} else {
			// 选择日期
			activity.dateEdit = (EditText) v;
			activity.showDialog(4);

		}
	}
}
