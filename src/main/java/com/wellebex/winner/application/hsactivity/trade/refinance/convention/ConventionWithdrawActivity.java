/*
 * Loads the withdrawable list and runs the withdraw cycle. sendRequest shows a progress dialog and
 * queries with flag "1", and a 9018 reply replaces tradeData and redraws it. A row click stores
 * the row in selectedIndex, the confirm listener sends the withdraw, and a 9017 reply drops that
 * row, redraws and queries again so the list matches the server. onPacketReceived forwards every
 * packet to handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.trade.TradeListPacket;
import com.wellebex.sdk.comm.packet.base.trade.convention.ConventionQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * List of withdrawable orders. Each row's withdraw button uses the listener from
 * getClickListener, and replies go through handleResponse.
 */
public class ConventionWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Created on first use in getClickListener and then reused, so every row's button shares this
	 * one listener.
	 */
	private View.OnClickListener withdrawClickListener;
	/**
	 * Row of tradeData picked by the last withdraw click. When function 9017 answers, that row is
	 * deleted.
	 */
	int selectedIndex;
	
	@Override
	public final String getOperateButtonText() {
		return "\u64A4\u5355";
	}
	
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		ConventionQueryPacket queryRequest = new ConventionQueryPacket();
		queryRequest.setQueryFlag("1");
		TradeRequestSender.sendRequest(queryRequest, this.responseHandler,
				true);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		if (withdrawClickListener == null)
			withdrawClickListener = new ConventionWithdrawClickListener(this);
		return withdrawClickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		this.functionId = 401;
		this.emptyMessage = "\u5F53\u524D\u60A8\u6CA1\u6709\u53EF\u64A4\u5355\uFF01";
		setContentView(R.layout.trade_withdraw_activity);
		super.onCreateActivity(savedInstanceState);
		this.menuPath = "1-21-22-2-4";
		itemButtonEnabled = true;
	}

	@Override
	protected final void handleResponse(byte[] b, int functionId) {
		switch (functionId) {
		case 9017:
			StringUtils.showToast("\u64A4\u5355\u59D4\u6258\u63D0\u4EA4\u6210\u529F\uFF01");
			// The local delete relies on selectedIndex still naming the clicked row; it makes the
			// row vanish at once, and the following sendRequest reloads the full list.
			tradeData.deleteRow(selectedIndex);
			showData(tradeData);
			sendRequest();
			break;

		// A 9018 reply replaces tradeData whole rather than merging, so any row deleted locally is
		// replaced by whatever the server now returns.
		case 9018:
			tradeData = new TradeListPacket(b);
			showData(tradeData);
			break;
		}
	}

	@Override
	protected final void onPacketReceived(byte[] bs, int i) {
		handleResponse(bs, i);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// A new confirm listener is built on each call; it holds no state of its own and reads the
		// activity's current tradeData row.
		return new ConventionWithdrawConfirmListener(this);
	}
	
	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return new ConventionWithdrawCancelListener(this);
	}
}
