/*
 * Collects a news list and a position through setters, then launch puts them into an intent as
 * extras "titles", "serials", "dates", "position" and "totalnum" and opens page "info_content"
 * with it. A setter left uncalled leaves a null array or 0 in the intent.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * Opens the news article pager (page "info_content") on the article at the position of a list
 * given by titles, serial numbers and dates.
 */
public class InfoContentLauncher {
	private final Activity activity;
	private String[] titles;
	private String[] serials;
	private String[] dates;
	private int position;
	private int totalNum;

	public InfoContentLauncher(Activity activity) {
		this.activity = activity;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setSerials(String[] serials) {
		this.serials = serials;
	}

	public void setDates(String[] dates) {
		this.dates = dates;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	/**
	 * InfoContentActivity reads the three arrays by length and indexes serials by position, so all
	 * three must be set and serials must be longer than position.
	 */
	public void launch() {
		Intent intent = new Intent();
		intent.putExtra("titles", titles);
		intent.putExtra("serials", serials);
		intent.putExtra("dates", dates);
		intent.putExtra("position", position);
		intent.putExtra("totalnum", totalNum);
		ActivityNavigator.openPageWithIntent(activity, "info_content", intent);
	}
}
