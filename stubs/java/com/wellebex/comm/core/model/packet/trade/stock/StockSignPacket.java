package com.wellebex.comm.core.model.packet.trade.stock;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet StockSignPacket: the signing of the risk-warning agreement of a holder account (function 264). */
public class StockSignPacket extends TablePacket {
	public StockSignPacket() {
		super(103, 264);
	}

	public StockSignPacket(byte[] data) {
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
}
