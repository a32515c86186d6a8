package com.wellebex.winner.application.navigation;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The pages that were opened, newest last. Finished pages drop out when the top is asked for.
 */
public final class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	public Activity getTopActivity() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) return activities.get(i);
			activities.remove(i);
		}
		return null;
	}

	/** Closes and drops the open pages of a page id (their "activity_id"). */
	public void remove(String pageId) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (pageId.equals(activities.get(i).getIntent().getStringExtra("activity_id"))) {
				activities.remove(i).finish();
			}
		}
	}
}
