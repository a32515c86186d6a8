package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities-lending contracts, or the one of compact_id (function 9056). */
public class LoanContractQueryPacket extends RequestPacket {
	public LoanContractQueryPacket() {
		super(103, 9056);
	}

	public LoanContractQueryPacket(byte[] data) {
		super(data);
	}

	public void setCompactId(String value) {
		setParam("compact_id", value);
	}

	/** The contract number, "" when the answer has no row. */
	public String getCompactId() {
		return getRowCount() == 0 ? "" : getString("compact_id");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getCompactRate() {
		return getString("compact_rate");
	}

	public String getCompactAmount() {
		return getString("compact_amount");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}
}
