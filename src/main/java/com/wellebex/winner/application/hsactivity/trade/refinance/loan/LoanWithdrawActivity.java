/*
 * Lists the margin-account orders that can still be withdrawn and withdraws the one the user
 * picks. sendRequest fetches the list, and a 9055 reply becomes tradeData and is shown. Tapping a
 * row's button goes through WithdrawClickListener, which records selectedPosition and opens a
 * confirm dialog whose positive button sends the withdrawal. A 9052 reply then removes that row
 * locally and fetches the list again.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;
import com.wellebex.sdk.model.packet.trade.credit.loan.LoanWithdrawQuery;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 两融撤单
 */

public class LoanWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	private View.OnClickListener withdrawClickListener;

	/**
	 * Row index of the order being withdrawn. WithdrawClickListener writes it, and the 9052 reply
	 * reads it to delete that row from tradeData.
	 */
	int selectedPosition;

	@Override
	public final String getOperateButtonText() {
		return "撤单";
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		LoanWithdrawQuery request = new LoanWithdrawQuery();
		request.setRequestFlag("1");
		TradeRequestSender.sendRequest(request, responseHandler, true);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created once and then reused, so every row shares one listener instance.
		if (withdrawClickListener == null) {
			withdrawClickListener = new WithdrawClickListener(this);
		}
		return withdrawClickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 401;
		emptyMessage = "当前您没有可撤单！";
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_withdraw_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-22-1-4";
		itemButtonEnabled = true;
	}

	@Override
	protected final void handleResponse(byte[] pData, int nReqCode) {
		switch (nReqCode) {
		case 9055:
			tradeData = new TablePacket(pData);

			showData(tradeData);
			break;

		case 9052:
			StringUtils.showToast("撤单委托提交成功！");
			// The row is dropped and redrawn at once; the sendRequest that follows replaces
			// tradeData with the server's list when its 9055 reply arrives.
			tradeData.deleteRow(selectedPosition);
			showData(tradeData);
			sendRequest();
			break;
		}
	}

	@Override
	protected final void onPacketReceived(byte[] pData, int nRequestCode) {
		handleResponse(pData, nRequestCode);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new WithdrawCancelListener(this);
	}
}
