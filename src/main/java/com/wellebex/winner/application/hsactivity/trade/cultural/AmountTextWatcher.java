/*
 * After every edit of the watched field, copies its whole text, unchanged, into the page's
 * intoAmount field, so the credited amount mirrors the typed one with no conversion or check.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.watcher.AfterTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/** Shows the typed deposit amount as the amount credited. */
class AmountTextWatcher extends AfterTextWatcher {
	private final GoldIntoApplyActivity business;

	AmountTextWatcher(GoldIntoApplyActivity business) {
		this.business = business;
	}

	@Override
	public void afterTextChanged(Editable s) {
		business.getEntrustPage().setEntrustValue(DateConstants.intoAmount, s.toString());
	}
}
