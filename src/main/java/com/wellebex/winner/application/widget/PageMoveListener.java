package com.wellebex.winner.application.widget;

/**
 * Told by a MovePageListView when the user turns the page.
 */
public interface PageMoveListener {
	void onNextPage();

	void onPreviousPage();
}
