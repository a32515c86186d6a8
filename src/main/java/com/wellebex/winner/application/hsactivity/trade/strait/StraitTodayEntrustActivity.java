/*
 * Lists today's orders with a "撤单" button on each row. sendRequest queries today's orders, and
 * handleResponse passes each reply to processData. There, function id 1504 fills the list, and
 * 1005 reports a withdrawal result and, on success, queries the list again. Row button clicks go
 * to a single RevokeClickListener; the confirm dialog's buttons go to RevokeConfirmListener and
 * RevokeCancelListener.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitWithdrawPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class StraitTodayEntrustActivity extends TradeListActivity<SixInfoButtonViewBsName>
{
	private View.OnClickListener buttonClickListener;
	int selectedIndex;

	@Override
	public final String getOperateButtonText()
	{
		return "撤单";
	}

	@Override
	protected final boolean sendRequest()
	{
		showProgressDialog();
		TradeRequestSender.queryTodayEntrust((Handler) responseHandler);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener(){
		// Created on the first request and reused for every row after that.
		if(buttonClickListener==null){
			buttonClickListener = new RevokeClickListener(this);
		}
		return buttonClickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState)
	{
		// processData treats 1504 as the list reply.
		functionId = 1504;
		itemButtonEnabled = true;
		emptyMessage = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-4-9";
	}

	protected final void processData(byte[] result, int functionId)
	{
		// Replies with any other function id are ignored.
		switch (functionId)
		{
		case 1504:
			showData(new TradeQueryPacket(result));
			break;	
		case 1005:
			StraitWithdrawPacket response = new StraitWithdrawPacket(result);
			// Failure only when the error number is neither "" nor "0"; on success the list is
			// queried again so the withdrawn order shows its new state.
			if (!response.getErrorNo().equals("")&&!response.getErrorNo().equals("0"))
			{
				StringUtils.showMessage(response.getErrorInfo());
			}
			else
			{
				StringUtils.showMessage("撤单委托提交成功！");
				// The refresh shows the progress dialog again through sendRequest.
				sendRequest();
			}
			break;
		}
	}

	@Override
	protected final void handleResponse(byte[] result, int functionId)
	{
		processData(result, functionId);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new RevokeConfirmListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new RevokeCancelListener(this);
	}

}
