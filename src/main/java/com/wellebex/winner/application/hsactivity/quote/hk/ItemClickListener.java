package com.wellebex.winner.application.hsactivity.quote.hk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.LoginHelper;

/**
 * Opens the detail screen for the H stock of a tapped AH row. First it hands the current page's H
 * quotes to WinnerApplication as the stock list.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final AHView view;
	
	ItemClickListener(AHView ahView) {
		this.view = ahView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		StockInfo stock = this.view.adapter.getItem((int) id).getHStock();
		WinnerApplication.getInstance().setStockList(this.view.hPrices);
		LoginHelper.openColligate((Activity) this.view.getContext(), stock);
	}
}
