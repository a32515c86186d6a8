package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * The card login's buttons: log in, cancel, a new captcha, the trade login, and the card's web
 * pages (apply, activate, about), whose addresses come from the config keys of the same names.
 */
final class CardLoginClickListener implements View.OnClickListener {
	private final CardLoginActivity activity;

	CardLoginClickListener(CardLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.login_btn) {
			CardLoginActivity.submitLogin(activity);
		} else if (id == R.id.cancel_btn) {
			activity.finish();
		} else if (id == R.id.captcha_reload) {
			activity.captchaView.refresh();
		} else if (id == R.id.trade_login_btn) {
			ActivityNavigator.openPage(activity, "1-21-1");
		} else {
			Intent intent = new Intent();
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
					.getString(activity.getResources().getResourceEntryName(id)));
			intent.putExtra("title", ((TextView) view).getText().toString());
			ActivityNavigator.openPageWithIntent(activity, "1-90", intent);
		}
	}
}
