package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.winner.model.StockInfo;

/** A list row that shows one stock; subclasses bind its code, name and prices. */
public abstract class BaseStockView extends LinearLayout {
	public BaseStockView(Context context) {
		super(context);
	}

	public abstract void setData(StockInfo data);
}
