package com.wellebex.sdk.comm.packet.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK trade login packet (function 200): the request's account,
 * password and safety fields, and the answer's account fields.
 */
public class LoginPacket extends RequestPacket {
	public LoginPacket(int subsystemId) {
		super(subsystemId, 200);
	}

	public LoginPacket(byte[] data) {
		super(data);
	}

	public void setAccount(String account) {
		setParam("account", account);
	}

	public void setPassword(String password) {
		setParam("password", password);
	}

	public void setInputType(String inputType) {
		setParam("input_type", inputType);
	}

	public void setTradeCode(String tradeCode) {
		setParam("trade_code", tradeCode);
	}

	public void setAuthType(String authType) {
		setParam("auth_type", authType);
	}

	public void setCommPassword(String password) {
		setParam("comm_password", password);
	}

	public void setAuthPassword(String password) {
		setParam("auth_password", password);
	}

	public void setDynamicToken(String token) {
		setParam("dynamic_token", token);
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getClientId() {
		return getString("client_id");
	}

	public String getClientName() {
		return getString("client_name");
	}

	public String getClientAlias() {
		return getString("client_alias");
	}

	public String getBranchNo() {
		return getString("branch_no");
	}

	public String getSessionNo() {
		return getString("SessionNo");
	}

	public String getUserCode() {
		return getString("UserCode");
	}

	public String getOrgNo() {
		return getString("org_no");
	}

	public String getInitDate() {
		return getString("init_date");
	}

	public String getUserParam1() {
		return getString("UserParam1");
	}

	public String getUserParam2() {
		return getString("UserParam2");
	}

	public String getUserParam3() {
		return getString("UserParam3");
	}
}
