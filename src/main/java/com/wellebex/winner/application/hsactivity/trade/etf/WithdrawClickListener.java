/*
 * Confirm-dialog listener for money-fund cancels. On the positive button it reads entrust_no,
 * exchange_type and stock_code from the activity's tradeData. It then sends an EtfCancelPacket
 * whose reply goes to the activity's responseHandler and, from there, to
 * MoneySSCCActivity.handleData.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.trade.etf.EtfCancelPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Confirm handler for money fund cancels; builds the cancel from the current row of
 * activity.tradeData.
 */
final class WithdrawClickListener implements DialogInterface.OnClickListener {

	final MoneySSCCActivity activity;

	WithdrawClickListener(MoneySSCCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Any other button closes the dialog without sending.
		if (whichButton == DialogInterface.BUTTON_POSITIVE) {
			// 构建撤单请求包参数
			String entrust_no = activity.tradeData.getValue("entrust_no");
			// A null or blank entrust number stops here with a message, before any progress dialog
			// is shown.
			if (entrust_no == null || entrust_no.trim().length() <= 0) {
				activity.showMessage("数据错误！缺少委托号");
				return;
			}
			activity.showProgressDialog();
			String exchange_type = activity.tradeData.getValue("exchange_type");
			EtfCancelPacket cancelRequest = new EtfCancelPacket();
			cancelRequest.setExchangeType(exchange_type);
			cancelRequest.setEntrustNo(entrust_no);
			cancelRequest.setStockCode(activity.tradeData.getValue("stock_code"));
			// The reply comes back through the same handler as the list query.
			TradeRequestSender.send(cancelRequest, activity.responseHandler, false);
		}

	}

}
