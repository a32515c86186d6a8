package com.wellebex.api.comm.packet.biz.trade;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet GuaranteeEntrustPacket: a collateral transfer between the ordinary and
 * the margin account (function 717), "transfer_direction" "1" in, "2" back.
 */
public class GuaranteeEntrustPacket extends MarginRequestPacket {
	public GuaranteeEntrustPacket() {
		super(717);
	}

	public void setSeatNo(String value) {
		setParam("seat_no", value);
	}

	public void setOppositeStockAccount(String value) {
		setParam("opp_stock_account", value);
	}

	public void setOppositeSeatNo(String value) {
		setParam("opp_seat_no", value);
	}

	public void setOppositeCustomerNo(String value) {
		setParam("opp_client_id", value);
	}

	public void setOppositeBranchNo(String value) {
		setParam("opp_branch_no", value);
	}

	public void setOpStation(String value) {
		setParam("op_station", value);
	}

	public void setTransferDirection(String value) {
		setParam("transfer_direction", value);
	}
}
