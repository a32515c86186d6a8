/*
 * Fills the fund account-opening form from the answers to its requests, branching on validity and
 * then on function id. Client details are kept as userInfo and shown, the company packet is kept
 * as companyList and turned into spinner names, and any other valid answer is taken as the
 * opening's result.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.wellebex.comm.packet.biz.data.trade.client.ClientInfoPacket;
import com.wellebex.comm.packet.biz.data.trade.fund.FundCompanyPacket;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.network.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The fund account-opening form's answers: the client details (415) fill the client number and id
 * number, the fund companies (7414) fill the company spinner in their row order, and the opening
 * (7418) shows its result.
 */
final class OpenAccountHandler extends PageHandler<FundOpenAccountActivity> {
	OpenAccountHandler(FundOpenAccountActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		// Checked first, so an invalid answer only shows its error text in an alert and changes no
		// field.
		if (!LoginSession.isValid(response)) {
			new AlertDialog.Builder(activity).setTitle("基金开户").setMessage(response.getErrorInfo())
					.setPositiveButton("确定", null).show();
		} else if (response.getFunctionId() == 415) {
			// Kept on the activity as userInfo, not only copied into the two fields.
			activity.userInfo = new ClientInfoPacket(response.getData());
			activity.clientNumberEdit.setText(activity.userInfo.getClientId());
			activity.idNumberEdit.setText(activity.userInfo.getIdNo());
		} else if (response.getFunctionId() == 7414) {
			activity.companyList = new FundCompanyPacket(response.getData());
			List<String> names = new ArrayList<>();
			// setIndex moves the packet's current row before each getCompanyName, so spinner
			// position i matches row i of companyList; for example, a three-row answer gives
			// positions 0 to 2.
			for (int i = 0; i < activity.companyList.getRowCount(); i++) {
				activity.companyList.setIndex(i);
				names.add(activity.companyList.getCompanyName());
			}
			// A new adapter is built on each 7414 answer, replacing any earlier list.
			ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.registerDepartmentSpinner.setAdapter(adapter);
		} else {
			// Reached by every valid answer that is neither 415 nor 7414, each of which reports
			// the opening as submitted.
			new AlertDialog.Builder(activity).setTitle("基金开户").setMessage("开户申请已提交！")
					.setPositiveButton("确定", null).show();
		}
	}
}
