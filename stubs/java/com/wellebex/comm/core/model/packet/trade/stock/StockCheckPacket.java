package com.wellebex.comm.core.model.packet.trade.stock;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet StockCheckPacket: the check whether the risk agreement of a holder account ("exchange type,holder account") is signed (function 262). */
public class StockCheckPacket extends TablePacket {
	public StockCheckPacket() {
		this(103, 262);
	}

	protected StockCheckPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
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
