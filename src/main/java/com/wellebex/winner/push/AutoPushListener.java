package com.wellebex.winner.push;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

import java.util.List;

/**
 * A page that takes push updates (AutoPushManager) of the stocks it lists.
 */
public interface AutoPushListener {
	List<QuoteCallback> getPushStocks();

	void onPushUpdate(CompareUpdate update);
}
