/*
 * Runs on the UI thread through runOnUiThread. It copies the new price from a push update into
 * contractInfo when that update's records contain the contract's code.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

final class ContractRefreshTask implements Runnable {

	@Override
	public final void run() {
		if (result.locateStock(activity.contractInfo.getCodeInfo())) {
			activity.contractInfo.setNewPrice(result.getNewPrice());
		}
	}

	ContractRefreshTask(ContractActivity a, CompareUpdate r) {
		activity = a;
		result = r;
	}

	final ContractActivity activity;
	final CompareUpdate result;
}
