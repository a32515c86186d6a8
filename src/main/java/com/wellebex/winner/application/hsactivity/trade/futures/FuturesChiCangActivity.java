/*
 * Lists futures positions and lets the user close one. Each onResume shows progress and queries
 * positions, and the 1503 reply fills detailData and the list. Row buttons go to
 * PositionClickListener and the dialog confirm to PositionConfirmListener. A 1004 reply with
 * records shows a result dialog closed through PositionResultCloseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.sdk.protocol.packet.business.trade.entrust.EntrustWithdrawPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 期货持仓
 * 
 */

public class FuturesChiCangActivity extends
		TradeListActivity<SixInfoButtonViewIncome> {
	/**
	 * Last 1503 reply, replaced on every query and shown as the list.
	 */
	TradeQueryPacket detailData;
	private View.OnClickListener clickListener;
	private TextView operateView;

	@Override
	public final String getOperateButtonText() {
		return "平仓";
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created on first request and then reused for every row.
		if (clickListener == null) {
			clickListener = new PositionClickListener(this);

		}
		return clickListener;
	}

	@Override
	protected final boolean sendRequest() {
		// Sends nothing and returns false; the position query is made in onResume.
		return false;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		menuPath = "2-8-8";
		itemButtonEnabled = true;
		super.onCreateActivity(savedInstanceState);
		operateView = (TextView) findViewById(R.id.operate);
	}

	@Override
	protected final void handleResponse(byte[] datas, int functionId) {
		dismissProgressDialog();
		// An error was shown as a toast by responseHandler.
		if (datas == null) {
			return;
		}
		dismissProgressDialog();
		switch (functionId) {

		case 1503:
			detailData = new TradeQueryPacket(
					datas);
			// Sets the header above the row buttons once data has arrived.
			operateView.setText("操作");
			showData(detailData);
			break;

		// The closing order's answer (PositionConfirmListener sends a FuturesEntrustPacket, 1004).
		case 1004:
			EntrustWithdrawPacket withdrawPacket = new EntrustWithdrawPacket(
					datas);
			// Non-null records count as success; the position list itself is not changed here.
			if (withdrawPacket.getRecordData() != null) {
				new AlertDialog.Builder(FuturesChiCangActivity.this).setIcon(
						android.R.drawable.ic_menu_agenda).setMessage(
						"平仓委托已提交！").setTitle("平仓结果").setPositiveButton("关闭",
						new PositionResultCloseListener(this)).show();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first after creation, so the positions are queried
		// each time the screen comes back.
		showProgressDialog();
		TradeRequestSender.queryFuturesPositions(responseHandler);
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// A new PositionConfirmListener is created on each call.
		return new PositionConfirmListener(this);
	}
}
