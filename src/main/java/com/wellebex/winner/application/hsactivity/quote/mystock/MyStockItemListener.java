/*
 * Handles a tap on a my-stocks row. It stores the tapped position on the activity and adds the
 * row's stock, rebuilt from its code and code type, to the config manager's recent stocks.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;

/**
 * A tap on a my-stocks row selects it and records the stock as recently viewed.
 */
final class MyStockItemListener implements AdapterView.OnItemClickListener {
	final MyStockActivity activity;

	MyStockItemListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedPosition = position;
		// The list's items must be QuoteCallback instances; any other item type makes this cast
		// throw.
		QuoteCallback stock = (QuoteCallback) parent.getItemAtPosition(position);
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new Stock(stock.getCode(), stock.getCodeType()));
	}
}
