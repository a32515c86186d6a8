package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

/** Answers of the bond repo screen's own queries, handled as BondMessageHandler's. */
final class BondRepurchaseMessageHandler extends BondMessageHandler {
	BondRepurchaseMessageHandler(BondRepurchaseActivity activity) {
		super(activity);
	}

	@Override
	void toPage(ResponseMessage response) {
		((BondRepurchaseActivity) activity).handleResponse(response);
	}
}
