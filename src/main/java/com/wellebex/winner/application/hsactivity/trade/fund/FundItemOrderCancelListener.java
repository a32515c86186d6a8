/*
 * Handles the confirm button of the fund order cancel dialog. It reads the order fields from the
 * activity's current detailData row and rejects a blank order number or fund code with a message.
 * Otherwise it shows progress and calls withdrawFund, whose reply goes to activity.handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * 基金委托撤销点击确认
 * 
 * */
final class FundItemOrderCancelListener implements
		DialogInterface.OnClickListener {
	final FundItemActivity activity;

	FundItemOrderCancelListener(FundItemActivity fundItemActivity) {
		super();
		this.activity = fundItemActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String fundCode = activity.detailData.getString("fund_code");
			String entrustNo = activity.detailData.getString("entrust_no");
			String fundCount = activity.detailData.getString("amount");

			// Fund company and amount are not checked and are passed on as read, null included.
			String fundCompany = activity.detailData.getString("fund_company"); // 基金公司
			// Trimming means a whitespace-only value such as " " counts as empty, so no request is
			// sent.
			if (entrustNo == null || entrustNo.trim().equals("")) {
				activity.showMessage("委托编号为空！");
				return;
			}
			if (fundCode == null || fundCode.trim().equals("")) {
				activity.showMessage("基金代码为空！");
				return;
			}
			// Progress appears only after both checks pass, so a rejected click leaves no spinner
			// open.
			activity.showProgressDialog();
			TradeRequestSender.withdrawFund(fundCompany, entrustNo,
					fundCode, fundCount, activity.handler);
			break;
		}
	}

}
