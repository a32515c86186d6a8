/*
 * Fund order cancel list built on TradeListActivity, with SixInfoButtonViewBsName rows and a 撤单
 * button on each row. sendRequest queries fund entrusts with true as its second argument. Row
 * buttons go to a WithdrawClickListener, a row tap opens the order detail page, and a 7404 reply
 * is reported in a result dialog. The static autoRefresh flag makes onResume reload once.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.common.packet.business.trade.fund.FundWithdrawPacket;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.LoginHelper;

/***
 * 
 * <p>
 * Title: 撤单
 * </p>
 */
public class FundWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Static and package-visible so FinishOnDismissListener can ask for a reload before finishing
	 * its activity; it is cleared after one reload.
	 */
	protected static boolean autoRefresh = false;
	int selectedIndex;

	@Override
	public final String getOperateButtonText() {
		return "撤单";
	}

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		TradeRequestSender.queryFundEntrusts(responseHandler, true);
		return true;
	}

	private View.OnClickListener withdrawClickListener;
	/**
	 * Created on first use and then reused, so every row button shares one listener instance.
	 */
	@Override
	public final View.OnClickListener getClickListener() {
		if (withdrawClickListener == null) {
			withdrawClickListener = new WithdrawClickListener(this);
		}
		return withdrawClickListener;
	}

	@Override
	public final void onCreateActivity(Bundle b) {
		setContentView(R.layout.trade_withdraw_activity);
		emptyMessage = "没有可撤单！";
		functionId = 7410;
		super.onCreateActivity(b);
		// Set after base setup so the first onResume sends the initial query; itemButtonEnabled
		// turns on the per-row button.
		autoRefresh = true;
		itemButtonEnabled = true;
		menuPath = "1-21-5-5";
	}

	@Override
	protected final void onPacketReceived(byte[] data, int requestId) {
		switch (requestId) {
		case 7404:
			FundWithdrawPacket response = new FundWithdrawPacket(data);
			// Success needs both an entrust number and at least one row, and any non-empty error
			// info is appended to the success text. Otherwise only the error info is shown, with a
			// button that just closes the dialog.
			if (response.getEntrustNo() != null && response.getRowCount() != 0) {
				String message = "基金撤单成功！";
				if (response.getErrorInfo() != null && !response.getErrorInfo().equals(""))
					message += response.getErrorInfo();
				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(message)
						.setTitle("撤单结果")
						.setPositiveButton("关闭", new WithdrawResultDismissListener(this))
						.show();
			} else {
				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda).setMessage(
								response.getErrorInfo())
						.setTitle("撤单结果").setPositiveButton("确认", null).show();
			}
			break;
		}
	}

	/** A row tap keeps the tapped row and shows the order's detail (1-21-5-19), which can cancel it. */
	@Override
	protected final void onItemClick(ListView listView, View view, int position, long id) {
		// position indexes tradeData's dataset directly. The single row travels in a new
		// DataPacket with the same subsystem and function ids, stored through
		// LoginHelper.putDataset before the page opens.
		DataPacket row = new DataPacket(tradeData.getSubsystemId(), tradeData.getFunctionId());
		row.getDataset().add(tradeData.getDataset().get(position));
		LoginHelper.putDataset(row);
		ActivityNavigator.openPageWithIntent(this, "1-21-5-19",
				new Intent().putExtra("withdrawable", true).putExtra("tid", R.string.ft_weituomingxi));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (autoRefresh) {
			sendRequest();
			autoRefresh = false;
		}
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// A new listener is made on each call, unlike the cached listener from getClickListener.
		return new WithdrawDialogPositiveListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new WithdrawDialogNegativeListener(this);
	}

}
