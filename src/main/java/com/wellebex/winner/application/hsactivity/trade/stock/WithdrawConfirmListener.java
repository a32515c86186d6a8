/*
 * Confirm-dialog listener that sends the cancel request for the tradeData row chosen by
 * WithdrawClickListener. Only the positive button acts, and the entrust number must be present.
 * Account type 1 then sends a general or a stock cancel request, depending on the configuration,
 * and type 3 sends a futures cancel request. All of them use the activity's response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.sdk.core.packet.model.futures.FuturesCancelRequest;
import com.wellebex.sdk.core.packet.model.trade.entrust.CancelEntrustRequest;
import com.wellebex.sdk.core.packet.model.trade.stock.StockCancelRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener
{
	final STWithdrawActivity activity;

	WithdrawConfirmListener(STWithdrawActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		if (paramInt == DialogInterface.BUTTON_POSITIVE)
		{
			String localObject = this.activity.tradeData.getString("entrust_no");
			// A blank entrust number stops here with a toast, before any progress dialog is shown;
			// each request branch below sets this number.
			if ((localObject == null) || (localObject.trim().length() <= 0))
			{
				this.activity.showToast("数据错误！缺少委托号");
				return;
			}
			if (this.activity.accountType == 1)
			{
				this.activity.showProgressDialog();
				String t = null;
				// The configuration switch picks CancelEntrustRequest, which carries only the
				// exchange type and entrust number. Otherwise StockCancelRequest is used, which
				// also carries the row's stock account.
				if (WinnerApplication.getInstance().getConfig().useEntrustCancel()) {
				  CancelEntrustRequest request = new CancelEntrustRequest();
	              t=this.activity.tradeData.getString("exchange_type");
	              request.setExchangeType(t);
	              request.setEntrustNo(localObject);
	              TradeRequestSender.send(request, this.activity.responseHandler, false);
				}else{
				  StockCancelRequest request = new StockCancelRequest();
				  t = this.activity.tradeData.getString("exchange_type");
				  request.setStockAccount(this.activity.tradeData.getString("stock_account"));
                  request.setExchangeType(t);
                  request.setEntrustNo(localObject);
				  TradeRequestSender.send(request, this.activity.responseHandler, false);
				}
			}
			else if (this.activity.accountType == 3)
			{
				this.activity.showProgressDialog();
				FuturesCancelRequest request = new FuturesCancelRequest();
				String t = this.activity.tradeData.getString("exchange_type");
				request.setStockAccount(this.activity.tradeData.getString("stock_account"));
				request.setExchangeType(t);
				request.setEntrustNo(localObject);
				TradeRequestSender.send(request, this.activity.responseHandler, false);
			}
		}
	}
}
