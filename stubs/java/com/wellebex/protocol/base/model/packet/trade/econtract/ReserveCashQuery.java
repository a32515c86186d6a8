package com.wellebex.protocol.base.model.packet.trade.econtract;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK query of the cash reserved for the cash-management contract
 * (function 28596 in the stand-in): reserve_fund and modify_time.
 */
public class ReserveCashQuery extends DataPacket {
	public ReserveCashQuery() {
		super(28596);
	}

	public ReserveCashQuery(byte[] data) {
		super(data);
	}

	public String getReserveFund() {
		return getString("reserve_fund");
	}

	public String getModifyTime() {
		return getString("modify_time");
	}
}
