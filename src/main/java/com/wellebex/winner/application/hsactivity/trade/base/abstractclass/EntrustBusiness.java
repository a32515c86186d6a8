package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;

/**
 * Base of the handler classes that a configurable entrust page builds by reflection (public
 * constructor taking the page): holds the page.
 */
public abstract class EntrustBusiness implements EntrustCallback {
	private final WinnerTradeEntrustPage page;

	public EntrustBusiness(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	public WinnerTradeEntrustPage getEntrustPage() {
		return page;
	}

	public Context getContext() {
		return page;
	}

	/** The page's handler, to send requests whose answers reach handleEvent. */
	public Handler getHandler() {
		return page.responseHandler;
	}
}
