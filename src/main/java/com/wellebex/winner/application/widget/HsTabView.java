package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A row of tabs, each named by a text resource. Selecting one tells the TabSwitchListener.
 */
public class HsTabView extends LinearLayout {
	private TabSwitchListener listener;

	public HsTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setTabSwitchListener(TabSwitchListener listener) {
		this.listener = listener;
	}

	/** Adds a tab; contentId is the view it shows, shared by the tabs here. */
	public void addTab(int textResId, int contentId) {
		Button tab = new Button(getContext());
		tab.setText(textResId);
		tab.setTag(textResId);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setCurrentTab(indexOfChild(view));
			}
		});
		addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setCurrentTab(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
		if (listener != null) listener.selectMoneyType((Integer) getChildAt(index).getTag());
	}

	public void hideTabBar() {
		setVisibility(GONE);
	}
}
