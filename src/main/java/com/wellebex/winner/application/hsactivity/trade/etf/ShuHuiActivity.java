/*
 * Redemption order page built on ETFMainActivity. createPacket fills an EtfRedeemPacket with
 * exchange type, code, amount and account from the form. handleResponse shows the outcome,
 * refreshes money and the form on success, and re-enables submitting. Both methods are left
 * non-final so that MoneyShuHuiActivity can swap in its own packet type while keeping this layout
 * and form.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfRedeemPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshuhuiView;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 赎回界面
 * 
 * 
 */
public class ShuHuiActivity extends ETFMainActivity {
	/**
	 * Package-visible so the money-fund subclass can read the form; set only in onCreateActivity.
	 */
	TradeETFshuhuiView shuhuiView;

	@Override
    public RequestPacket createPacket() {
		EtfRedeemPacket entrustRequest = new EtfRedeemPacket();
		entrustRequest.setExchangeType(shuhuiView.getExchangeType());
		entrustRequest.setCode(shuhuiView.getCode());
		// No balance or business type is sent for a redemption.
		entrustRequest.setAmount(shuhuiView.getAmount());
		entrustRequest.setAccount(shuhuiView.getAccount());
		return entrustRequest;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stock_shuhui_activity);
		super.onCreateActivity(paramBundle);
		entrustTitle = "赎回";
		autoQuery = false;

		// The cast needs entrust_view to be a TradeETFshuhuiView, in this layout and in any
		// subclass that reuses it.
		shuhuiView = (TradeETFshuhuiView) entrustView;
	}

	@Override
	protected boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		EtfRedeemPacket entrustResult = new EtfRedeemPacket(paramMessage.getData());
		String str = null;
		// An empty or "0" error number is success; on failure the server's error text is preferred
		// over the generic text.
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
