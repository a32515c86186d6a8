package com.wellebex.sdk.core.packet.data.trade.fund;

/** Stands in for the maker's SDK fund subscription in the offering period (认购): FundPurchasePacket's request under function 7401. */
public class FundSubscribePacket extends FundPurchasePacket {
	public FundSubscribePacket() {
		super(7401);
	}

	public FundSubscribePacket(byte[] data) {
		super(data);
	}
}
