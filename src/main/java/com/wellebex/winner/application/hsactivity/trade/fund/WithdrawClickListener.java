package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * "撤单" on an order row (its position is the view's tag): asks to confirm the cancel.
 */
final class WithdrawClickListener implements View.OnClickListener {
	private final FundWithdrawActivity activity;

	WithdrawClickListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectedIndex = (Integer) view.getTag();
		activity.tradeData.setIndex(activity.selectedIndex);
		activity.defaultMessage = "确认撤单？\n基金代码：" + activity.tradeData.getString("fund_code") + "\n委托编号："
				+ activity.tradeData.getString("entrust_no");
		activity.showDialog(3);
	}
}
