package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

import java.util.ArrayList;

/**
 * A row of tabs, one TextView per title. A tap goes to the presenter; when it accepts, the tab is
 * the selected one. Mode 0 draws the tabs flat, other modes as buttons. The pages' "extra" tab
 * indexes (a "more" tab that opens a menu, an edit button) are drawn as buttons.
 */
public class TabBarView extends LinearLayout implements View.OnClickListener {
	private int mode;
	private Handler handler;
	private BlockActivityPresenter presenter;

	public TabBarView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setTabs(String[] titles, BlockActivityPresenter presenter) {
		setTabsWithWidths(titles, presenter, null);
	}

	public void setTabsWithWidths(String[] titles, BlockActivityPresenter presenter, ArrayList<Integer> extraTabs) {
		this.presenter = presenter;
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(6, 12, 6, 12);
			if (mode != 0 || extraTabs != null && extraTabs.contains(i)) tab.setBackgroundResource(android.R.drawable.btn_default);
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			addView(tab, params);
		}
		if (titles.length > 0) getChildAt(0).setSelected(true);
	}

	/** Selects the tab at the index, as a tap the presenter accepted would. */
	public void selectTab(int index) {
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
	}

	@Override
	public void onClick(View view) {
		if (presenter != null && presenter.onTabClick(view)) {
			for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i) == view);
		}
	}
}
