package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

/** Hands the form's latest code-query reply to the form on the main thread. */
final class ResponseRunnable implements Runnable {
	final ResponseHandler handler;

	ResponseRunnable(ResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.searchActivity.handleProductQuery(handler.response);
	}
}
