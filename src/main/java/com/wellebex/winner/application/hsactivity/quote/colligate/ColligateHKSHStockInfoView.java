package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.protocol.packet.model.util.UnitUtils;
import com.wellebex.winner.model.StockInfo;

/** The indicators panel of a Shanghai-HK connect stock: P/E, P/B, EPS, BPS, dividend yield, 52-week high/low, outer/inner. */
public class ColligateHKSHStockInfoView extends ColligateInfoPanel {
	final TextView peRatioText, pbRatioText, epsText, netAssetsText, dividendYieldText, yearHighText, yearLowText,
			outerVolumeText, innerVolumeText;
	long outerVolume, innerVolume;
	int volumeUnit = 1;

	public ColligateHKSHStockInfoView(Context context, StockInfo stock) {
		super(context, stock);
		peRatioText = field("市盈");
		pbRatioText = field("市净");
		epsText = field("每股收益");
		netAssetsText = field("每股净资产");
		dividendYieldText = field("股息率");
		yearHighText = field("52周高");
		yearLowText = field("52周低");
		outerVolumeText = field("外盘");
		innerVolumeText = field("内盘");
	}

	/** Shows the detail's indicators and its outer and inner volumes in hands (on the UI thread). */
	void update(StockFilter detail) {
		outerVolume = detail.getOuterVolume();
		innerVolume = detail.getInnerVolume();
		volumeUnit = Math.max(1, UnitUtils.getHandSize(stockInfo.getCode()));
		post(new HKSHStockInfoRefresher(this, detail, stockInfo));
	}
}
