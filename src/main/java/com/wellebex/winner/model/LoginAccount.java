package com.wellebex.winner.model;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of trade login the app offers: its trade type (1 normal, 2 futures, 3 margin, 4 option)
 * and the trade code it sends.
 */
public class LoginAccount {
	private int tradeType;
	private final String tradeCode;

	public LoginAccount(int tradeType, String tradeCode) {
		this.tradeType = tradeType;
		this.tradeCode = tradeCode;
	}

	public int getTradeType() {
		return tradeType;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	/** The counter may turn a login into another trade type (trade_flag). */
	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
		this.typeName = null;
	}

	private String typeName;

	/** The name of the trade type (config "login_type_names", in trade type order). */
	public String getTypeName() {
		return typeName != null ? typeName : WinnerApplication.getInstance().getConfig().getString("login_type_names").split(",")[tradeType - 1];
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/** The branches a login can name (config "login_branches": "id-name" by commas). */
	public List<BrokerInfo> getBranches() {
		List<BrokerInfo> branches = new ArrayList<BrokerInfo>();
		for (String pair : WinnerApplication.getInstance().getConfig().getString("login_branches").split(",")) {
			branches.add(new BrokerInfo(pair.split("-")[0], pair.split("-")[1]));
		}
		return branches;
	}

	/** The account number kinds of the login account types, in their order (config "login_content_types": "type-input" by commas). */
	public List<LoginInputType> getContentTypes() {
		List<LoginInputType> types = new ArrayList<LoginInputType>();
		for (String item : WinnerApplication.getInstance().getConfig().getString("login_content_types").split(",")) {
			String[] parts = item.split("-");
			types.add(new LoginInputType(parts[0], parts[1]));
		}
		return types;
	}

	/** No login options (op_entrust_way choices) are configured: the default "1001" is sent. */
	public String[][] getOptions() {
		return null;
	}
}
