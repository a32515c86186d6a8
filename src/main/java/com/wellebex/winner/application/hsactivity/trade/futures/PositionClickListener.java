package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

/**
 * A row's 平仓: asks to confirm closing the whole closable amount of that position at the last
 * price (the button's tag is the row).
 */
final class PositionClickListener implements View.OnClickListener {
	private final FuturesChiCangActivity activity;

	PositionClickListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.detailData.setIndex((Integer) view.getTag());
		new AlertDialog.Builder(activity).setTitle("平仓").setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage("是否平仓？\n合约代码：" + activity.detailData.getString("contract_code")
						+ "\n持仓方向：" + activity.detailData.getString("bs_name")
						+ "\n平仓数量：" + activity.detailData.getString("enable_amount")
						+ "\n委托价格：" + activity.detailData.getString("last_price"))
				.setPositiveButton("确定", activity.getPositiveListener()).setNegativeButton("取消", null).show();
	}
}
