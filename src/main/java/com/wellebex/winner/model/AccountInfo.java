package com.wellebex.winner.model;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A logged-in trade account: its trade type (1 normal, 2 futures, 3 margin, 4 option), the
 * account typed at login and its password, the fund account and the shareholder accounts.
 */
public class AccountInfo {
	private boolean suspended;
	private LoginAccount loginAccount;
	private String account;
	private String password;
	private String fundAccount;
	private String clientId;
	private String userId;
	private String clientName;
	private String branchNo;
	private String accountLabel;
	private String inputType;
	private Map<String, String> extension = new HashMap<String, String>();
	/** The strait contracts' units by contract code, once queried (1510). */
	public Map<String, String> contractUnits;

	public String getContractUnit(String code) {
		return contractUnits == null ? null : contractUnits.get(code);
	}

	public void putContractUnit(String code, String unit) {
		if (contractUnits == null) contractUnits = new HashMap<String, String>();
		contractUnits.put(code, unit);
	}
	/** Exchange types in [0], shareholder accounts in [1]. */
	private CharSequence[][] stockAccounts = new CharSequence[2][0];
	private BankAccountItem[] bankAccounts;

	public LoginAccount getLoginAccount() {
		return loginAccount;
	}

	public void setLoginAccount(LoginAccount loginAccount) {
		this.loginAccount = loginAccount;
	}

	/** The trade type of the login: 1 normal, 2 futures, 3 margin, 4 option. */
	public int getTradeType() {
		return loginAccount != null ? loginAccount.getTradeType() : 1;
	}

	public boolean isFutures() {
		return getTradeType() == 2;
	}

	public boolean isMargin() {
		return getTradeType() == 3;
	}

	public boolean isOption() {
		return getTradeType() == 4;
	}

	/** An account of a special trade kind, whose home is the normal trade home; none here. */
	public boolean isSpecialTrade() {
		return false;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	/** What the client number is called on screen, e.g. "客户编号". */
	public String getAccountLabel() {
		return accountLabel;
	}

	public void setAccountLabel(String accountLabel) {
		this.accountLabel = accountLabel;
	}

	/** How the account was typed at login ("6" client number). */
	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	/** The login answer's session values: SessionNo, UserCode, UserParam1-3, init_date. */
	public Map<String, String> getExtension() {
		return extension;
	}

	public void setExtension(Map<String, String> extension) {
		this.extension = extension;
	}

	public CharSequence[][] getStockAccounts() {
		return stockAccounts;
	}

	/** The session's holder account of the exchange linked to the given one; the given one when none. */
	public String getLinkedAccount(String exchangeType, String stockAccount) {
		for (int i = 0; i < stockAccounts[0].length; i++) {
			if (stockAccounts[0][i].toString().equals(exchangeType)) return stockAccounts[1][i].toString();
		}
		return stockAccount;
	}

	/** The shareholder accounts by exchange type, or null while none are known. */
	public Map<String, List<String>> getStockAccountMap() {
		if (stockAccounts[0].length == 0) return null;
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (int i = 0; i < stockAccounts[0].length; i++) {
			String exchange = stockAccounts[0][i].toString();
			if (!map.containsKey(exchange)) map.put(exchange, new ArrayList<String>());
			map.get(exchange).add(stockAccounts[1][i].toString());
		}
		return map;
	}

	/** The first shareholder account, else the fund account. */
	public String getStockAccount() {
		return stockAccounts[1].length > 0 ? stockAccounts[1][0].toString() : fundAccount;
	}

	/** Forgets the bank accounts queried, so they are asked again. */
	public void clearCache() {
		bankAccounts = null;
	}

	public void setShareholderAccounts(CharSequence[][] stockAccounts) {
		this.stockAccounts = stockAccounts;
		com.wellebex.winner.quotecell.AccountUtils.notifyAccountsLoaded();
	}

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	/** True while a trade account is logged in: the order lists query again when shown. */
	public static boolean shouldRefresh() {
		return com.wellebex.winner.application.base.WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null;
	}

	/** The linked bank accounts once queried, else null; the type is the trade type asked for. */
	public BankAccountItem[] getBankAccounts(int type) {
		return bankAccounts;
	}

	public void setBankAccounts(BankAccountItem[] bankAccounts) {
		this.bankAccounts = bankAccounts;
	}

	/** The names of the linked banks, in the order of getBankAccounts. */
	public String[] getBankNames(int type) {
		String[] names = new String[bankAccounts.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = bankAccounts[i].getBankName();
		}
		return names;
	}

	private String webClientId;
	private String accountContent;

	/** The ticket that identifies the account to the broker's web pages. */
	public String getWebClientId() {
		return webClientId;
	}

	public String getAccountContent() {
		return accountContent;
	}

	/** "0" or empty for a person, else an institution (extension value client_type). */
	public String getClientType() {
		return extension.get("client_type");
	}

	/** The client's type of the login answer (client_type). */
	public void setClientType(String clientType) {
		extension.put("client_type", clientType);
	}

	/** The account holder's id, under which the my-stocks list is synced. */
	public String getPsnId() {
		return clientId;
	}

	private RequestPacket holderAccounts;
	private RequestPacket marginAssets;
	private AccountInfo guaranteeAccount;

	/** A margin account's holder accounts (407), once asked. */
	public RequestPacket getHolderAccounts() {
		return holderAccounts;
	}

	public void setHolderAccounts(RequestPacket holderAccounts) {
		this.holderAccounts = holderAccounts;
	}

	/** A margin account's credit assets (705), once asked. */
	public RequestPacket getMarginAssets() {
		return marginAssets;
	}

	public void setMarginAssets(RequestPacket marginAssets) {
		this.marginAssets = marginAssets;
	}

	/** The ordinary (guarantee) account a margin account moves collateral with, once logged in. */
	public AccountInfo getGuaranteeAccount() {
		return guaranteeAccount;
	}

	public void setGuaranteeAccount(AccountInfo guaranteeAccount) {
		this.guaranteeAccount = guaranteeAccount;
	}

	/** The trading seat of a stockholder account: none is known to this client, so "". */
	public String getSeatNo(String exchangeType, String stockAccount) {
		return "";
	}

	/** The quote-repo varieties (7735) as first queried in this session, or null. */
	private com.wellebex.sdk.comm.packet.base.RequestPacket pinZhongDataSet;

	public com.wellebex.sdk.comm.packet.base.RequestPacket getPinZhongDataSet() {
		return pinZhongDataSet;
	}

	public void setPinZhongDataSet(com.wellebex.sdk.comm.packet.base.RequestPacket data) {
		pinZhongDataSet = data;
	}

	public String getUserCode() {
		return extension.get("UserCode");
	}

	public void updateClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setBranchCode(String branchCode) {
		extension.put("branch_code", branchCode);
	}

	public void setLastLoginTime(String lastLoginTime) {
		extension.put("last_login_time", lastLoginTime);
	}

	/** The login form's choices and the intent's extras the login came with. */
	public void setLoginOptions(Map<String, String> options) {
		loginOptions = options;
	}

	public void setLoginExtras(Map<String, String> extras) {
		loginExtras = extras;
	}

	private Map<String, String> loginOptions;
	private Map<String, String> loginExtras;

	/** The safety info the login answered, shown in the safety dialog. */
	public void setReservedInfo(String value) {
		extension.put("reserved_info", value);
	}

	public void setNetworkAddress(String value) {
		extension.put("network_address", value);
	}

	public void setMacAddress(String value) {
		extension.put("mac_address", value);
	}

	public void setAddress(String value) {
		extension.put("address", value);
	}
}
