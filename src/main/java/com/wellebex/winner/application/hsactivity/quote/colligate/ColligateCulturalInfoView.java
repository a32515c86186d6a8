package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;

/** The detail panel of a cultural product: last, market value, turnover, change, volume, amount, outer/inner, bid/ask, total shares. */
public class ColligateCulturalInfoView extends ColligateInfoPanel {
	final TextView newPriceText, marketValueText, turnoverRateText, priceChangeText, volumeText, amountText,
			changePercentText, outerVolumeText, innerVolumeText, buyVolumeText, sellVolumeText, totalSharesText;
	final int amountUnit = 10000;
	final int volumeUnit = 1;
	float totalShares, circulatingShares, marketValue;
	long outerVolume, innerVolume;

	public ColligateCulturalInfoView(Context context, StockInfo stock) {
		super(context, stock);
		newPriceText = field("最新");
		marketValueText = field("市值");
		turnoverRateText = field("换手");
		priceChangeText = field("涨跌");
		volumeText = field("成交量");
		amountText = field("额(万)");
		changePercentText = field("涨幅");
		outerVolumeText = field("外盘");
		innerVolumeText = field("内盘");
		buyVolumeText = field("委买");
		sellVolumeText = field("委卖");
		totalSharesText = field("总份额");
	}

	/** Keeps the detail's share count (field 14, in 10 000) and outer and inner volumes. */
	void update(StockFilter detail) {
		String shares = detail.getString("14");
		totalShares = circulatingShares = shares == null ? 0 : Float.parseFloat(shares) * 10000;
		outerVolume = detail.getOuterVolume();
		innerVolume = detail.getInnerVolume();
	}

	/** Shows a realtime quote (on the UI thread). */
	void update(StockRealtimePacket quote) {
		post(new CulturalInfoRefresher(this, quote, stockInfo));
	}
}
