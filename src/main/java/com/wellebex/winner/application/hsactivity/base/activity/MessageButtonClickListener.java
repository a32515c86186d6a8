/*
 * A click listener that opens the messages page through ActivityNavigator from the activity it
 * holds, whichever view was tapped.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * The title bar's message button opens the messages page "1-22".
 */
final class MessageButtonClickListener implements View.OnClickListener {
	private final AbstractActivity activity;

	MessageButtonClickListener(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The page id is fixed, so the view is not read.
		ActivityNavigator.openPage(activity, "1-22");
	}
}
