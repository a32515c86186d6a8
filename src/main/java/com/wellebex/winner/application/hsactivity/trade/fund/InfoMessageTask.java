/*
 * Runnable that shows a stored response's error info in an alert titled 信息提示. Its 确认 button only
 * closes the alert, and the context is the activity of the owning FundItemMessageHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

final class InfoMessageTask implements Runnable {
	final FundItemMessageHandler owner;
	final ResponseMessage infoPacket;

	InfoMessageTask(FundItemMessageHandler owner, ResponseMessage t) {
		this.owner = owner;
		this.infoPacket = t;
	}

	public final void run() {
		new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setMessage(infoPacket.getErrorInfo()).setTitle("信息提示").setPositiveButton("确认",
				null).show();
	}
}
