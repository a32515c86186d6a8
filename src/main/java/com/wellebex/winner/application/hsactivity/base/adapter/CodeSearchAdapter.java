package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.CodeItem;

import java.util.Map;

/**
 * The drop-down of a code field: the texts "code-name", and the items behind them by key.
 */
public class CodeSearchAdapter extends ArrayAdapter<String> {
	private final Map<String, ?> items;

	public CodeSearchAdapter(Context context, Map<String, ?> items, String[] texts) {
		super(context, android.R.layout.simple_dropdown_item_1line, texts);
		this.items = items;
	}

	/** The item whose code is the text, or the text's part before "-"; null when none is. */
	public CodeItem findItem(String text) {
		String code = text.split("-")[0].trim();
		for (Object item : items.values()) {
			if (((CodeItem) item).getCode().equalsIgnoreCase(code)) {
				return (CodeItem) item;
			}
		}
		return null;
	}
}
