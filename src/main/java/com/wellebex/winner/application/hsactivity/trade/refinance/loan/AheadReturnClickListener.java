package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class AheadReturnClickListener implements View.OnClickListener {
	final LoanAheadReturnActivity activity;

	AheadReturnClickListener(LoanAheadReturnActivity loanaheadreturnactivity) {
		activity = loanaheadreturnactivity;
	}

	@Override
	public final void onClick(View arg0) {
		// Picks the return date (it called setQueryType, which opens nothing: C3).
		activity.showDatePicker(DateConstants.date);
	}
}
