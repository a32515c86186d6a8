package com.wellebex.comm.packet.biz.data.trade.client;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK client information query (function 415 in the stand-in) and its
 * answer.
 */
public class ClientInfoPacket extends DataPacket {
	public ClientInfoPacket() {
		super(415);
	}

	public ClientInfoPacket(byte[] data) {
		super(data);
	}

	public String getAddress() {
		return getString("address");
	}

	public String getCity() {
		return getString("city");
	}

	public String getClientName() {
		return getString("client_name");
	}

	public String getClientStatus() {
		return getString("client_status");
	}

	public String getClientType() {
		return getString("client_type");
	}

	public String getEmail() {
		return getString("e_mail");
	}

	public String getIdKind() {
		return getString("id_kind");
	}

	public String getIdNo() {
		return getString("id_no");
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getNationality() {
		return getString("nationality");
	}

	public String getOpenDate() {
		return getString("open_date");
	}

	public String getPhoneCode() {
		return getString("phonecode");
	}

	public String getProvince() {
		return getString("province");
	}

	public String getRemark() {
		return getString("remark");
	}

	public String getSection() {
		return getString("section");
	}

	public String getBranchNo() {
		return getString("branch_no");
	}

	public String getClientId() {
		return getString("client_id");
	}

	/** The client's risk level from the risk questionnaire, empty before one. */
	public String getRiskLevel() {
		return getString("risk_level");
	}
}
