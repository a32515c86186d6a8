package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.network.LoginSession;

/**
 * The conversion screen's answers: the shares of the fund converted out (7411) fill the available
 * amount and the fund's code, company and dividend method; the conversion (7405) shows its result.
 */
final class TransferResultHandler extends PageHandler<FundPanHouZhuanHuanActivity> {
	TransferResultHandler(FundPanHouZhuanHuanActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		if (!LoginSession.isValid(response)) {
			FundPanHouZhuanHuanActivity.showResultDialog(response.getErrorInfo(), activity);
			return;
		}
		DataPacket answer = new DataPacket(response.getData());
		if (response.getFunctionId() == 7411) {
			boolean held = answer.getRowCount() > 0;
			activity.availableAmountText.setText(held ? answer.getString("enable_shares") : "0");
			activity.fundCode = held ? answer.getString("fund_code") : null;
			activity.fundCompany = held ? answer.getString("fund_company") : null;
			activity.dividendMethod = held ? answer.getString("dividendmethod") : null;
		} else if (response.getFunctionId() == 7405) {
			activity.clearInputs();
			FundPanHouZhuanHuanActivity.showResultDialog("基金转换已提交！委托号：" + answer.getString("entrust_no"), activity);
		}
	}
}
