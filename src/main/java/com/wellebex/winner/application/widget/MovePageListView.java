package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The list of a quote page: an upward fling past the end of the list asks its listener for the
 * next page, a downward fling at the top for the previous one.
 */
public class MovePageListView extends ListView {
	private PageMoveListener pageMoveListener;
	private QuoteListAdapter quoteAdapter;
	private float downY;

	public MovePageListView(Context context) {
		super(context);
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageMoveListener(PageMoveListener listener) {
		pageMoveListener = listener;
	}

	/** Shows the adapter's rows; the page reads it back with getQuoteAdapter. */
	public void bindAdapter(QuoteListAdapter adapter) {
		quoteAdapter = adapter;
		setAdapter(adapter);
	}

	public QuoteListAdapter getQuoteAdapter() {
		return quoteAdapter;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && pageMoveListener != null) {
			float moved = event.getY() - downY;
			if (moved < -getHeight() / 4f && getLastVisiblePosition() >= getCount() - 1) {
				pageMoveListener.onNextPage();
			} else if (moved > getHeight() / 4f && getFirstVisiblePosition() == 0) {
				pageMoveListener.onPreviousPage();
			}
		}
		return super.onTouchEvent(event);
	}
}
