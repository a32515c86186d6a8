package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;

/**
 * Answers of the bond-to-stock screen: the code lookup (217) gives the bond's exchange type, the
 * conversion order (302) its entrust number, which is toasted and clears the inputs.
 */
final class BondToStockHandler extends PageHandler<BondToStockActivity> {
	BondToStockHandler(BondToStockActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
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
