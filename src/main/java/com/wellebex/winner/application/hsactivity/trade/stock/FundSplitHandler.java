package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.packet.hs.biz.trade.split.FundSplitAmountQuery;
import com.wellebex.sdk.packet.hs.biz.trade.split.FundSplitRequest;
import com.wellebex.winner.model.StockInfo;

/**
 * Answers of the fund split: the code lookup (217) fills the name, picks the holder account of the
 * fund's exchange and asks the amount that can be split (7481), which is shown; the split (7482)
 * shows its result in the "交易结果" dialog and clears the inputs when it went through.
 */
final class FundSplitHandler extends Handler {
	final FundSplitActivity activity;

	FundSplitHandler(FundSplitActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getFunctionId() == 7482) {
			if (response.getErrorNo() != 0) {
				FundSplitActivity.showResultDialog(activity, response.getErrorInfo(), activity);
				return;
			}
			activity.clearInputs();
			FundSplitActivity.showResultDialog(activity, "委托成功，委托编号：" + new FundSplitRequest(response.getMessageBody()).getEntrustNo(), activity);
		} else if (response.getErrorNo() != 0) {
			FundSplitActivity.showToast(response.getErrorInfo());
		} else if (response.getFunctionId() == 217) {
			CodeQueryPacket code = new CodeQueryPacket(response.getMessageBody());
			if (code.getRowCount() > 0 && code.getCode().equals(activity.getFundCode())) {
				activity.fundInfo = new StockInfo(code.getCode(), code.getCodeType());
				activity.fundNameEdit.setText(code.getStockName());
				activity.shareholderCode = code.getExchangeType();
				activity.selectShareholder(code.getExchangeType());
				FundSplitActivity.queryAvailableAmount(activity);
			}
		} else if (response.getFunctionId() == 7481) {
			activity.availableAmountEdit.setText(new FundSplitAmountQuery(response.getMessageBody()).getEnableAmount());
		}
	}
}
