/*
 * Response callback for the bank balance query. Successful responses go to
 * BankBalanceResultRunnable on the UI thread, while resets and errors clear the activity's
 * passwords.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class BankBalanceResponseHandler extends TradeResponseHandler
{
	final BankPostBalanceActivity activity;

	BankBalanceResponseHandler(BankPostBalanceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReset()
	{
		this.activity.dismissProgressDialog();
		BankPostBalanceActivity.clearPasswords(this.activity);
	}

	@Override
	public final void handleResponse(Message message)
	{
		this.activity.runOnUiThread(new BankBalanceResultRunnable(this,message));
	}

	@Override
	public final void handleError(ResponseMessage paramResponseMessage)
	{
		BankPostBalanceActivity.clearPasswords(this.activity);
		int t = paramResponseMessage.getFunctionId();
		// For function 501 or 1012, the error is shown as an accepted entrust carrying the
		// activity's entrustNo, and the base class's error handling is skipped.
		if ((t == 501) || (t==1012))
		{
			String t1 = "委托成功, 请到转账流水界面查询, 委托编号:" + activity.entrustNo;
			new AlertDialog.Builder(this.activity)
			.setIcon(17301543)
			.setNegativeButton("关闭", null)
			.setTitle("余额查询")
			.setMessage(t1)
			.show();
			
			return;
		}
		super.handleError(paramResponseMessage);
	}
}
