package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.winner.model.StockInfo;

/** The futures book panel: ask and bid price and volume, and the average (or previous settlement) price. */
public class ColligateFutureDetailDownView extends ColligateInfoPanel {
	final TextView askPriceText, askVolumeText, bidPriceText, bidVolumeText, referencePriceText;

	public ColligateFutureDetailDownView(Context context, StockInfo stock) {
		super(context, stock);
		askPriceText = field("卖价");
		askVolumeText = field("卖量");
		bidPriceText = field("买价");
		bidVolumeText = field("买量");
		referencePriceText = field("均价");
	}

	/** Shows the detail's book (on the UI thread). */
	void update(StockFilter detail) {
		post(new FutureDetailDownRefresher(this, detail, stockInfo));
	}

	/** Shows a realtime quote (on the UI thread). */
	void update(StockRealtimePacket quote) {
		post(new FutureDetailDownQuoteRefresher(this, quote, stockInfo));
	}
}
