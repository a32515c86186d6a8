package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * A configurable trade page: its page info may name a handler class that the page builds by
 * reflection in initHandler (public constructor taking the page), before its content. Answers
 * to responseHandler reach onPacketReceived.
 */
public abstract class AbstractTradePage extends TradeAbstractActivity {
	public TradeResponseHandler responseHandler = new PageResponseHandler(this);

	@Override
	public void initContent(Bundle savedInstanceState) {
		initHandler();
		super.initContent(savedInstanceState);
	}

	protected void initHandler() {
	}

	protected void onPacketReceived(ResponseMessage response) {
	}
}
