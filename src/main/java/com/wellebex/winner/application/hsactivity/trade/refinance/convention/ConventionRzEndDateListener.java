/*
 * Click handler for a date field of ConventionRzActivity: whatever view is clicked, it asks that
 * activity to open its date picker for the end date.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class ConventionRzEndDateListener implements View.OnClickListener {
	final ConventionRzActivity activity;
	
	ConventionRzEndDateListener(ConventionRzActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.showDatePicker(DateConstants.end_date);
	}

}
