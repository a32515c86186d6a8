package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.quotecell.LoginHelper;

/**
 * Takes the futures menu's answers: the trade codes per exchange (407) go into the session, the
 * money (1508) opens in the record detail; an error asks to try again or leave.
 */
final class FuturesTradeHandler extends PageHandler<FuturesTradeActivity> {
	FuturesTradeHandler(FuturesTradeActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		if (response.getErrorNo() != 0) {
			new AlertDialog.Builder(activity).setTitle(R.string.trade_dialog_title).setMessage(response.getErrorInfo())
					.setPositiveButton("重试", activity.getPositiveListener())
					.setNegativeButton("返回", activity.getNegativeListener()).show();
		} else if (response.getFunctionId() == 407) {
			saveAccounts(response.getData());
		} else if (response.getFunctionId() == 1508) {
			Intent intent = new Intent();
			intent.putExtra("dataset_index", LoginHelper.putDataset(new TradeQueryPacket(response.getData())));
			intent.putExtra("tid", R.string.ftt_chaxunzijin);
			ActivityNavigator.openPageWithIntent(activity, "2-8-7", intent);
		}
	}

	/** Puts the trade codes of the 407 answer into the session, by exchange. */
	static void saveAccounts(byte[] data) {
		RequestPacket packet = new RequestPacket(data);
		CharSequence[][] accounts = new CharSequence[2][packet.getRowCount()];
		for (int i = 0; i < packet.getRowCount(); i++) {
			packet.setIndex(i);
			accounts[0][i] = packet.getString("exchange_type");
			accounts[1][i] = packet.getString("stock_account");
		}
		WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setShareholderAccounts(accounts);
	}
}
