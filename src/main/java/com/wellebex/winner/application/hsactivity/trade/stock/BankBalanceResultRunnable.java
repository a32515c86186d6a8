/*
 * Handles a bank balance response on the UI thread. It closes the progress dialog and clears the
 * password fields. It then either shows the server's error text in an alert or passes the function
 * id and body to BankPostBalanceActivity.handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

final class BankBalanceResultRunnable implements Runnable
{
	final BankBalanceResponseHandler handler;
	final Message message;

	BankBalanceResultRunnable(BankBalanceResponseHandler handler,Message paramMessage)
	{
		this.handler = handler;
		this.message = paramMessage;
	}

	public final void run()
	{
		// A message whose object is null or not a ResponseMessage is ignored, which leaves the
		// progress dialog and the passwords as they are.
		if (this.message.obj != null)
		{
			if ((this.message.obj instanceof ResponseMessage))
			{
				this.handler.activity.dismissProgressDialog();
				BankPostBalanceActivity.clearPasswords(this.handler.activity);
				ResponseMessage t = (ResponseMessage)this.message.obj;
				if (t.getErrorNo() != 0)
				{
					this.handler.activity.errorMessage = t.getErrorInfo();
					new AlertDialog.Builder(this.handler.activity)
							.setIcon(17301543)
							.setNegativeButton("关闭", new BankErrorDialogListener(this))
							.setTitle("银行余额")
							.setMessage(this.handler.activity.errorMessage)
							.show();
				}
				else
				{
					int i = t.getFunctionId();
					byte[] arrayOfByte = t.getBody();
					BankPostBalanceActivity.handleResponse(this.handler.activity, i, arrayOfByte);
				}
			}
		}
	}
}
