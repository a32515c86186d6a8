/*
 * Paged list of third-market intent quotes fetched with function 393, where each row gets a 交易
 * button. Every reply or page is wrapped as a TradeQueryPacket and bound to a fresh
 * CheckableListAdapter of NewThridmarketQuoteView rows. Paging results also record whether a
 * position_str came back, and hasNextPage reports that. openTradePage reads the selected row's
 * trans_type and opens the entrust page for the opposite side, passing datasetIndex and the
 * matching EntrustType.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeNavigator;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 新三板行情查询 <br> 
 *
 */
public class NewthridmarketQuoteQueryActivity extends TradePagingListActivity {

	/**
	 * True only when the last paged result had a non-empty position_str; it starts false, so no
	 * next page is offered before any result.
	 */
	private boolean hasPosition = false;

	/**
	 * 按所选记录的交易类型打开对应的委托界面
	 */
	static void openTradePage(NewthridmarketQuoteQueryActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("dataset_index", activity.datasetIndex);
		String functionCode = "";
		String transType = activity.tradeData.getString("trans_type");
		// A row coded 6B opens menu 1-21-30-6 as an IS entrust, and a 6S row opens 1-21-30-5 as
		// IB. Any other code leaves functionCode empty and tradeType unset, but navigate is still
		// called.
		if ("6B".equals(NewThridmarketTradeView.getTransTypeCode(transType))) {
			functionCode = "1-21-30-6";
			intent.putExtra("tradeType", EntrustType.IS);
		} else if ("6S".equals(NewThridmarketTradeView.getTransTypeCode(transType))) {
			functionCode = "1-21-30-5";
			intent.putExtra("tradeType", EntrustType.IB);
		}
		TradeNavigator.navigate(activity, activity.tradeData, intent, functionCode);
	}

	@Override
	protected final boolean hasNextPage() {
		return hasPosition;
	}

	@Override
	public final String getOperateButtonText() {
		return "交易";
	}

	@Override
	protected final boolean sendRequest() {
		// Both filter arguments are empty here, whereas the buy/sell click passes the opposite
		// trade type.
		TradeRequestSender.queryIntentQuotes("", "", this.responseHandler, true);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created on first use and reused, so every adapter built below shares one listener.
		if (operateClickListener == null) {
			operateClickListener = new QuoteOperateClickListener(this);
		}
		return operateClickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// Must come before the findViewById call below. usePaging and functionId are set
		// before super.onCreateActivity so they are in place when it runs.
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView) findViewById(R.id.operate)).setText("操作");
		usePaging = true;
		functionId = 393;
		super.onCreateActivity(savedInstanceState);
		// Set after super.onCreateActivity returns, so the value is not in place while the base
		// setup runs.
		menuPath = "1-21-30-8";
	}

	@Override
	protected final void handleResponse(byte[] buffer, int functionId) {
		// Kept in tradeData so that openTradePage can read the selected row's trans_type.
		this.tradeData = new TradeQueryPacket(buffer);
		this.tradeData.setFunctionId(functionId);
		CheckableListAdapter adapter = new CheckableListAdapter<TradeQueryPacket>(getApplicationContext(), NewThridmarketQuoteView.class);
		adapter.bindDataWithButton(this.tradeData, getClickListener(), "交易");
		this.setAdapter(adapter);
		// An empty result still installs the empty adapter and then shows emptyMessage as a toast.
		if (tradeData.getRowCount() == 0) {
			StringUtils.showToast(emptyMessage);
		}
	}

	protected final void onPagingResult(TradeQueryPacket returnRes) {
		// A blank or missing position_str turns hasNextPage off; for example, a last page with
		// position_str "" stops further paging.
		this.hasPosition = !TextUtils.isEmpty(returnRes.getString("position_str"));
		updatePagePosition(returnRes);
		CheckableListAdapter adapter = new CheckableListAdapter<TradeQueryPacket>(getApplicationContext(), NewThridmarketQuoteView.class);
		adapter.bindDataWithButton(returnRes, getClickListener(), "交易");
		this.setAdapter(adapter);
	}

	private View.OnClickListener operateClickListener;
	/**
	 * Sent to the trade page as the dataset_index extra.
	 */
	int datasetIndex;
}
