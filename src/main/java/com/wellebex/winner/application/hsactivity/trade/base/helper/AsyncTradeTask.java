package com.wellebex.winner.application.hsactivity.trade.base.helper;

import android.content.Context;

/**
 * A trade step that runs after a request; onPostExecute runs on the main thread when it is done.
 */
public abstract class AsyncTradeTask {
	protected final Context context;

	public AsyncTradeTask(Context context) {
		this.context = context;
	}

	protected void onPostExecute() {
	}
}
