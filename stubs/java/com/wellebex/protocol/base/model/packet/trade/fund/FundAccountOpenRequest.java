package com.wellebex.protocol.base.model.packet.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to open a TA (fund) account for the e-contracts (function
 * 28592 in the stand-in).
 */
public class FundAccountOpenRequest extends DataPacket {
	public FundAccountOpenRequest() {
		super(28592);
	}

	public void setIdKind(String value) {
		setParam("id_kind", value);
	}

	public void setIdNo(String value) {
		setParam("id_no", value);
	}

	public void setTaCode(String value) {
		setParam("ta_code", value);
	}

	public void setCertKind(String value) {
		setParam("cert_kind", value);
	}

	public void setCertNo(String value) {
		setParam("cert_no", value);
	}

	public void setOpenType(String value) {
		setParam("open_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setMobile(String value) {
		setParam("mobile", value);
	}

	public void setClientName(String value) {
		setParam("client_name", value);
	}

	public void setAddress(String value) {
		setParam("address", value);
	}

	public void setEmail(String value) {
		setParam("e_mail", value);
	}

	public void setPhone(String value) {
		setParam("phone", value);
	}

	public void setBirthday(String value) {
		setParam("birthday", value);
	}

	public void setContactAddress(String value) {
		setParam("contact_address", value);
	}

	public void setZipCode(String value) {
		setParam("zipcode", value);
	}

	public void setContactZipCode(String value) {
		setParam("contact_zipcode", value);
	}
}
