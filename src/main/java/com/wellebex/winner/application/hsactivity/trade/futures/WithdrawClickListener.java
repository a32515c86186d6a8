package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

/**
 * A row's 撤单: asks to confirm the cancel of that order (the button's tag is the row).
 */
final class WithdrawClickListener implements View.OnClickListener {
	private final FuturesChaCheWeiTuo activity;

	WithdrawClickListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectedIndex = (Integer) view.getTag();
		activity.detailData.setIndex(activity.selectedIndex);
		new AlertDialog.Builder(activity).setTitle("撤单").setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage("是否撤单？\n合约代码：" + activity.detailData.getString("contract_code")
						+ "\n委托号：" + activity.detailData.getString("entrust_no"))
				.setPositiveButton("确定", activity.getPositiveListener()).setNegativeButton("取消", null).show();
	}
}
