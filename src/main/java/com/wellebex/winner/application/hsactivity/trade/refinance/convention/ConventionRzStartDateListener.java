/*
 * Click handler for a date field of ConventionRzActivity: whatever view is clicked, it asks that
 * activity to open its date picker for the start date.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class ConventionRzStartDateListener implements View.OnClickListener {
	final ConventionRzActivity activity;
	
	ConventionRzStartDateListener(ConventionRzActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.showDatePicker(DateConstants.start_date);
	}

}
