package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * "撤单" on the order's detail: asks to confirm the cancel (FundItemOrderCancelListener sends it).
 */
final class FundItemWithdrawClickListener implements View.OnClickListener {
	private final FundItemActivity activity;

	FundItemWithdrawClickListener(FundItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.defaultMessage = "确认撤单？\n基金代码：" + activity.detailData.getString("fund_code") + "\n委托编号："
				+ activity.detailData.getString("entrust_no");
		activity.showDialog(3);
	}
}
