/*
 * Reports the outcome of an entrust response held in a Message, on the UI thread. It closes the
 * progress dialog and toasts the server's error text when the error number is nonzero. Otherwise
 * it parses a function-302 body and toasts success or failure by row count.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;

final class AssignResultRunnable implements Runnable
{
	final AssignTradeHandler handler;
	final Message message;

	AssignResultRunnable(AssignTradeHandler paramAssignTradeHandler,Message paramMessage)
	{
		this.handler = paramAssignTradeHandler;
		this.message = paramMessage;
	}

	public final void run()
	{
		// The object is cast without a check, so whoever posts this runnable must put a
		// ResponseMessage in it.
		ResponseMessage localResponseMessage = (ResponseMessage)this.message.obj;
		this.handler.activity.dismissProgressDialog();
		if (localResponseMessage.getErrorNo() != 0)
        Toast.makeText(this.handler.activity, localResponseMessage.getErrorInfo(), 0).show();
    else {
      int funcid = localResponseMessage.getFunctionId();
      byte[] arrayOfByte = localResponseMessage.getBody();
      if (null == arrayOfByte)
        return;
      switch (funcid) {
      case 302:
        LofEntrustRequest request = new LofEntrustRequest(arrayOfByte);
        if(request.getDataset()!=null){
          // Any returned row counts as a successful entrust. An empty dataset shows the failure
          // toast, and a null dataset shows nothing at all.
          if ((request.getRowCount()) > 0) {
            AssignTradeActivity.showToast("委托成功！");
          } else {
            AssignTradeActivity.showToast("委托失败！");
          }
        }
        return; 
      }
    }
  }
}
