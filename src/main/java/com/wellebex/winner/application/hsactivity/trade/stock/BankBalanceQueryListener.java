/*
 * Handles the balance-query button. It reads both password fields and the bank and currency
 * spinners, and checks them against the chosen bank account's password type. It then builds one of
 * three request kinds, chosen by the activity's business type, and sends it with the activity's
 * response callback. A failed check returns early, either through dialog 3 with errorMessage set
 * or through an alert naming the missing password. The progress dialog is shown only after every
 * check has passed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.core.packet.model.futures.FuturesBankTransferRequest;
import com.wellebex.sdk.core.packet.model.trade.extended.ExtBankTransferRequest;
import com.wellebex.sdk.core.packet.model.trade.stock.BankTransferRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.BankAccountItem;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class BankBalanceQueryListener implements View.OnClickListener
{
	final BankPostBalanceActivity activity;

	BankBalanceQueryListener(BankPostBalanceActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View paramView)
	{
		String str1 = this.activity.bankPwdEdit.getText().toString();
		String str2 = this.activity.securitiesPwdEdit.getText().toString();
		int i = this.activity.bankTypeSpinner.getSelectedItemPosition();
		String str4 ="";
		// A currency is needed only when the selected bank has a list of currency codes. Otherwise
		// str4 stays empty and is sent as an empty money type.
		if ((this.activity.bankNames != null) && (this.activity.bankNames.size() > 0))
		{
			int i2 = this.activity.moneyTypeSpinner.getSelectedItemPosition();
			// A position of -1 (nothing selected) or one past the end of bankNames is rejected
			// here, before get() could throw.
			if ((i2 == -1) || (i2 > this.activity.bankNames.size() - 1))
			{
				this.activity.errorMessage = "币种选择错误！";
				this.activity.showDialog(3);
				return;
			}
			str4 = this.activity.bankNames.get(i2);
		}
		// The bank index is checked after the currency, so when both are invalid the currency
		// error is the one reported.
		if (i == -1)
		{
			this.activity.errorMessage = "银行选择错误！";
			this.activity.showDialog(3);
			return;
		} 
		
		// The spinner position indexes bankItems directly, so the spinner entries must stay in the
		// same order as that array.
		BankAccountItem localBankAccountItem = this.activity.bankItems[i];
		
		String str3 = localBankAccountItem.getBankNo();
		String bankStr=localBankAccountItem.getBankAccount();
		// The fund account defaults to the current trading account. Business type 2 uses the
		// account stored on the bank item instead.
		String str5 = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount();
		if(this.activity.getBizType()==2){
			str5 = localBankAccountItem.getFundAccount();
		}
		// Password type 2 needs the bank password, type 1 the fund password and type 3 both. Any
		// other value skips these checks and later sets neither password on the request.
		int j = localBankAccountItem.getPasswordType();
		if (j == 2)
		{
			if ((str1 == null) || (str1.equals("")))
			{
				new AlertDialog.Builder(this.activity)
				.setIcon(17301543)
				.setNegativeButton("关闭", null)
				.setTitle("余额查询")
				.setMessage("请输入银行密码！")
				.show();
				return;
			}
			
		}
		else if (j == 1)
		{
			if ((str2 == null) || (str2.equals("")))
			{
				new AlertDialog.Builder(this.activity)
				.setIcon(17301543)
				.setNegativeButton("关闭", null)
				.setTitle("余额查询")
				.setMessage("请输入资金密码！")
				.show();
				return;
			}
			
		}
		else if (j == 3)
		{
			// For type 3, when both passwords are empty one combined message is shown before the
			// separate checks, so the user learns at once that both are missing.
			if (((str1 == null) || (str1.equals(""))) && ((str2 == null) || (str2.equals(""))))
			{
				new AlertDialog.Builder(this.activity)
						.setIcon(17301543)
						.setNegativeButton("关闭", null)
						.setTitle("余额查询")
						.setMessage("请输入银行和资金密码！")
						.show();
				return;
			}
			if ((str1 == null) || (str1.equals("")))
			{
				new AlertDialog.Builder(this.activity)
						.setIcon(17301543)
						.setNegativeButton("关闭", null)
						.setTitle("余额查询")
						.setMessage("请输入银行密码！")
						.show();
				return;
			}
			if ((str2 == null) || (str2.equals("")))
			{
				new AlertDialog.Builder(this.activity)
						.setIcon(17301543)
						.setNegativeButton("关闭", null)
						.setTitle("余额查询")
						.setMessage("请输入资金密码！")
						.show();
				return;
			}
		}
		
		this.activity.showProgressDialog();
		int k = this.activity.bizType;
		TradeResponseHandler tradeResponseHandler=this.activity.responseCallback;
		// The request type depends on the business type of the activity
		switch (k) 
		{
		case 1:
			BankTransferRequest request = new BankTransferRequest();
			request.setBankNo(str3);
			if (j == 2)
				request.setBankPassword(str1);
			else if(j == 1)
				request.setFundPassword(str2);
			else if (j == 3) {
				request.setBankPassword(str1);
				request.setFundPassword(str2);
			}
			request.setMoneyType(str4);

			// str5 can be empty when a type-2 bank item has no fund account. In that case the
			// current account's fund account is used after all.
			if (str5 != null && !"".equals(str5)) {
			  request.setFundAccount(str5);
			} else {
			  request.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
			}
			request.setBankAccount(bankStr);
			TradeRequestSender.send(request, tradeResponseHandler, false);
			break;
		case 2:
			ExtBankTransferRequest request2 = new ExtBankTransferRequest();
			request2.setBankNo(str3);
			// This request kind puts whichever password the type needs into its single password
			// field for types 2 and 1. Only type 3 also sets the fund password separately.
			if (j == 2)
				request2.setPassword(str1);
			else if(j == 1)
				request2.setPassword(str2);
			else if (j == 3) {
				request2.setPassword(str1);
				request2.setFundPassword(str2);
			}
			request2.setMoneyType(str4);

			if (str5 != null && !"".equals(str5)) {
			  request2.setFundAccount(str5);
			} else {
			  request2.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
			}
			request2.setBankAccount(bankStr);
			TradeRequestSender.send(request2, tradeResponseHandler, false);
			break;
		case 3:
		  FuturesBankTransferRequest request3 = new FuturesBankTransferRequest();
			request3.setBankNo(str3);
			if (j == 2)
			  request3.setBankPassword(str1);
			else if(j == 1)
			  request3.setFundPassword(str2);
			else if (j == 3) {
			  request3.setBankPassword(str1);
			  request3.setFundPassword(str2);
			}
			request3.setMoneyType(str4);

			if (str5 != null && !"".equals(str5)) {
			  request3.setFundAccount(str5);
			} else {
			  request3.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
			}
			request3.setBankAccount(bankStr);
			TradeRequestSender.send(request3, tradeResponseHandler, false);
			break;
		// Any other business type sends no request.
		default:
			break;
		}
	}
}
