package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

/**
 * The history page's search button queries the range again; a date field opens its date picker.
 */
final class HistoryClickListener implements View.OnClickListener {
	private final WinnerTradeHistroyPage page;

	HistoryClickListener(WinnerTradeHistroyPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.trade_histroy_search) {
			page.refresh();
		} else {
			page.showDatePicker((EditText) view);
		}
	}
}
