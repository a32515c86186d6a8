package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.protocol.ProtocolQuoteQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

/** The deal-confirmation pages' pick: a row of the posted quotes fills the order form (code, price, amount). */
final class QuoteFill {
	private QuoteFill() {
	}

	/** Names the form's fields for shares; available is the side's amount label. */
	static void labels(TradeEntrustMainView form, String available) {
		form.setCodeLabel("股份代码");
		form.setNameLabel("股份名称");
		form.setAvailableLabel(available);
	}

	/** The query of the quotes posted on the board with the given entrust props (6177). */
	static ProtocolQuoteQueryPacket query(String props) {
		ProtocolQuoteQueryPacket query = new ProtocolQuoteQueryPacket();
		query.setExchangeType("9");
		query.setEntrustProps(props);
		return query;
	}

	/** The order (13019) of the form with the entrust prop, dealing against the agreement number. */
	static ProtocolEntrustPacket order(TradeEntrustMainView form, String prop, String quoteNo) {
		ProtocolEntrustPacket order = new ProtocolEntrustPacket();
		order.setExchangeType(form.getExchangeType());
		order.setStockCode(form.getStockCode());
		order.setEntrustPrice(form.getPrice());
		order.setEntrustAmount(form.getAmount());
		order.setStockAccount(form.getStockAccount());
		order.setEntrustProp(prop);
		order.setParam("dfydh", quoteNo);
		return order;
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
