package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages: direction and entrust function id, the input check and submit,
 * and the answers to tradeHandler, which reach handleResponse.
 */
public abstract class EntrustActivity extends TradeAbstractActivity {
	/** The function id of the order request. */
	protected int entrustFunctionId;
	/** The entrust direction ("1" buy, "2" sell) and its action text. */
	protected int tradeDirection;
	protected String tradeAction;
	/** The order form and the title of its confirm dialog. */
	protected TradeEntrustMainView entrustView;
	protected String entrustTitle;

	protected TradeResponseHandler tradeHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			EntrustActivity.this.handleResponse((ResponseMessage) msg.obj);
		}

		@Override
		public void onReset() {
			dismissProgressDialog();
		}
	};

	protected void setTradeDirection(int direction, String action) {
		tradeDirection = direction;
		tradeAction = action;
	}

	/** An answer; true when handled. */
	protected boolean handleResponse(ResponseMessage response) {
		return false;
	}

	/** True when the input may be sent: the order form's check. */
	protected boolean validateInput() {
		return entrustView == null || entrustView.checkInput();
	}

	/** Shows the form's fields ("label：value") for confirmation; OK sends the order. */
	protected void confirmEntrust(final RequestPacket packet) {
		StringBuilder text = new StringBuilder();
		for (DateConstants field : DateConstants.values()) {
			TextView label = entrustView.getLabelView(field);
			TextView input = entrustView.getInputView(field);
			if (label != null && input != null && input.isShown()) {
				text.append(label.getText()).append("：").append(input.getText()).append('\n');
			}
		}
		new AlertDialog.Builder(this).setTitle(entrustTitle).setMessage(text.append("确定要发出该委托吗？"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendEntrust(packet);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** Sends the order; the answer reaches handleResponse. */
	protected void sendEntrust(RequestPacket packet) {
		showProgressDialog();
		TradeRequestSender.send(packet, tradeHandler, false);
	}

	/** The entrust number of an order's answer. */
	protected String getEntrustNo(ResponseMessage response) {
		return new RequestPacket(response.getData()).getString("entrust_no");
	}

	/** Sends the order. */
	protected void submitEntrust() {
	}

	/** Queries what may be ordered at the price. */
	protected void submitOrder(String price) {
	}

	protected void onPriceChanged(String price) {
	}
}
