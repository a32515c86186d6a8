package com.wellebex.protocol.base.model.packet.trade.econtract;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK query of the client's details for the e-contract account opening
 * (function 28591 in the stand-in) and its answer.
 */
public class EtcAccountInfoQuery extends DataPacket {
	public EtcAccountInfoQuery() {
		super(28591);
	}

	public EtcAccountInfoQuery(byte[] data) {
		super(data);
	}

	public String getClientName() {
		return getString("client_name");
	}

	public String getAddress() {
		return getString("address");
	}

	public String getEmail() {
		return getString("e_mail");
	}

	public String getPhone() {
		return getString("phone");
	}

	public String getBirthday() {
		return getString("birthday");
	}

	public String getZipCode() {
		return getString("zipcode");
	}

	public String getIdKind() {
		return getString("id_kind");
	}

	public String getIdNo() {
		return getString("id_no");
	}

	public String getMobile() {
		return getString("mobile");
	}
}
