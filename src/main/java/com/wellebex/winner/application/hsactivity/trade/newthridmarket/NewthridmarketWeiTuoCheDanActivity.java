/*
 * Withdraw page for third-market entrusts. It lists the entrusts returned by a type-1 query under
 * function 333, gives each row a 撤单 button through WithdrawClickListener, and supplies the
 * dialog's positive and negative listeners. When a 334 withdraw reply arrives, it toasts the
 * result, deletes the row at index from tradeData and sends the query again to refresh the list.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketWithdrawPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 新三板委托撤单 <br>
 * 
 */
public class NewthridmarketWeiTuoCheDanActivity extends TradeListActivity<NewThridmarketTradeView> {

	@Override
	public final String getOperateButtonText() {
		return "撤单";
	}

	@Override
	protected final boolean sendRequest() {
		ThirdMarketEntrustQueryPacket query = new ThirdMarketEntrustQueryPacket();
		// Query type 1, versus 0 on the plain query page; bs flag and mode match that page.
		query.setQueryType("1");
		query.setEntrustBs("1");
		query.setQueryMode("1");
		TradeRequestSender.queryThirdMarketEntrusts(query, this.responseHandler, true);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// functionId, itemButtonEnabled and emptyMessage are all set before
		// super.onCreateActivity, and menuPath only after it.
		functionId = 333;
		itemButtonEnabled = true;
		emptyMessage = "今天没有可以撤单委托！";
		this.setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView) findViewById(R.id.operate)).setText("操作");
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-8-9";
	}

	@Override
	protected final void onPacketReceived(byte[] buffer, int functionId) {
		// Only withdraw replies (function 334) are handled in this override; other function ids
		// fall through with no action.
		if (functionId == 334) {
			ThirdMarketWithdrawPacket cancelRes = new ThirdMarketWithdrawPacket(buffer);
			String entrustNo = cancelRes.getEntrustNo();
			String msg;
			// The number is trimmed before the check, so a blank value such as "  " gives the
			// message without an entrust number.
			if (!StringUtils.isEmpty(entrustNo.trim())) {
				msg = "撤单委托提交成功！委托号：" + entrustNo;
			} else {
				msg = "撤单委托提交成功！";
			}
			StringUtils.showToast(msg);
			// index starts at -1, and the row removed is whatever index holds when the reply
			// arrives; the list is then reloaded from the server.
			this.tradeData.deleteRow(index);
			sendRequest();
		}
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created once and reused for every row button.
		if (cancelOrderButtonClickListener == null) {
			cancelOrderButtonClickListener = new WithdrawClickListener(this);
		}
		return cancelOrderButtonClickListener;
	}

	private View.OnClickListener cancelOrderButtonClickListener;

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// A new listener is built on every call, unlike the row click listener.
		return new WithdrawPositiveListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new WithdrawNegativeListener(this);
	}

	int index = -1;
}
