/*
 * Lists early-repurchase reservation records and lets the user submit a reservation for the
 * selected row. sendRequest loads the list. A reply with packet id 7705 shows a success toast and
 * reloads it. showPreOrderDialog picks either a plain confirmation or one with a date field, based
 * on the row's date mode. Both confirm listeners receive this activity. sendPreOrder reads the
 * selected row from tradeData, so the row must be selected before it runs. dateInput is the state
 * the date dialog and its listeners share.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.packet.base.trade.repurchase.PreOrderRequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.RepurchaseHelper;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

/**
 * 报价提前购回预约查询
 */
public class TiQianGouHuiYuYueChaXunActivity extends TradeAbstractListActivity {
	/**
	 * Replaced each time the dated confirmation dialog is built, so it refers to the field of the
	 * most recent dialog; it stays null until that dialog first appears.
	 */
	EditText dateInput;
	int mode;
	private View.OnClickListener clickListener;

	/**
	 * Sends the early repurchase reservation for the selected row; the reservation date is only set when given.
	 */
	static void sendPreOrder(TiQianGouHuiYuYueChaXunActivity activity, String operationType, String preDate) {
		activity.showProgressDialog();
		PreOrderRequestPacket requestPacket = new PreOrderRequestPacket();
		// Every field is read from the row tradeData currently points at.
		requestPacket.setSerialNo(activity.tradeData.getString("serial_no"));
		String entrustDate = activity.tradeData.getString("entrust_date");
		// Rows that lack entrust_date fall back to init_date.
		if (StringUtils.isEmpty(entrustDate)) {
			entrustDate = activity.tradeData.getString("init_date");
		}
		// Dashes are stripped, so a value shaped yyyy-MM-dd is sent as yyyyMMdd; an empty value is
		// passed on unchanged.
		requestPacket.setEntrustDate(!StringUtils.isEmpty(entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		requestPacket.setExchangeType(activity.tradeData.getString("exchange_type"));
		requestPacket.setStockAccount(activity.tradeData.getString("stock_account"));
		requestPacket.setOperationType(operationType);
		// A blank preDate leaves the packet's reservation date unset rather than sending an empty
		// one.
		if (!StringUtils.isBlank(preDate)) {
			requestPacket.setPreDate(preDate);
		}
		TradeRequestSender.send(requestPacket, activity.responseHandler, false);
	}

	/**
	 * Asks for confirmation; in date mode "0" no reservation date is asked for.
	 */
	static void showPreOrderDialog(TiQianGouHuiYuYueChaXunActivity activity) {
		// The date mode is looked up by the selected row's index; mode "0" needs no reservation
		// date, and any other value adds a date field to the dialog.
		if ("0".equals(RepurchaseHelper.getDateMode(activity.tradeData.getCurrentIndex()))) {
			new AlertDialog.Builder(activity).setTitle("提前预约")
					.setMessage("您确定要进行提前预约操作吗？")
					.setPositiveButton("确定", new PreOrderConfirmListener(activity)).setNegativeButton("取消", null)
					.setIcon(android.R.drawable.ic_menu_agenda).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提前预约")
					.setMessage("您确定要进行提前预约操作吗？")
					.setPositiveButton("确定", new PreOrderDateConfirmListener(activity)).setNegativeButton("取消", null)
					.setIcon(android.R.drawable.ic_menu_agenda);
			// Layout fills the dialog (-1 is MATCH_PARENT), stacks children vertically
			// (orientation 1) and centres them horizontally (gravity 1), with the label above the
			// date field.
			LinearLayout layout = new LinearLayout(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1, 1.0F);
			params.setMargins(5, 5, 5, 5);
			layout.setLayoutParams(params);
			layout.setOrientation(1);
			layout.setGravity(1);
			TextView view = new TextView(activity);
			view.setText("请选择预约时间:");
			view.setPadding(20, 10, 10, 10);
			// Unit 2 is scaled pixels, so the label follows the user's font-size setting.
			view.setTextSize(2, 18.0F);
			view.setTextColor(-460552);
			layout.addView(view);
			// not typed into; a click opens the date picker
			activity.dateInput = new EditText(activity);
			// Input type 0 means no text input, so no keyboard opens for the field.
			activity.dateInput.setInputType(0);
			activity.dateInput.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			// Starts at today's date as formatted by StringUtils.formatDate.
			activity.dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
			activity.dateInput.setPadding(20, 10, 20, 10);
			activity.dateInput.setOnClickListener(new DatePickClickListener(activity));
			layout.addView(activity.dateInput);
			builder.setView(layout);
			builder.show();
		}
	}

	@Override
	public final String getOperateButtonText() {
		return "预约";
	}

	@Override
	protected final boolean sendRequest() {
		// Reloads the list with functionId, which onCreateActivity sets to 28351.
		RequestPacket requestPacket = new RequestPacket(103, functionId);
		TradeRequestSender.send(requestPacket, responseHandler, true);
		return true;
	}
	
	@Override
	public final View.OnClickListener getClickListener() {
		// Created on first request and reused afterwards.
		if (clickListener == null)
			clickListener = new PreOrderClickListener(this);
		return clickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		// These fields are set before super.onCreateActivity so they already hold these values while
		// it runs.
		functionId = 28351;
		itemButtonEnabled = true;
		menuPath = "1-21-11-3";
		super.onCreateActivity(savedInstanceState);
	}

	@Override
	protected final void onPacketReceived(byte[] buf, final int packetId) {
		// Only packet id 7705 is handled here; on it the list is requested again so it reflects
		// the submission.
		if (7705 == packetId)
		{
			StringUtils.showToast("预约提交成功！");
			sendRequest();
		}
	}

	@Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		// A new listener bound to this activity is built on each call.
		return new DatePickedListener(this);
	}
}
