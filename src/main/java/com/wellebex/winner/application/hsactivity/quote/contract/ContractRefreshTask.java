package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.sdk.network.packet.body.quote.CompareUpdate;

/**
 * Runs on the UI thread. It does nothing unless the update contains this contract.
 */
final class ContractRefreshTask implements Runnable {

	@Override
	public final void run() {
		if (result.locateStock(activity.contractInfo.getCodeInfo())) {
			activity.contractInfo.setPriceInfo(result.getPrice());
		}
	}

	ContractRefreshTask(ContractActivity a, CompareUpdate r) {
		activity = a;
		result = r;
	}

	final ContractActivity activity;
	final CompareUpdate result;
}
