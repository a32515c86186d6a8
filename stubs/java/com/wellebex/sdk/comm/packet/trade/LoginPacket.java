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

	/** The client's type: "0" a person, else an institution. */
	public String getClientType() {
		return getString("client_type");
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

	public void setLoginType(String value) {
		setParam("login_type", value);
	}

	public void setAccountCode(String value) {
		setParam("account_code", value);
	}

	public void setOption(String value) {
		setParam("op_entrust_way", value);
	}

	public void setBranchId(String value) {
		setParam("branch_no", value);
	}

	public void setBranchName(String value) {
		setParam("branch_name", value);
	}

	public void setStationInfo(String value) {
		setParam("op_station", value);
	}

	public void setVerifyCode(String value) {
		setParam("verify_code", value);
	}

	public void setVerifyPassword(String value) {
		setParam("verify_password", value);
	}

	public void setCertCode(String value) {
		setParam("cert_code", value);
	}

	public void setUserCode(String value) {
		setParam("user_code", value);
	}

	public String getAlertInfo() {
		return getString("alert_info");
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

	public String getReservedInfo() {
		return getString("reserved_info");
	}

	public String getNetworkAddress() {
		return getString("last_op_ip");
	}

	public String getMacAddress() {
		return getString("last_op_mac");
	}

	public String getAddress() {
		return getString("last_op_address");
	}

	public String getCorpEndDate() {
		return getString("corp_end_date");
	}

	public String getCorpRiskLevel() {
		return getString("corp_risk_level");
	}

	public String getCorpRiskLevelName() {
		return getString("corp_risklevel_name");
	}

	public String getCorpValidFlag() {
		return getString("corp_valid_flag");
	}

	public String getClientRights() {
		return getString("client_rights");
	}

	/** "0" when the answer carries no error. */
	public String getErrorFlag() {
		return getErrorNo();
	}
}
