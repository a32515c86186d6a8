package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * The purchase screen's handler for the answers of its requests.
 */
final class ShengouResultHandler extends FundActivityHandler {
	ShengouResultHandler(FundShengouActivity activity) {
		super(activity);
	}
}
