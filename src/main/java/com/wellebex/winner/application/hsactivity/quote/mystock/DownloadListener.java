/*
 * Runs when the download confirmation is accepted. It shows progress, routes my-stock answers to
 * the activity's uiHandler and requests the list by the user's telephone, passing an empty string
 * where the account listener passes a psnId.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;

/**
 * Confirms the my-stocks download under the user's telephone.
 */
final class DownloadListener implements DialogInterface.OnClickListener {
	final MyStockActivity activity;

	DownloadListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		// This is set before sending, so the download's answer comes back to this screen.
		TradeRequestSender.setMyStockHandler(activity.uiHandler);
		TradeRequestSender.downloadMyStocks(WinnerApplication.getInstance().getConfigManager().getUserTelephone(), "");
	}
}
