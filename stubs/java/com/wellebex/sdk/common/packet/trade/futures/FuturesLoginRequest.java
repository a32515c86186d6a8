package com.wellebex.sdk.common.packet.trade.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK futures login (subsystem 111, function 200), both the request
 * (account, password and the login's other fields) and its answer (the account's row); the
 * server stand-in lets a futures account log in by it.
 */
public class FuturesLoginRequest extends RequestPacket {
	public FuturesLoginRequest() {
		super(111, 200);
	}

	public FuturesLoginRequest(byte[] data) {
		super(data);
	}

	/** "0" when the login went well. */
	public String getErrorFlag() {
		return getErrorNo();
	}

	public void setAccount(String value) {
		setParam("account", value);
	}

	public void setPassword(String value) {
		setParam("password", value);
	}

	public void setAccountCode(String value) {
		setParam("account_code", value);
	}

	public void setBranchId(String value) {
		setParam("branch_id", value);
	}

	public void setBranchName(String value) {
		setParam("branch_name", value);
	}

	public void setCertCode(String value) {
		setParam("cert_code", value);
	}

	public void setLoginType(String value) {
		setParam("login_type", value);
	}

	public void setOption(String value) {
		setParam("option", value);
	}

	public void setStationInfo(String value) {
		setParam("station_info", value);
	}

	public void setUserCode(String value) {
		setParam("user_code", value);
	}

	public void setVerifyCode(String value) {
		setParam("verify_code", value);
	}

	public void setVerifyPassword(String value) {
		setParam("verify_password", value);
	}

	public void setInputType(String value) {
		setParam("input_type", value);
	}

	public void setTradeCode(String value) {
		setParam("trade_code", value);
	}

	public void setCommPassword(String value) {
		setParam("comm_password", value);
	}

	public void setAuthPassword(String value) {
		setParam("auth_password", value);
	}

	public void setDynamicToken(String value) {
		setParam("dynamic_token", value);
	}

	public void setAuthType(String value) {
		setParam("auth_type", value);
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getBranchNo() {
		return getString("branch_no");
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

	public String getSessionNo() {
		return getString("session_no");
	}

	public String getUserCode() {
		return getString("user_code");
	}

	public String getInitDate() {
		return getString("init_date");
	}

	public String getLastLoginDate() {
		return getString("last_login_date");
	}

	public String getLastLoginTime() {
		return getString("last_login_time");
	}

	public String getTradeFlag() {
		return getString("trade_flag");
	}

	public String getUserParam1() {
		return getString("user_param1");
	}

	public String getUserParam2() {
		return getString("user_param2");
	}

	public String getUserParam3() {
		return getString("user_param3");
	}

	public String getAddress() {
		return getString("address");
	}

	public String getMacAddress() {
		return getString("mac_address");
	}

	public String getNetworkAddress() {
		return getString("network_address");
	}

	public String getReservedInfo() {
		return getString("reserved_info");
	}

	public String getOrgNo() {
		return getString("org_no");
	}
}
