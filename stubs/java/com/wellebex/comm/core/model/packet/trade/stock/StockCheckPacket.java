package com.wellebex.comm.core.model.packet.trade.stock;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet StockCheckPacket: the check whether the risk agreement of a holder account ("exchange type,holder account") is signed (function 262). */
public class StockCheckPacket extends TablePacket {
	public StockCheckPacket() {
		super(103, 262);
	}

	public StockCheckPacket(byte[] data) {
		super(data);
	}

	public void setAccountKey(String value) {
		setParam("account_key", value);
	}

	public String getSignFlag() {
		return getString("sign_flag");
	}

	public String getMessage() {
		return getString("message");
	}

	public String getForbiddenFlag() {
		return getString("forbidden_flag");
	}
}
