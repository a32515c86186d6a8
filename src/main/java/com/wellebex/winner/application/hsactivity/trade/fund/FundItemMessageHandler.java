/*
 * Handles the reply to a fund order withdrawal for FundItemActivity. It closes the progress
 * dialog, ignores messages whose obj is not a ResponseMessage, and posts InfoMessageTask to the UI
 * thread for a failed response. For function 7404 it parses a FundWithdrawPacket. A reply with no
 * records or zero rows goes to WithdrawResultTask; otherwise a success text is shown through
 * FundItemCancelResultDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.business.trade.fund.FundWithdrawPacket;
import com.wellebex.winner.network.LoginSession;

/**
 * 基金委托撤单结果处理
 * 
 * */
final class FundItemMessageHandler extends Handler {

	final FundItemActivity activity;

	FundItemMessageHandler(FundItemActivity fundItemActivity) {
		super();
		this.activity = fundItemActivity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Dismissed before the type check so the spinner also closes for messages that are ignored
		// below.
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		activity.dismissProgressDialog();
		ResponseMessage message = (ResponseMessage) msg.obj;
		byte[] datas = message.getData();
		if (!LoginSession.isSuccess(message)) {
			activity.runOnUiThread(new InfoMessageTask(this, message));
			return;
		}
		// Function ids other than 7404 fall through and show nothing.
		switch (message.getFunctionId()) {
		case 7404:
			FundWithdrawPacket cancelFundOrder = new FundWithdrawPacket(
					datas);
			if (cancelFundOrder.getRecordData() == null
					|| cancelFundOrder.getRowCount() == 0) {
				activity.runOnUiThread(new WithdrawResultTask(this, cancelFundOrder));
				return;
			}

			// Any non-empty server info is appended directly, e.g. info "X" yields "基金撤单成功！X".
			String info = "基金撤单成功！";
			if (cancelFundOrder.getInfo() != null
					&& !cancelFundOrder.getInfo().equals("")) {
				info += cancelFundOrder.getInfo();
			}
			final String cinfo = info;
			activity.runOnUiThread(
					new FundItemCancelResultDialog(this, cinfo));
			break;
		}
	}
}
