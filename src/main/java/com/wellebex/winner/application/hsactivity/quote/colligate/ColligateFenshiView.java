package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;

/**
 * The chart panel of the stock detail screen: the minute chart, whose compared stock's updates it
 * takes. dkChart is the K-line chart shown instead when showMinuteChart is off; none is in the
 * build, so it stays null.
 */
public class ColligateFenshiView extends FenshiMainView {
	final FenshiView minuteChart = getChart();
	FenshiView dkChart;
	boolean showMinuteChart = true;
	/** The cursor's point, copied from the shown chart. */
	int currentIndex;

	public ColligateFenshiView(Context context) {
		super(context);
	}

	/** Gives an update of the compared stock to the shown chart (on the UI thread). */
	void updateCompare(CompareUpdate quote, QuoteCallback compared) {
		post(new FenshiRefresher(this, quote, compared));
	}
}
