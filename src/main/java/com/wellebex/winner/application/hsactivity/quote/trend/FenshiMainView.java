package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The intraday chart panel: a line with the cursor's price and average above the FenshiView.
 */
public class FenshiMainView extends LinearLayout {
	final FenshiView chart;
	final TextView priceInfo;
	private boolean averageLineVisible = true;
	/** The height of the price part of the chart, in pixels. */
	int priceChartHeight;

	public FenshiMainView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		priceInfo = new TextView(context);
		addView(priceInfo);
		chart = new FenshiView(context);
		chart.setMainView(this);
		addView(chart, new LayoutParams(LayoutParams.FILL_PARENT, 360));
	}

	public FenshiView getChart() {
		return chart;
	}

	/** Shows the cursor's price and, while the average line shows, its average. */
	void updatePriceInfo(String price, String average, float prevClose) {
		priceInfo.setText("价 " + price + (averageLineVisible && average != null ? "  均 " + average : ""));
	}

	void setAverageLineVisible(boolean visible) {
		averageLineVisible = visible;
	}

	void setExtendedMode(boolean extended) {
		priceInfo.setTextColor(extended ? 0xFFC0C0C0 : 0xFFFFFFFF);
	}

	void setPriceChartHeight(int height) {
		priceChartHeight = height;
	}
}
