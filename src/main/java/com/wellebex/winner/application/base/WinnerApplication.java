package com.wellebex.winner.application.base;

import android.app.Activity;
import android.app.Application;

import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.config.AppConfig;
import com.wellebex.winner.core.function.FunctionConfig;
import com.wellebex.winner.config.site.SiteConfig;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.model.StockInfo;

import java.util.List;

/**
 * The manifest's Application. It creates the configs and the trade manager that the pages read
 * through getInstance().
 */
public class WinnerApplication extends Application {
	private static WinnerApplication instance;

	private AppConfig config;
	private TradeManager tradeManager;
	private FunctionConfig functionConfig;
	private SiteConfig siteConfig;
	private ConfigManager configManager;
	private List<StockInfo> stockList;

	public static WinnerApplication getInstance() {
		return instance;
	}

	private static long serverTimeOffset;

	/** The server's time in milliseconds, once a server time answer set it; else the device's. */
	public static long getCurrentTime() {
		return System.currentTimeMillis() + serverTimeOffset;
	}

	public static void setServerTime(long time) {
		serverTimeOffset = time - System.currentTimeMillis();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		config = new AppConfig(this);
		tradeManager = new TradeManager();
		siteConfig = new SiteConfig(this, config);
		configManager = new ConfigManager(this);
		configManager.loadDefaults();
	}

	public AppConfig getConfig() {
		return config;
	}

	public AppConfig getMenuSettings() {
		return config;
	}

	public AppConfig getSettings() {
		return config;
	}

	/** The market lists of the quote pages (e.g. "sort_market": "name-codeType,..."). */
	public AppConfig getParamConfig() {
		return config;
	}

	public AppConfig getStartInfo() {
		return config;
	}

	public PageManager getPageTitles() {
		return PageManager.getInstance();
	}

	/** Told after a trade login; the session is already in the trade manager, nothing else listens. */
	public void notifyTradeLogin() {
	}

	public TradeManager getTradeManager() {
		return tradeManager;
	}

	public FunctionConfig getFunctionConfig() {
		if (functionConfig == null) {
			functionConfig = new FunctionConfig(this);
		}
		return functionConfig;
	}

	/** Quits the app: closes the activity and those below it. */
	public void quit(Activity activity) {
		activity.finishAffinity();
	}

	public SiteConfig getSiteConfig() {
		return siteConfig;
	}

	/** The runtime settings store, with the my-stocks and recent-stocks lists. */
	public ConfigManager getConfigManager() {
		return configManager;
	}

	public ConfigManager getRuntimeConfig() {
		return configManager;
	}

	/** The trade session: the logged-in account. */
	public TradeManager getSession() {
		return tradeManager;
	}


	/** The stocks a detail screen pages through, set by the screen that opens it. */
	public void setStockList(List<StockInfo> stockList) {
		this.stockList = stockList;
	}

	public List<StockInfo> getStockList() {
		return stockList;
	}

	public DeviceInfo getDeviceInfo() {
		return new DeviceInfo();
	}
}
