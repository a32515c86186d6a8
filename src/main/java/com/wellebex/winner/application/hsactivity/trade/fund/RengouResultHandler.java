package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * The subscription screen's handler for the answers of its requests.
 */
final class RengouResultHandler extends FundActivityHandler {
	RengouResultHandler(FundRengouActivity activity) {
		super(activity);
	}
}
