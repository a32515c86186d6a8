package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.core.function.TradeFunction;

/**
 * A tap on a function of the trade home: the page handles its own ids (logout), any other opens
 * the function's page with its name as title.
 */
final class TabItemClickListener implements AdapterView.OnItemClickListener {
	private final TradeMainActivity activity;

	TabItemClickListener(TradeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradeFunction function = (TradeFunction) parent.getItemAtPosition(position);
		if (!activity.handleMenuItemClick(view, function)) {
			activity.openPage(function.getKey(), function.getName());
		}
	}
}
