package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.protocol.packet.model.util.UnitUtils;
import com.wellebex.winner.model.StockInfo;

/** The detail panel of a Hong Kong stock: last, change, volume (hands), amount, outer/inner, bid/ask volume. */
public class ColligateHKStockInfoView extends ColligateInfoPanel {
	final TextView newPriceText, priceChangeText, changePercentText, volumeText, amountText, outerVolumeText,
			innerVolumeText, buyVolumeText, sellVolumeText;
	final int amountUnit = 10000;
	long outerVolume, innerVolume;
	int volumeUnit = 1;

	public ColligateHKStockInfoView(Context context, StockInfo stock) {
		super(context, stock);
		newPriceText = field("最新");
		priceChangeText = field("涨跌");
		changePercentText = field("涨幅");
		volumeText = field("成交量");
		amountText = field("额(万)");
		outerVolumeText = field("外盘");
		innerVolumeText = field("内盘");
		buyVolumeText = field("委买");
		sellVolumeText = field("委卖");
	}

	/** Shows a realtime quote (on the UI thread). */
	void update(StockRealtimePacket quote) {
		post(new HKStockInfoRefresher(this, quote, stockInfo));
	}

	/** Keeps the detail's outer and inner volumes and shows them in hands. */
	void update(StockFilter detail) {
		outerVolume = detail.getOuterVolume();
		innerVolume = detail.getInnerVolume();
		volumeUnit = Math.max(1, UnitUtils.getHandSize(stockInfo.getCode()));
		post(new HKStockTotalsRefresher(this, stockInfo));
	}
}
