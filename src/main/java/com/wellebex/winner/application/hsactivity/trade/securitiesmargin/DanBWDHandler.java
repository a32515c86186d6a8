/*
 * Routes each answer of the collateral transfer page, first by request id and then by function id,
 * into the page's static helpers. Every answer closes the progress dialog first.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.api.comm.packet.biz.margin.credit.MarginHoldingQueryPacket;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The collateral transfer page's answers: the position list (the tracked request), the code
 * lookup (217), the holdings of a stock (723 ordinary, 403 margin), the stock accounts (331),
 * the stockholder choice (407) and the transfer itself (717-719). Errors toast the server's text.
 */
final class DanBWDHandler extends TradeResponseHandler {
	final DanBWDActivity activity;

	DanBWDHandler(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] data = response.getData();
		// Answers to the tracked position-list request are caught by request id before the
		// function switch, so they never reach a case below.
		if (response.getRequestId() == activity.requestId) {
			DanBWDActivity.resetRequestId(activity);
			activity.positionListView.setData(new RequestPacket(data));
			return;
		}
		switch (response.getFunctionId()) {
		case 217:
			DanBWDActivity.onStockCodeQueried(activity, new CodeQueryPacket(data));
			break;
		case 723:
			DanBWDActivity.onMarginHoldingQueried(activity, new MarginHoldingQueryPacket(data));
			break;
		case 403:
			DanBWDActivity.onHoldingQueried(activity, new HoldingQueryPacket(data));
			break;
		case 331:
		case 407:
			RequestPacket accounts = new RequestPacket(data);
			// Row 0 holds each exchange type and row 1 the matching account, column by column.
			// Each entry joins the market name, a dash and the account for the choice dialog.
			CharSequence[][] table = new CharSequence[2][accounts.getRowCount()];
			String[] entries = new String[accounts.getRowCount()];
			for (int i = 0; i < accounts.getRowCount(); i++) {
				accounts.setIndex(i);
				table[0][i] = accounts.getString("exchange_type");
				table[1][i] = accounts.getString("stock_account");
				entries[i] = StringUtils.getMarketName(table[0][i]) + "-" + table[1][i];
			}
			// A 331 answer stores the table as the shareholder accounts and asks the stockholder
			// again for the typed code. A 407 answer only shows the entries as choices.
			if (response.getFunctionId() == 331) {
				activity.tradeAccount.setShareholderAccounts(table);
				activity.queryStockholder(activity.stockCodeEdit.getText().toString());
			} else {
				DanBWDActivity.showStockholderDialog(activity, entries);
			}
			break;
		case 717:
		case 718:
		case 719:
			// A transfer answer shows its entrust number, then clears the form and reloads the
			// positions.
			new AlertDialog.Builder(activity).setTitle(activity.getPageTitle())
					.setMessage("委托成功，委托编号：" + new RequestPacket(data).getString("entrust_no"))
					.setPositiveButton("确定", null).show();
			activity.resetForm();
			activity.queryPositions();
			break;
		default:
			break;
		}
	}

	@Override
	public void onReset() {
		activity.dismissProgressDialog();
	}
}
