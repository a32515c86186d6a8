package com.wellebex.winner.application.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.application.page.PageManager;

/**
 * Opens pages by their id in the page table.
 */
public final class ActivityNavigator {
	private ActivityNavigator() {
	}

	/** Back to the start screen, which opens the session again. */
	public static void goToStart(Activity activity) {
		activity.startActivity(new Intent(activity, SplashActivity.class));
	}

	public static void openPage(Context context, String id) {
		openPageWithIntent(context, id, new Intent());
	}

	/** Unknown ids open nothing. The intent gets the page id as extra "activity_id". */
	public static void openPageWithIntent(Context context, String id, Intent intent) {
		PageInfo page = PageManager.getInstance().findPage(id);
		if (page == null) return;
		intent.setClassName(context, page.getClassName());
		intent.putExtra("activity_id", id);
		page.putExtras(intent);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
