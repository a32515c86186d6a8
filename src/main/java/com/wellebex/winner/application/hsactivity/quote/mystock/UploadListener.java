/*
 * Confirm button of the my-stocks upload dialog. It turns each saved my-stock code into a quote
 * with StringUtils.parseStock and drops codes that give null. It then shows progress and sends the
 * list, the user's telephone and the psnId through TradeRequestSender. The returned request id is
 * kept on the activity.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;

/**
 * Confirms the my-stocks upload under the user's telephone, with no psnId here and the trade
 * account's in UploadByAccountListener.
 */
class UploadListener implements DialogInterface.OnClickListener {
	final MyStockActivity activity;
	final String psnId;

	UploadListener(MyStockActivity activity) {
		// The telephone-only upload sends an empty psnId.
		this(activity, "");
	}

	UploadListener(MyStockActivity activity, String psnId) {
		this.activity = activity;
		this.psnId = psnId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ArrayList<QuoteCallback> stocks = new ArrayList<QuoteCallback>();
		for (String code : WinnerApplication.getInstance().getConfigManager().getMyStockCodes()) {
			QuoteCallback stock = StringUtils.parseStock(code);
			if (stock != null) stocks.add(stock);
		}
		activity.showProgressDialog();
		// The activity's uiHandler is registered before the upload is sent, so it is in place when
		// the answer is handled.
		TradeRequestSender.setMyStockHandler(activity.uiHandler);
		activity.requestId = TradeRequestSender.uploadMyStocks(stocks, WinnerApplication.getInstance().getConfigManager().getUserTelephone(), psnId);
	}
}
