package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;

/**
 * Base of the handler classes that configurable pages build by reflection: holds the page.
 */
public abstract class TradeBusiness {
	private final AbstractTradePage page;

	public TradeBusiness(AbstractTradePage page) {
		this.page = page;
	}

	public AbstractTradePage getPage() {
		return page;
	}

	public Context getContext() {
		return page;
	}

	/** The page's handler, to send requests whose answers the page hands on. */
	public Handler getHandler() {
		return page.responseHandler;
	}
}
