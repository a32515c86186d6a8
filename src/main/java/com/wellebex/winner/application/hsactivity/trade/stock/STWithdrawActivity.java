/*
 * Lists entrusts that can still be cancelled and sends cancels for them. sendRequest fetches the
 * list. handleResponse shows it for 401 or 13005, and for a cancel reply (304 or 13004) it shows
 * the result in a toast and fetches the list again. The row button uses one cached
 * WithdrawClickListener, while the confirm dialog gets new confirm and cancel listeners on every
 * call.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.protocol.core.request.packet.extended.ExtendedWithdrawPacket;
import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.WithdrawPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 功能：
 * 1.显示可撤单委托。
 * 2.选择委托项目，以及撤单委托。
 */
public class STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Read once in onCreateActivity. It picks the cancel packet (WithdrawConfirmListener) and how
	 * withdraw replies 304/13004 are parsed.
	 */
	int accountType;

	int withdrawFlag;

	@Override
	public final String getOperateButtonText() {
		return "撤单";
	}

	@Override
	protected boolean sendRequest() {
		showProgressDialog();
		TradeRequestSender.requestWithdrawList(responseHandler);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created on first use and then reused, so every row button shares one listener.
		if( cancelClickListener==null )
		this.cancelClickListener = new WithdrawClickListener(this);
		return cancelClickListener;
	}
	private View.OnClickListener cancelClickListener;

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new CancelWithdrawListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 401;
		if(WinnerApplication.getInstance().getConfig().useNewFunctionIds())
			functionId = 13005;
		emptyMessage = "当前您没有可撤单！";
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_withdraw_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-4-5";
		accountType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType();
		// Enables the per-row item button in the base list once the base setup has run.
		super.itemButtonEnabled = true;
	}

	@Override
	protected final void handleResponse(final byte[] buffer, int flag) {
		// The flag is the function id of the answer, so list data and cancel replies share this
		// one switch.
		switch (flag) {
		case 401:
		case 13005:
			TradeDataPacket dataPacket = new TradeDataPacket(buffer);
			showData(dataPacket);
			break;
		case 304:
		case 13004:
			// For trade type 3, a reply with a dataset counts as success. For type 1, an empty or
			// "0" error number counts as success; otherwise the error info is shown. Any other
			// type gets no toast and no refresh.
			if (accountType == 3) {
				ExtendedWithdrawPacket iPer = new ExtendedWithdrawPacket(buffer);
				if (iPer.getDataset() != null) {
					iPer.setIndex(0);
					StringUtils.showToast("撤单委托提交成功！");
				}
				else {
					StringUtils.showToast("撤单委托提交失败！");
				}
				// The list is fetched again whatever the outcome, so it shows the entrusts that
				// can still be cancelled.
				sendRequest();
			}else if (accountType == 1){
				WithdrawPacket per = new WithdrawPacket(buffer);
				if(per.getErrorNo().equals("")||per.getErrorNo().equals("0"))
					StringUtils.showToast("撤单委托提交成功！");
				else
					StringUtils.showToast(per.getErrorInfo());
				sendRequest();
				}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Extra data goes through the same flag switch as normal answers.
	 */
	protected final void onExtraDataReceived(byte[] buffer, int f)
	{
		handleResponse(buffer, f);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
