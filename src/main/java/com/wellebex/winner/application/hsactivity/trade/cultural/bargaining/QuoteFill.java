package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

/** The deal-confirmation pages' pick: a row of the posted quotes fills the order form (code, price, amount). */
final class QuoteFill {
	private QuoteFill() {
	}

	/** Fills the form with the row and gives the row's agreement number. */
	static String fill(TradeEntrustMainView form, RequestPacket quotes, int row) {
		quotes.setIndex(row);
		TradeNormalEntrustView view = (TradeNormalEntrustView) form;
		view.codeEdit.setText(quotes.getString("stock_code"));
		view.priceEdit.setText(quotes.getString("bjsbjg"));
		view.amountEdit.setText(quotes.getString("bjsbsl"));
		return quotes.getString("bjzdydh");
	}

	/** The text of an order's answer: its entrust number, or the error. */
	static String result(RequestPacket answer) {
		String error = answer.getErrorNo();
		if (error == null || error.isEmpty() || "0".equals(error)) {
			return "成交确认成功！ 委托号：" + answer.getString("entrust_no");
		}
		return answer.getErrorInfo();
	}
}
