/*
 * When accounts finish loading, loads the form's account adapter once; the view's adapterLoaded
 * flag stops later callbacks from loading it again.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.quotecell.AccountLoadListener;

final class AdapterRefreshListener implements AccountLoadListener {
	final PriceEntrustView view;

	AdapterRefreshListener(PriceEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onAccountsLoaded() {
		if (!view.adapterLoaded) {
			view.adapterLoaded = true;
			view.loadAccountAdapter();
		}
	}
}
