/*
 * Runnable that shows a cancel response's error info in an alert titled 撤单结果. Its 确认 button only
 * closes the alert, and the context is the activity of the owning FundItemMessageHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.common.packet.business.trade.fund.FundWithdrawPacket;

final class WithdrawResultTask implements Runnable {
	final FundItemMessageHandler owner;
	final FundWithdrawPacket withdrawResponse;

	WithdrawResultTask(FundItemMessageHandler owner, FundWithdrawPacket r) {
		this.owner = owner;
		this.withdrawResponse = r;
	}

	public final void run() {
		new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setMessage(withdrawResponse.getErrorInfo()).setTitle("撤单结果")
				.setPositiveButton("确认", null).show();
	}
}
