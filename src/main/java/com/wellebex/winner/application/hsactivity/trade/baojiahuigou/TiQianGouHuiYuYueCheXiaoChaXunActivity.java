/*
 * Lists reservations that can be cancelled and lets the user cancel the selected one. sendRequest
 * loads the list with a PreOrderCancelQueryPacket. showCancelDialog asks for confirmation through
 * DialogConfirmListener, which receives this activity. sendCancelRequest builds the cancel packet
 * from the row tradeData points at. A reply with packet id 7705 shows a toast and reloads the
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.core.packet.base.trade.repurchase.PreOrderCancelQueryPacket;
import com.wellebex.sdk.core.packet.base.trade.repurchase.PreOrderRequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 报价提前购回预约撤销查询
 */
public class TiQianGouHuiYuYueCheXiaoChaXunActivity extends TradeAbstractListActivity {
	int mode;
	private View.OnClickListener clickListener;

	/**
	 * Sends the cancellation of the selected row's reservation.
	 */
	static void sendCancelRequest(TiQianGouHuiYuYueCheXiaoChaXunActivity activity, String operationType) {
		activity.showProgressDialog();
		PreOrderRequestPacket requestPacket = new PreOrderRequestPacket();
		requestPacket.setSerialNo(activity.tradeData.getString("serial_no"));
		String entrustDate = activity.tradeData.getString("entrust_date");
		// Rows that lack entrust_date fall back to init_date.
		if (StringUtils.isEmpty(entrustDate)) {
			entrustDate = activity.tradeData.getString("init_date");
		}
		// Dashes are stripped, so yyyy-MM-dd becomes yyyyMMdd; an empty value passes unchanged.
		requestPacket.setEntrustDate(!StringUtils.isEmpty(entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		requestPacket.setExchangeType(activity.tradeData.getString("exchange_type"));
		requestPacket.setStockAccount(activity.tradeData.getString("stock_account"));
		requestPacket.setOperationType(operationType);
		// Unlike sendPreOrder, the reservation date always comes from the row's pre_date rather
		// than user input, and it is set even when empty.
		requestPacket.setPreDate(activity.tradeData.getString("pre_date"));
		TradeRequestSender.send(requestPacket, activity.responseHandler, false);
	}

	static void showCancelDialog(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		new AlertDialog.Builder(activity).setTitle("撤销预约")
				.setMessage("您确定要进行撤销预约操作吗？")
				.setPositiveButton("确定", new DialogConfirmListener(activity)).setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda).show();
	}

	@Override
	public final String getOperateButtonText() {
		return "撤销";
	}

	@Override
	protected final boolean sendRequest() {
		// The list query uses its own packet type rather than one built from functionId.
		TradeRequestSender.send(new PreOrderCancelQueryPacket(), responseHandler, true);
		return true;
	}
	
	@Override
	public final View.OnClickListener getClickListener() {
		// Created on first request and reused afterwards.
		if (clickListener == null)
			clickListener = new ItemTagClickListener(this);
		return clickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		itemButtonEnabled = true;
		// Fields are assigned before super.onCreateActivity so they already hold these values while it
		// runs.
		functionId = 28352;
		menuPath = "1-21-11-4";
		super.onCreateActivity(savedInstanceState);
	}

	@Override
	protected final void onPacketReceived(byte[] buf, final int packetId) {
		// Only packet id 7705 is handled; the list is then requested again so it reflects the
		// cancellation.
		if (7705 == packetId)
		{
			StringUtils.showToast("撤销提交成功！");
			sendRequest();
		}
	}
}
