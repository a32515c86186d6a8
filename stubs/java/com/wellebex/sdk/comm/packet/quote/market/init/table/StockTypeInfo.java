package com.wellebex.sdk.comm.packet.quote.market.init.table;

/**
 * Stands in for the maker's SDK code type entry of the quote init data: its name and the unit
 * its prices come in (1/unit; the stand-in's AH list gives whole prices).
 */
public class StockTypeInfo {
	public String name;
	public short unit = 1;
}
