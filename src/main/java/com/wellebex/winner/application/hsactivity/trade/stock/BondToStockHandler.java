package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;

/**
 * Answers of the bond-to-stock screen: the code lookup (217) gives the bond's exchange type, the
 * conversion order (302) its entrust number, which is toasted and clears the inputs.
 */
final class BondToStockHandler extends Handler {
	final BondToStockActivity activity;

	BondToStockHandler(BondToStockActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		activity.dismissProgressDialog();
		if (response.getErrorNo() != 0) {
			BondToStockActivity.showToast(response.getErrorInfo());
			return;
		}
		if (response.getFunctionId() == 217) {
			CodeQueryPacket code = new CodeQueryPacket(response.getMessageBody());
			if (code.getRowCount() > 0 && code.getCode().equals(activity.codeEdit.getText().toString())) {
				activity.tradeType = code.getExchangeType();
			}
		} else if (response.getFunctionId() == 302) {
			activity.codeEdit.setText("");
			activity.amountEdit.setText("");
			BondToStockActivity.showToast("委托成功，委托编号：" + new LofEntrustRequest(response.getMessageBody()).getEntrustNo());
		}
	}
}
