package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet CreditStockCheckPacket: the risk-agreement check of a credit holder account (function 262). */
public class CreditStockCheckPacket extends TablePacket {
	public CreditStockCheckPacket() {
		super(112, 262);
	}

	public CreditStockCheckPacket(byte[] data) {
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
