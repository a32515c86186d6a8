package com.wellebex.winner.quotecell;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens pages that need a trade login, and a stock's screens.
 */
public final class LoginHelper {
	private static final List<Object> DATASETS = new ArrayList<Object>();

	private LoginHelper() {
	}

	/** Keeps the data that a page hands to the page it opens; its index is the extra "dataset_index". */
	public static int putDataset(Object data) {
		DATASETS.add(data);
		return DATASETS.size() - 1;
	}

	/** The data kept at the index, a negative index counting from the last kept (-1); null where none is. */
	public static Object getDataset(int index) {
		int i = index < 0 ? DATASETS.size() + index : index;
		return i >= 0 && i < DATASETS.size() ? DATASETS.get(i) : null;
	}

	/**
	 * Logged in: opens the page. Otherwise opens the trade login ("1-21-1"), which goes on to the
	 * page given as extra "next_activity_id" ("my_info_login_return": back to the caller).
	 */
	public static void forward(Activity activity, String pageId, Intent intent) {
		if (intent == null) intent = new Intent();
		if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {
			ActivityNavigator.openPageWithIntent(activity, pageId, intent);
		} else {
			intent.putExtra("next_activity_id", pageId);
			ActivityNavigator.openPageWithIntent(activity, "1-21-1", intent);
		}
	}

	/** Opens the web page ("1-26") of the address. */
	public static void openUrl(Activity activity, String url) {
		ActivityNavigator.openPageWithIntent(activity, "1-26", new Intent().putExtra("url", url));
	}

	/** Opens the trade home of the current account's type ("1-21-9" margin, "1-21-24" option, else "1-21-4"). */
	public static void openTradeHome(Activity activity) {
		com.wellebex.winner.model.AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		ActivityNavigator.openPage(activity, account.isMargin() ? "1-21-9" : account.isOption() ? "1-21-24" : "1-21-4");
	}

	/**
	 * The stock's detail (colligate) screen, page "stock_colligate", with extra "stock_key"
	 * ("code-codeType"). The tree has no such screen yet, so the page table lacks the id.
	 */
	public static void openColligate(Activity activity, StockInfo stock) {
		openStock(activity, "stock_colligate", stock);
	}

	/** The stock's trend (intraday chart) screen, page "stock_trend"; see openColligate. */
	public static void openTrend(Activity activity, StockInfo stock) {
		openStock(activity, "stock_trend", stock);
	}

	/** A futures contract's details, page "stock_contract"; see openColligate. */
	public static void openContract(Activity activity, StockInfo stock) {
		openStock(activity, "stock_contract", stock);
	}

	/** Keeps the stock a detail screen moved to among the recently viewed. */
	public static void saveCurrentStock(Activity activity, StockInfo stock) {
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new Stock(stock.getCode(), stock.getCodeType() & 0xFFFF));
	}

	private static void openStock(Activity activity, String pageId, StockInfo stock) {
		Intent intent = new Intent();
		intent.putExtra("stock_key", stock.getQuoteCallback().getCode() + "-" + stock.getQuoteCallback().getCodeType());
		ActivityNavigator.openPageWithIntent(activity, pageId, intent);
	}

	/** Opens the trade login, the "trade" item of the bottom menu. */
	public static void gotoLogin(Activity activity) {
		ActivityNavigator.openPage(activity, "trade");
	}
}
