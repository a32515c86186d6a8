/*
 * Share-swap order page built on ETFMainActivity. createPacket fills an EtfShareSwapPacket with
 * exchange type, code, amount and account, adds the swap code, amount and type from the form, and
 * then the business type from the activity id. resetInput also clears the swap details, so a
 * successful order leaves the whole form empty. handleResponse shows the outcome, refreshes on
 * success and re-enables submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfShareSwapPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFgufenhuangouView;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 股份换购界面
 * 
 * 
 */
public class SharesRedemptionActivity extends ETFMainActivity {
	TradeETFgufenhuangouView gufenHuangouView;

	@Override
	public final RequestPacket createPacket() {
		EtfShareSwapPacket entrustRequest = new EtfShareSwapPacket();
		entrustRequest.setExchangeType(gufenHuangouView.getExchangeType());
		entrustRequest.setCode(gufenHuangouView.getCode());
		entrustRequest.setAmount(gufenHuangouView.getAmount());
		entrustRequest.setAccount(gufenHuangouView.getAccount());
		// The swap fields come from the same form as the main order, read at build time.
		entrustRequest.setSwapCode(gufenHuangouView.getSwapCode());
		entrustRequest.setSwapAmount(gufenHuangouView.getSwapAmount());
		entrustRequest.setSwapType(gufenHuangouView.getSwapType());
		// Null when this page's activity_id has no typeMap entry.
		entrustRequest.setBusinessType(getBusinessType());
		return entrustRequest;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stock_gufenhuangou_activity);
		super.onCreateActivity(paramBundle);
		entrustTitle = "股份换购";
		autoQuery = false;

		// createPacket and resetInput rely on this cast, so entrust_view must be a
		// TradeETFgufenhuangouView.
		gufenHuangouView = (TradeETFgufenhuangouView) entrustView;
	}

	@Override
	protected final void resetInput(boolean paramBoolean) {
		// The base clears the common fields first; the swap details are then cleared separately
		// because the base does not reach them.
		super.resetInput(paramBoolean);
		gufenHuangouView.resetSwapInfo();
	}

	@Override
	protected final boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		EtfShareSwapPacket entrustResult = new EtfShareSwapPacket(paramMessage.getData());
		String str = null;
		// An empty or "0" error number is success; refreshAfterEntrust then reaches the resetInput
		// override above.
		if ((StringUtils.isEmpty(entrustResult.getErrorNo()))
				|| ("0".equals(entrustResult.getErrorNo()))) {
			str = "委托提交成功！";
			String entrustNo = getEntrustNo(paramMessage);
			if (!StringUtils.isEmpty(entrustNo)) {
				str = "委托提交成功！ 委托号：" + entrustNo;
			}
			sendRefreshRequest();
			refreshAfterEntrust();
		} else {
			if (!StringUtils.isEmpty(entrustResult.getErrorInfo())) {
				str = entrustResult.getErrorInfo();
			} else {
				str = "委托失败！";
			}
		}
		showMessage(str);
		setSubmitEnabled(true);
		return super.handleResponse(paramMessage);
	}
}
