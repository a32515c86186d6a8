package com.wellebex.sdk.protocol.packet.data.quote.init.model;

/**
 * Stands in for the maker's SDK per-type quote settings: prices come in units of 1/priceUnit; a futures contract holds contractMultiple units.
 */
public class StockTypeConfig {
	public int priceUnit = 1000;
	public int contractMultiple;
}
