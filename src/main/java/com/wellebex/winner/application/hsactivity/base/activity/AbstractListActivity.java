package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;

/**
 * A page with one plain list (id "list" in its layout): the page binds its adapter, gets its row
 * taps in onItemClick and sorts through the sort hooks.
 */
public abstract class AbstractListActivity extends AbstractActivity {
	/** Descending, as the quote server reads a sort order of 0. */
	protected static final short defaultSortOrder = 0;
	/** The row the list shows first after a rebuild. */
	protected int selectionIndex;

	public final ListView getMainListView() {
		return (ListView) findViewById(R.id.list);
	}

	/** Shows the adapter's rows; a tap on a row goes to onItemClick. */
	protected final void bindAdapter(ListAdapter adapter) {
		final ListView list = getMainListView();
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, pos, id) -> onItemClick(list, view, pos, id));
	}

	/** Whether the list loads its next page on scrolling; the plain list shows all its rows. */
	protected boolean isScrollPagingEnabled() {
		return false;
	}

	protected AbsListView.OnScrollListener getScrollListener() {
		return null;
	}

	protected View.OnKeyListener getKeyListener() {
		return null;
	}

	protected View.OnTouchListener getTouchListener() {
		return null;
	}

	protected abstract int getRowCount();

	protected abstract void onItemClick(ListView l, View view, int pos, long id);

	protected abstract void setSortType(short sortValue);

	protected abstract void setSortOrder(short sortValue);
}
