package com.wellebex.winner.quotecell;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Account helpers of the trade login: the saved account history ("account_his_list": records
 * "account,tradeType,accountType" by "|", newest first) and the steps after a login.
 */
public final class AccountUtils {
	private static final String HISTORY = "account_his_list";

	private AccountUtils() {
	}

	/** Puts the record first in the history (remember) or takes its account and type out of it. */
	public static void saveAccount(SettingsHelper settings, String record, boolean remember) {
		String key = key(record);
		StringBuilder history = new StringBuilder(remember ? record : "");
		String old = settings.get(HISTORY);
		if (!StringUtils.isEmpty(old)) {
			for (String item : old.split("\\|")) {
				if (!key(item).equals(key)) {
					history.append(history.length() == 0 ? "" : "|").append(item);
				}
			}
		}
		settings.put(HISTORY, history.toString());
	}

	/** The saved accounts of a trade type, newest first. */
	public static String[] getSavedAccounts(int tradeType) {
		List<String> accounts = new ArrayList<String>();
		String history = SettingsHelper.getInstance(WinnerApplication.getInstance()).get(HISTORY);
		if (!StringUtils.isEmpty(history)) {
			for (String item : history.split("\\|")) {
				String[] fields = item.split(",");
				if (fields.length > 1 && fields[1].equals(String.valueOf(tradeType))) {
					accounts.add(fields[0]);
				}
			}
		}
		return accounts.toArray(new String[0]);
	}

	/** The client's name, with the alias in brackets when there is one. */
	public static String formatName(String name, String alias) {
		return StringUtils.isEmpty(alias) ? name : name + "(" + alias + ")";
	}

	/** Runs the step after a login on the main thread, after the answers already posted. */
	public static void afterLogin(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	private static String key(String record) {
		String[] fields = record.split(",");
		return fields.length > 1 ? fields[0] + "," + fields[1] : record;
	}

	/** The broker checks the client's risk-assessment validity before a buy (config "corp_validation"). */
	public static boolean needsCorpValidation() {
		return WinnerApplication.getInstance().getConfig().getBoolean("corp_validation");
	}

	/** The login parameters of the current account. */
	public static java.util.Map<String, String> getCurrentParams() {
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension();
	}

	/** The holder accounts ("exchangeType,stockAccount") whose buy and sell risk agreements are signed. */
	private static final java.util.Set<String> BUY_SIGNED = new java.util.HashSet<String>();
	private static final java.util.Set<String> SELL_SIGNED = new java.util.HashSet<String>();

	public static boolean isBuyAgreementSigned(String exchangeType, String stockAccount) {
		return BUY_SIGNED.contains(exchangeType + "," + stockAccount);
	}

	public static void setBuyAgreementSigned(String exchangeType, String stockAccount) {
		BUY_SIGNED.add(exchangeType + "," + stockAccount);
	}

	public static boolean isSellAgreementSigned(String exchangeType, String stockAccount) {
		return SELL_SIGNED.contains(exchangeType + "," + stockAccount);
	}

	public static void setSellAgreementSigned(String exchangeType, String stockAccount) {
		SELL_SIGNED.add(exchangeType + "," + stockAccount);
	}

	/** Ends an agreement check; the signed flags above are all it keeps. */
	public static void finishAgreementCheck() {
	}

	/** The current account trades stocks (trade type 1). */
	public static boolean isStockTrade() {
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType() == 1;
	}

	/** The current account is a credit (margin, trade type 3) account. */
	public static boolean isCreditTrade() {
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isMargin();
	}

	/** The broker's accounts order through the extended system (config "extended_account"). */
	public static boolean isExtendedAccount() {
		return WinnerApplication.getInstance().getConfig().getBoolean("extended_account");
	}

	/** The account of a "market-account" entry (the text after its "-"). */
	public static String extractAccountNo(String entry) {
		return entry == null ? null : entry.substring(entry.indexOf('-') + 1);
	}

	/** "market-account" for a stockholder account of the current account, by its market. */
	public static String toDisplayText(String account) {
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		for (int i = 0; i < accounts[0].length; i++) {
			if (accounts[1][i].toString().equals(account)) {
				return StringUtils.getMarketName(accounts[0][i]) + "-" + account;
			}
		}
		return account;
	}

	/** The logged-in account. */
	public static com.wellebex.winner.model.AccountInfo getCurrentAccount() {
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
	}

	/** The current account's shareholder accounts of the exchange type (empty when none). */
	public static java.util.List<String> getStockAccounts(String exchangeType) {
		java.util.Map<String, java.util.List<String>> accounts = getCurrentAccount().getStockAccountMap();
		return accounts != null && accounts.containsKey(exchangeType) ? accounts.get(exchangeType) : new java.util.ArrayList<String>();
	}

	private static final List<AccountLoadListener> accountLoadListeners = new ArrayList<AccountLoadListener>();

	/** The holder accounts of the logged-in account ("exchange-account"), or null while none are known. */
	public static android.widget.ArrayAdapter<String> createAccountAdapter(android.content.Context context) {
		CharSequence[][] accounts = getCurrentAccount().getStockAccounts();
		if (accounts[0].length == 0) return null;
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < accounts[0].length; i++) {
			items.add(accounts[0][i] + "-" + accounts[1][i]);
		}
		return new android.widget.ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
	}

	/** Tells the listener once, when the holder accounts arrive. */
	public static void addAccountLoadListener(AccountLoadListener listener) {
		accountLoadListeners.add(listener);
	}

	/** The holder accounts have arrived: tells the waiting listeners. */
	public static void notifyAccountsLoaded() {
		List<AccountLoadListener> listeners = new ArrayList<AccountLoadListener>(accountLoadListeners);
		accountLoadListeners.clear();
		for (AccountLoadListener listener : listeners) {
			listener.onAccountsLoaded();
		}
	}

	/** The holder accounts of the product (the exchange type it trades on). */
	public static ArrayList<String> getProductAccounts(String productCode) {
		java.util.Map<String, List<String>> map = getCurrentAccount().getStockAccountMap();
		return map != null && map.containsKey(productCode) ? new ArrayList<String>(map.get(productCode))
				: new ArrayList<String>();
	}

	public static android.widget.ArrayAdapter<String> createProductAccountAdapter(android.content.Context context,
			String productCode) {
		return new android.widget.ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
				getProductAccounts(productCode));
	}

	/** A trade account is logged in. */
	public static boolean hasTradeAccount() {
		return getCurrentAccount() != null;
	}

	private static com.wellebex.winner.tools.AccountListener accountListener;

	/** Who is told when the accounts queried after a login arrive; null for no one. */
	public static void setAccountListener(com.wellebex.winner.tools.AccountListener listener) {
		accountListener = listener;
	}

	/** "yyyyMMdd" and "HHmmss" as "yyyy-MM-dd HH:mm:ss"; an empty date gives "". */
	public static String formatDateTime(String date, String time) {
		if (StringUtils.isEmpty(date)) return "";
		String text = date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
		if (StringUtils.isEmpty(time)) return text;
		time = time.length() == 5 ? "0" + time : time;
		return time.length() == 6 ? text + " " + time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4) : text + " " + time;
	}
}
