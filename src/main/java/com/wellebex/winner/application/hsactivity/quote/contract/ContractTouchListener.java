/*
 * Forwards every touch on the contract list to the activity's gestureDetector; the detector's
 * result decides whether the event is consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.view.MotionEvent;
import android.view.View;

final class ContractTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

	ContractTouchListener(ContractActivity a) {
		activity = a;
	}

	final ContractActivity activity;
}
