package com.wellebex.sdk.core.model.packet.trade.gold;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet GoldEntrustRequest: the deposit ("01") or withdrawal ("02") requests between two dates, "yyyyMMdd" (function 28601); also the entrust of one (28602). */
public class GoldEntrustRequest extends RequestPacket {
	public GoldEntrustRequest() {
		super(103, 28601);
	}

	public void setEntrustType(String value) {
		setParam("entrust_type", value);
	}

	public void setBeginDate(String value) {
		setParam("start_date", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}

	public void setBankNo(String value) {
		setParam("bank_no", value);
	}

	public void setBankAccount(String value) {
		setParam("bank_account", value);
	}

	public void setBalance(String value) {
		setParam("occur_balance", value);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}
}
