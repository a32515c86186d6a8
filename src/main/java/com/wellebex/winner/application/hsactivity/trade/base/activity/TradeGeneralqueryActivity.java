/*
 * Runs a configurable query whose settings come from the TradeFunction found under this page's
 * function key. onCreateActivity splits the function code "N-S": N becomes the field functionId,
 * and S, when present, becomes subFunctionId. sendRequest picks the outer function number from the
 * current account's trade type and packs the field functionId inside it. It adds a date range when
 * the config asks for one and a stock account unless app_type is "neimenggu". The request then
 * goes out with or without subFunctionId. The date row is hidden when the config has no date
 * range.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.packet.base.trade.GeneralQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.core.function.TradeFunction;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

public class TradeGeneralqueryActivity extends
		TradeWithDateActivity {

	/**
	 * Null until onCreateActivity. While it is null, isDateQueryEnabled returns false.
	 */
	TradeFunction functionConfig = null;
	/**
	 * Stays 0 when the function code is missing or its first part does not parse.
	 */
	int functionId = 0;
	String subFunctionId = null;
	
	private boolean isDateQueryEnabled() {
		return functionConfig != null ? functionConfig.hasDateRange() : false;
	}

	@Override
	protected final boolean sendRequest() {
		
		// This local shadows the field, and this.functionId below refers to the configured inner
		// number. The outer number is 103 by default, 112 for trade type 3 and 111 for trade type
		// 2. For example, a futures account with type 2 sends 111.
		int functionId = 103;//判断期货 信用账号 设置不同的功能号
		
		// With no current account, the type stays 1 and the request uses 103.
		int accountType  = 1;
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			accountType = WinnerApplication.getInstance()
					.getTradeManager().getCurrentAccount().getTradeType();
		}
		if (accountType == 3) {
			functionId = 112;
		} else if (accountType == 2) {
			functionId = 111;
		}
		
		GeneralQueryPacket request = new GeneralQueryPacket(functionId,
				this.functionId);
		// Dates are sent exactly as the two date views display them.
		if (isDateQueryEnabled()) {
		   String startDate = startDateView.getText().toString();
		   String endDate = endDateView.getText().toString();
		
		   request.addParam("start_date", startDate);
		   request.addParam("end_date", endDate);
		}
		if(!"neimenggu".equals(WinnerApplication.getInstance().getParamConfig().getString("app_type"))){
			 request.addParam("stock_account",WinnerApplication.getInstance()
						.getTradeManager().getCurrentAccount().getAccount());
		}
		// When the code carries a part after "-", that part is passed as the sub function.
		// Otherwise the overload with the true flag is used.
		if (!StringUtils.isBlank(subFunctionId)) {
			TradeRequestSender.sendRequest((RequestPacket) request, (Handler) responseHandler,
					subFunctionId);
		} else {
			TradeRequestSender.sendRequest(request, responseHandler, true);
		}
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		String function_key = getFunctionKey();
		functionConfig = (TradeFunction) WinnerApplication.getInstance()
				.getFunctionConfig().getFunctionMap().get(function_key);
		String function = functionConfig.getFunctionCode();

		if (function == null) {
			StringUtils.showToast("未配置功能号!");
		} else {
			// "8001-2" gives functionId 8001 and subFunctionId "2", and "8001" gives no sub id.
			// Only the first two parts are read. A non-numeric first part shows a toast and leaves
			// functionId at 0.
			String[] funcs = function.split("-");
			try {
				functionId = Integer.valueOf(funcs[0]);
			} catch (Exception e) {
				StringUtils.showToast("功能号配置错误!");
			}
			if (funcs.length > 1) {
				subFunctionId = funcs[1];
			}
		}
		// The list's functionId is assigned before the parent setup runs. The date row is hidden
		// afterwards.
		super.functionId = functionId;
		super.onCreateActivity
		(savedInstanceState);
		if (!isDateQueryEnabled()) {
			dateLayout.setVisibility(View.GONE);
		}
	}
}
