/*
 * Runnable that FundItemMessageHandler posts with runOnUiThread; it shows the withdrawal result
 * text in an alert on the handler's activity, and its close button uses FinishOnDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

/**
*基金委托撤单
*
*/
final class FundItemCancelResultDialog implements Runnable{
	private final String message;
	final FundItemMessageHandler owner;
	FundItemCancelResultDialog(FundItemMessageHandler owner,String message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		new AlertDialog.Builder(owner.activity)
		.setIcon(android.R.drawable.ic_menu_agenda)
		.setMessage(
				message)
		.setTitle("撤单结果")
		.setPositiveButton(
				"关闭",
				new FinishOnDismissListener(this))
		.show();
	 
	}
}
