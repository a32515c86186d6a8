package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Touches on the chart: a tap in the plot puts the cursor on that minute (a tap away from a shown
 * cursor removes it); dragging the cursor moves it.
 */
final class FenshiGestureListener extends GestureDetector.SimpleOnGestureListener {
	final FenshiView view;

	FenshiGestureListener(FenshiView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (view.hasSelection() && !view.isInsideHitArea(e.getX(), e.getY())) {
			view.selectedIndex = 0;
		} else if (view.isInsidePlot(e.getX(), e.getY())) {
			view.selectedIndex = Math.max(1, view.getIndexAt(e.getX()));
		}
		view.invalidate();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
		if (!view.hasSelection())
			return false;
		view.selectedIndex = Math.max(1, view.getIndexAt(e2.getX()));
		view.invalidate();
		return true;
	}
}
