package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Horizontal swipes on the trade home: to the left opens the next function, to the right the
 * previous one.
 */
final class TradeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private final TradeMainActivity activity;

	TradeGestureListener(TradeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
		if (start == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
		return end.getX() < start.getX() ? TradeMainActivity.showNextPage(activity)
				: TradeMainActivity.showPreviousPage(activity);
	}
}
