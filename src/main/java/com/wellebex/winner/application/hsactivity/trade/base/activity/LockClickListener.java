/*
 * Handles lock-screen clicks by view id: unlock_btn compares the typed text with userInfo's stored
 * password, and any other id ends the current trade session and opens page 1-21-1. Every path
 * except a wrong password finishes LockActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.lock.IdleLockThread;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The lock screen's buttons: unlock with the account's trade password, or log the account out
 * and go to the trade login.
 */
final class LockClickListener implements View.OnClickListener {
	private final LockActivity activity;

	LockClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.unlock_btn) {
			// On a mismatch the field is emptied and the method returns before finish, so the lock
			// screen stays open for another try.
			if (!activity.passwordEdit.getText().toString().equals(activity.userInfo.getPassword())) {
				StringUtils.showToast("密码错误，请重新输入");
				activity.passwordEdit.setText("");
				return;
			}
			IdleLockThread.getInstance().locked = false;
			IdleLockThread.getInstance().start();
		} else {
			WinnerApplication.getInstance().getTradeManager().logoutCurrentSession();
			ActivityNavigator.openPage(activity, "1-21-1");
		}
		activity.finish();
	}
}
