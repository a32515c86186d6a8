package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The snapshot button: asks the day's new-third-market orders (333), whose names (1039) then open
 * the choice of an order; ignored while a query is waiting.
 */
final class QuoteQueryClickListener implements View.OnClickListener {
	private final ShareTransferEachBuyActivity activity;

	QuoteQueryClickListener(ShareTransferEachBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.awaitingEntrustQuery && ShareTransferEachBuyActivity.markAwaitingEntrustQuery(activity)) {
			ThirdMarketEntrustQueryPacket query = new ThirdMarketEntrustQueryPacket();
			query.setQueryType("0");
			TradeRequestSender.queryThirdMarketEntrusts(query, activity.handler, false);
		}
	}
}
