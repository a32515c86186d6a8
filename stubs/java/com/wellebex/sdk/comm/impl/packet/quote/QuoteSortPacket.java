package com.wellebex.sdk.comm.impl.packet.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.QuoteCallback;

import java.util.List;

/**
 * Stands in for the maker's SDK ranking request: the quote list function (5009, or the one
 * setRequestId names) of a market ("market_type"), sorted by a sort field id ("sort_field") in a
 * direction ("sort_order", 0 descending) from "start"; a callback names a block ("block"), a list
 * of callbacks the stocks to rank. The answer carries all quote fields.
 */
public class QuoteSortPacket extends RequestPacket {
	public QuoteSortPacket() {
		super(0, 5009);
	}

	public void setFunctionNo(int marketType) {
		setParam("market_type", String.valueOf(marketType & 0xFFFF));
	}

	public void setSortKey(short sortFieldId) {
		setParam("sort_field", String.valueOf(sortFieldId & 0xFFFF));
	}

	public void setSortDirection(short order) {
		setParam("sort_order", String.valueOf(order));
	}

	public void setStartPos(int start) {
		setParam("start", String.valueOf(start));
	}

	public void setDataType(byte type) {
	}

	public void setExtraParams(byte[] fields) {
	}

	public void setCallback(QuoteCallback block) {
		setParam("block", block.getCode());
	}

	public void setCallbacks(List<QuoteCallback> stocks) {
		StringBuilder list = new StringBuilder();
		for (QuoteCallback stock : stocks) list.append(list.length() > 0 ? "," : "").append(stock.getCode());
		setParam("codes", list.toString());
	}

	public void setRequestId(int functionId) {
		setFunctionId(functionId);
	}
}
