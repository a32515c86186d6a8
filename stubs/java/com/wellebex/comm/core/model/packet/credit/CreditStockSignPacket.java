package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet CreditStockSignPacket: the risk-agreement signing of a credit holder account (function 264). */
public class CreditStockSignPacket extends TablePacket {
	public CreditStockSignPacket() {
		super(112, 264);
	}

	public CreditStockSignPacket(byte[] data) {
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
