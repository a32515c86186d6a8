package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.base.refresh.RefreshHelper;

/**
 * A list that loads its pages through a RefreshHelper: a "more" footer loads the next page while
 * loading more is on (setRefreshMode); it waits for onRefreshComplete before the next one.
 */
public class PullToRefreshListView extends ListView {
	private RefreshHelper helper;
	private final Button more;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		more = new Button(context);
		more.setText("加载更多");
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (helper != null) {
					more.setEnabled(false);
					helper.loadNextPage();
				}
			}
		});
		addFooterView(more);
	}

	public void setRefreshHelper(RefreshHelper helper) {
		this.helper = helper;
	}

	/** what is the page being loaded (1 first, 2 next); pullUp offers loading more (no pull-down here). */
	public void setRefreshMode(int what, boolean pullDown, boolean pullUp) {
		more.setVisibility(pullUp ? VISIBLE : GONE);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/** A page arrived: the footer is ready for the next one. */
	public void onRefreshComplete() {
		more.setEnabled(true);
	}
}
