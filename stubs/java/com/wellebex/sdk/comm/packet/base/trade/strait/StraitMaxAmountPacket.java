package com.wellebex.sdk.comm.packet.base.trade.strait;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1003): the largest amount an order of the contract, direction and price can have.
 */
public class StraitMaxAmountPacket extends StraitOrderPacket {
	public StraitMaxAmountPacket() {
		super(1003);
	}

	public StraitMaxAmountPacket(byte[] data) {
		super(data);
	}

	public String getMaxAmount() {
		return getString("max_amount");
	}
}
