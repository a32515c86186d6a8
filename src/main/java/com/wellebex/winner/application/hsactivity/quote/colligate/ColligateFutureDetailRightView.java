package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;

/**
 * The futures totals panel: volume, amount, last, bid/ask volume, previous settlement, the outer
 * and inner fields (limit prices, or the outer/inner volumes), settlement, open interest and its change.
 */
public class ColligateFutureDetailRightView extends ColligateInfoPanel {
	final TextView volumeText, turnoverText, newPriceText, buyVolumeText, sellVolumeText, prevSettlementText,
			outerText, innerText, settlementPriceText, openInterestText, interestChangeText;
	int volumeUnit = 1;

	public ColligateFutureDetailRightView(Context context, StockInfo stock) {
		super(context, stock);
		volumeText = field("成交量");
		turnoverText = field("额(万)");
		newPriceText = field("最新");
		buyVolumeText = field("委买");
		sellVolumeText = field("委卖");
		prevSettlementText = field("昨结");
		outerText = field("外盘/涨停");
		innerText = field("内盘/跌停");
		settlementPriceText = field("结算");
		openInterestText = field("持仓");
		interestChangeText = field("日增");
	}

	/** Shows the detail's volumes, settlement and open interest (on the UI thread). */
	void update(StockFilter detail) {
		post(new FutureDetailRightRefresher(this, detail, stockInfo));
	}

	/** Shows a realtime quote (on the UI thread). */
	void update(StockRealtimePacket quote) {
		post(new FutureDetailRightQuoteRefresher(this, quote, stockInfo));
	}
}
