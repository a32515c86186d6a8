/*
 * Bridges FundRequestManager to FundShengouActivity.submitOrder, passing its extra parameter
 * unchanged: "" normally, "1" once the risk warning is accepted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Sends the purchase of FundShengouActivity.
 */
final class ShengouRequestCallback implements FundRequestManager.Callback {
	private final FundShengouActivity activity;

	ShengouRequestCallback(FundShengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void submit(String extraParam) {
		activity.submitOrder(extraParam);
	}
}
