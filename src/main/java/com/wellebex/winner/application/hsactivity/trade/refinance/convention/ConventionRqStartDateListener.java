/*
 * Click handler for a date field of ConventionRqActivity: whatever view is clicked, it asks that
 * activity to open its date picker for the start date.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

final class ConventionRqStartDateListener implements View.OnClickListener {
	final ConventionRqActivity activity;
	
	ConventionRqStartDateListener(ConventionRqActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.showDatePicker(DateConstants.start_date);
	}

}
