/*
 * Turns the statement screen's answers into UI. Errors become toasts, and a 1510 answer marks the
 * statement confirmed and turns its button off. Any other successful answer is read as statement
 * rows and drawn as an HTML table in the web view.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * Takes the statement (1509): its rows as a table in the web view, and 确认账单 enabled when it
 * has any; and its confirmation (1510).
 */
final class BillHandler extends PageHandler<BillActivity> {
	/**
	 * Each pair maps a response field to its label, and cells appear in this order. A field a row
	 * lacks (null) is left out, so rows can have different cell counts.
	 */
	private static final String[][] COLUMNS = { { "init_date", "日期" }, { "contract_code", "合约" },
			{ "bs_name", "买卖" }, { "direction_name", "开平" }, { "entrust_price", "成交价" },
			{ "business_amount", "手数" }, { "current_balance", "结存" }, { "enable_balance", "可用资金" },
			{ "occupy_margin", "保证金占用" }, { "risk_degree", "风险度" } };

	BillHandler(BillActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		if (response.getErrorNo() != 0) {
			StringUtils.showToast(response.getErrorInfo());
		} else if (response.getFunctionId() == 1510) {
			StringUtils.showToast("账单已确认");
			activity.confirmButton.setEnabled(false);
		} else {
			// Every successful answer that is not 1510 lands here and is parsed as the statement.
			RequestPacket bill = new RequestPacket(response.getData());
			StringBuilder html = new StringBuilder("<table border=\"1\">");
			for (int i = 0; i < bill.getRowCount(); i++) {
				bill.setIndex(i);
				html.append("<tr>");
				for (String[] column : COLUMNS) {
					if (bill.getString(column[0]) != null) {
						html.append("<td>").append(column[1]).append("：").append(bill.getString(column[0])).append("</td>");
					}
				}
				html.append("</tr>");
			}
			html.append("</table>");
			// A null base URL loads the built string as a standalone page, replacing whatever
			// statement was shown before.
			activity.contentsWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
			// An answer with zero rows leaves an empty table and keeps confirm off, so only a
			// statement with rows can be confirmed.
			activity.confirmButton.setEnabled(bill.getRowCount() > 0);
		}
	}
}
