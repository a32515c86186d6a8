package com.wellebex.winner.core.function;

import com.wellebex.winner.model.MenuItem2;

/**
 * A function of a trade menu: a menu item with the function code it queries ("main-sub", e.g.
 * "403" or "305-2") and whether its query takes a date range.
 */
public class TradeFunction extends MenuItem2 {
	private final String functionCode;
	private final boolean dateRange;

	public TradeFunction(String id, String name, String functionCode, boolean dateRange) {
		super(id, name, 0, 0);
		this.functionCode = functionCode;
		this.dateRange = dateRange;
	}

	public String getKey() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFunctionCode() {
		return functionCode;
	}

	public boolean hasDateRange() {
		return dateRange;
	}
}
