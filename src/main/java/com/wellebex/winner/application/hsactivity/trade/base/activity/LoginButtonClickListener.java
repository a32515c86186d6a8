package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * The booking, help and site buttons of the login screen open their web pages, whose addresses
 * come from the config keys of the same names.
 */
final class LoginButtonClickListener implements View.OnClickListener {
	private final FzzqLoginActivity activity;

	LoginButtonClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String key = activity.getResources().getResourceEntryName(view.getId());
		FzzqLoginActivity.openWebPage(activity, ((android.widget.TextView) view).getText().toString(),
				WinnerApplication.getInstance().getConfig().getString(key));
	}
}
