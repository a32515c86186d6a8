package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.ArrayList;

/**
 * The answer of the delisted board's block request: its stocks are cached under the shown market
 * and its first page is listed.
 */
final class ExitMarketListener extends TradeResponseHandler {
	private final ExitMarketStockActivity activity;

	ExitMarketListener(ExitMarketStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (response.getRequestId() != activity.getCurrentRequest()) return;
		QuotePacket data = new QuotePacket(response.getBody());
		ArrayList<QuoteCallback> stocks = new ArrayList<QuoteCallback>();
		for (int i = 0; i < data.getRecordCount(); i++) stocks.add(data.getRecord(i).getCodeInfo());
		activity.stockCache.put(activity.currentMarket, stocks);
		activity.requestQuoteData();
	}
}
