package com.wellebex.winner.application.widget;

/**
 * Told by a ListViewInterceptor when a dragged row is dropped.
 */
public interface ListViewTouchListener {
	void onDrop(int from, int to);
}
