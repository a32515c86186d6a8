package com.wellebex.winner.application.base;

import android.app.Activity;
import android.app.Application;

import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.config.AppConfig;
import com.wellebex.winner.core.function.FunctionConfig;

/**
 * The manifest's Application. It creates the configs and the trade manager that the pages read
 * through getInstance().
 */
public class WinnerApplication extends Application {
	private static WinnerApplication instance;

	private AppConfig config;
	private TradeManager tradeManager;
	private FunctionConfig functionConfig;

	public static WinnerApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		config = new AppConfig(this);
		tradeManager = new TradeManager();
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

	public PageManager getPageTitles() {
		return PageManager.getInstance();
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
}
