package com.wellebex.winner.application.widget;

/**
 * Told by a ListViewInterceptor each time a dragged row passes onto another row.
 */
public interface ListViewScrollListener {
	void onDrag(int from, int to);
}
