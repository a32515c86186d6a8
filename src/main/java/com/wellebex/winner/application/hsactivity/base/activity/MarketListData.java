package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.Context;

import java.util.List;

/**
 * The markets (or sections) of one tab of a quote page: their names and code types, count of
 * each.
 */
public class MarketListData {
	public final String[] names;
	public final Integer[] codes;
	public final int count;

	public MarketListData(Context context, List<String> names, List<Integer> codes) {
		this.names = names.toArray(new String[0]);
		this.codes = codes.toArray(new Integer[0]);
		this.count = this.names.length;
	}
}
