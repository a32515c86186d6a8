/*
 * Lists futures orders that can still be withdrawn and lets the user withdraw one. sendRequest
 * queries orders; the 1504 reply keeps only rows whose status is 未报, 已报 or 部成 and shows them. Row
 * buttons go to WithdrawClickListener and the dialog confirm to WithdrawConfirmListener. A 1005
 * reply with records removes the selectedIndex row and shows a result dialog. The static
 * needRefresh flag makes the next onResume query again once.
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
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 期货撤单
 * 
 */
public class FuturesChaCheWeiTuo extends
		TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Static, so it is shared by every instance; onResume clears it after sending the query.
	 */
	public static boolean needRefresh = false;
	/**
	 * Must index the detailData rows as currently shown, because the 1005 branch deletes exactly
	 * that row.
	 */
	int selectedIndex;
	private TextView operateView;
	/**
	 * Filtered result of the last 1504 reply; it is also the list passed to showData.
	 */
	TradeQueryPacket detailData;

	@Override
	public final String getOperateButtonText() {
		return "撤单";
	}

	@Override
	public final View.OnClickListener getClickListener() {
		// Created once and then reused for every row.
		if (clickListener == null) {
			clickListener = new WithdrawClickListener(this);
		}
		return clickListener;
	}

	private View.OnClickListener clickListener;

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			sendRequest();
			needRefresh = false;
		}
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeRequestSender.queryFuturesEntrusts(responseHandler);
		return true;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		menuPath = "2-8-4";
		itemButtonEnabled = true;
		super.onCreateActivity(savedInstanceState);
		operateView = (TextView) findViewById(R.id.operate);
	}

	@Override
	protected final void handleResponse(byte[] datas, int functionId) {
		dismissProgressDialog();
		// An error was shown as a toast by responseHandler; a response with null data is ignored.
		if (datas == null) {
			return;
		}
		dismissProgressDialog();
		switch (functionId) {

		case 1504:
			detailData = new TradeQueryPacket(
					datas);
			if (detailData == null || detailData.getRecordData() == null) {
				break;
			}
			// Walks from the last row to the first so that deleteRow(i) never shifts a row still
			// to be visited; with rows 0 to 2, deleting row 2 leaves 0 and 1 where they were.
			int i = detailData.getRowCount() - 1;
			for (; i >= 0; i--) {
				detailData.setIndex(i);
				// Prefers status_name and falls back to entrust_status when it is blank.
				String weituoStatus = detailData.getString("status_name");
				if (weituoStatus == null || weituoStatus.trim().length() <= 0) {
					weituoStatus = detailData
							.getString("entrust_status");
				}
				// A row blank in both fields aborts the whole reply with a toast, before showData;
				// rows already deleted stay deleted in detailData.
				if (weituoStatus == null || weituoStatus.trim().length() <= 0) {
					StringUtils.showToast("委托状态返回错误!");
					return;
				}
				if (!(weituoStatus.equals("未报") || weituoStatus.equals("已报") || weituoStatus
						.equals("部成"))) {
					detailData.deleteRow(i);
				}
			}
			operateView.setText("操作");

			showData(detailData);
			break;

		case 1005:
			EntrustWithdrawPacket withdrawPacket = new EntrustWithdrawPacket(
					datas);
			// Non-null record data counts as success; otherwise the list and the dialog are left
			// untouched.
			if (withdrawPacket.getRecordData() != null) {
				detailData.deleteRow(selectedIndex);
				showData(detailData);
				new AlertDialog.Builder(FuturesChaCheWeiTuo.this).setIcon(
						android.R.drawable.ic_menu_agenda).setMessage(
						"撤单成功！").setTitle("撤单结果").setPositiveButton("关闭",
						new WithdrawResultCloseListener(this)).show();
			}
			break;
		}
	}
}
