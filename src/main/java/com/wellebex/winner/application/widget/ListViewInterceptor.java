/*
 * Drag state lives in dragStart and dragPosition: onInterceptTouchEvent starts a drag on a press
 * over a visible handle, then onTouchEvent handles that gesture's moves and release itself, and
 * the list only scrolls when no drag is running.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;

/**
 * A list whose rows can be dragged by their handle (the view with id dragId): each move onto
 * another row goes to the scroll listener, the drop to the touch listener with the row's first and
 * last positions.
 */
public class ListViewInterceptor extends ListView {
	private ListViewTouchListener touchListener;
	private ListViewScrollListener scrollListener;
	/**
	 * -1 means no drag; otherwise the row where the drag began.
	 */
	private int dragStart = -1;
	private int dragPosition = -1;

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchListener(ListViewTouchListener listener) {
		touchListener = listener;
	}

	public void setScrollListener(ListViewScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			// Children are counted from the first visible row, so position 12 with row 10 at the
			// top is child 2.
			View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			View handle = row == null ? null : row.findViewById(R.id.dragId);
			if (handle != null && handle.getVisibility() == VISIBLE && event.getX() >= handle.getLeft()) {
				dragStart = dragPosition = position;
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragStart < 0) return super.onTouchEvent(event);
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		// Each crossing is reported once: moving from row 3 over 4 to 5 gives onDrag(3, 4), then
		// onDrag(4, 5); gaps keep the last row.
		if (event.getAction() == MotionEvent.ACTION_MOVE && position != INVALID_POSITION && position != dragPosition) {
			if (scrollListener != null) scrollListener.onDrag(dragPosition, position);
			dragPosition = position;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (touchListener != null) touchListener.onDrop(dragStart, dragPosition);
			// Resetting hands the next touches back to the plain list.
			dragStart = dragPosition = -1;
		}
		return true;
	}
}
