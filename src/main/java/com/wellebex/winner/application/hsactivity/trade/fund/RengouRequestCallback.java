/*
 * Bridges FundRequestManager to FundRengouActivity.submitOrder, passing its extra parameter
 * unchanged: "" normally, "1" once the risk warning is accepted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Sends the subscription of FundRengouActivity.
 */
final class RengouRequestCallback implements FundRequestManager.Callback {
	private final FundRengouActivity activity;

	RengouRequestCallback(FundRengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void submit(String extraParam) {
		activity.submitOrder(extraParam);
	}
}
