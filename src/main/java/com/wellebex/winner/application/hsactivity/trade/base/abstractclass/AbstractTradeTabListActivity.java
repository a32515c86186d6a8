package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.shybk.R;

/**
 * A configurable page with a row of tabs (trade_tab_bar) over a list (android:list). addTab adds
 * a tab; a tap on it selects it and calls onTabChanged with its tag.
 */
public abstract class AbstractTradeTabListActivity extends AbstractTradePage {
	protected PopupWindow leftPopup;
	protected PopupWindow rightPopup;
	private LinearLayout tabBar;
	private ListView listView;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_tab_list_activity);
		tabBar = (LinearLayout) findViewById(R.id.trade_tab_bar);
		listView = (ListView) findViewById(android.R.id.list);
	}

	/** Adds a tab with the text and tag; returns its view. */
	protected View addTab(String text, Object tag) {
		Button tab = new Button(this);
		tab.setText(text);
		tab.setTag(tag);
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (int i = 0; i < tabBar.getChildCount(); i++) {
					tabBar.getChildAt(i).setSelected(tabBar.getChildAt(i) == view);
				}
				onTabChanged(view.getTag());
			}
		});
		tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return tab;
	}

	/** Shows the tab bar when there is more than one tab. */
	protected void updateTabs() {
		tabBar.setVisibility(tabBar.getChildCount() > 1 ? View.VISIBLE : View.GONE);
	}

	protected void hideTabBar() {
		tabBar.setVisibility(View.GONE);
	}

	protected void onTabChanged(Object tag) {
	}

	protected void setItemAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	protected void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	protected void dismissPopups() {
		if (leftPopup != null) leftPopup.dismiss();
		if (rightPopup != null) rightPopup.dismiss();
	}

	/** Leaves the page. */
	public void goBack() {
		finish();
	}
}
