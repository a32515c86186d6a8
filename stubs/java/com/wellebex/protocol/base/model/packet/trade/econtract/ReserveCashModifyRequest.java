package com.wellebex.protocol.base.model.packet.trade.econtract;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to set the reserved cash (function 28597 in the stand-in).
 */
public class ReserveCashModifyRequest extends DataPacket {
	public ReserveCashModifyRequest() {
		super(28597);
	}

	public void setReserveFund(String value) {
		setParam("reserve_fund", value);
	}
}
