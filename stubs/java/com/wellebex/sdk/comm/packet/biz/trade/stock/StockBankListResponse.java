package com.wellebex.sdk.comm.packet.biz.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet StockBankListResponse: the linked bank accounts, one a row: bank number, name and account, money type, fund account, main flag and the passwords a transfer asks (bank_password_require: 1 fund, 2 bank, 3 both, 4 none). (function 452) */
public class StockBankListResponse extends RequestPacket {
	public StockBankListResponse() {
		super(103, 452);
	}

	public StockBankListResponse(byte[] data) {
		super(data);
	}

	public String getBankNo() {
		return getString("bank_no");
	}

	public String getBankName() {
		return getString("bank_name");
	}

	public String getBankAccount() {
		return getString("bank_account");
	}

	public String getMoneyType() {
		return getString("money_type");
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getMainFlag() {
		return getString("main_flag");
	}

	public String getPasswordRequire() {
		return getString("bank_password_require");
	}

	public String getShowPassword() {
		return getString("showpassword");
	}
}
