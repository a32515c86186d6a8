package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.MenuConfig;

import java.util.List;

/**
 * The launcher: it opens the session to the server of the site config and then the home page, the
 * first page of the bottom menu.
 */
public class SplashActivity extends Activity {
	public static int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		LoginSession.open(WinnerApplication.getInstance().getConfigManager().getValue("site_current"));
		List<MenuItem2> menus = MenuConfig.getInstance().getMenus("main");
		ActivityNavigator.openPage(this, menus.get(0).getId());
		finish();
	}
}
