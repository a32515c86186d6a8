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

	/** The logged-in account. */
	public static com.wellebex.winner.model.AccountInfo getCurrentAccount() {
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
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
