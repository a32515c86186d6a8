/*
 * Drives one idle-lock cycle from start to end under Robolectric. A shared login hands its next
 * intent to the trade home. The main looper's clock is then moved past the idle time, and a pause
 * and resume of the home must start the lock page as 5-1. That lock intent is built into a page
 * twice: the first page gets a wrong password and then the right one, and the second page logs
 * out, which clears the current account and opens the login page 1-21-1.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** After the idle time the next page opens the lock page, which unlocks with the password or logs out. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
	@Test
	public void idleTimeLocksUntilThePasswordOrALogout() {
		// The login helper's activity is used only for its next started intent, which becomes the
		// intent the trade home is built with.
		Activity login = ThirdTestSupport.login("10000001", "111111", new Intent());
		ActivityController<TradeMainActivity> home = Robolectric.buildActivity(TradeMainActivity.class,
				shadowOf(login).getNextStartedActivity()).setup();

		// Advances the main looper's clock by 601 seconds, ten minutes and one second, without any
		// user action in between, so the home has been idle for that long when it next resumes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
		// The lock intent is read only after this pause and resume, so the test expects the home
		// to start the lock page when it comes back to the front.
		home.pause().resume();
		Intent lock = shadowOf(home.get()).getNextStartedActivity();
		assertEquals("5-1", lock.getStringExtra("activity_id"));

		// The lock page shows the logged-in account, so its client id field must read 10000001.
		LockActivity page = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
		assertEquals("10000001", ((TextView) page.findViewById(R.id.client_id)).getText().toString());
		((EditText) page.findViewById(R.id.pwdEt)).setText("123456");
		page.findViewById(R.id.unlock_btn).performClick();
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		// A wrong password shows the error toast and leaves the page open for another try; the
		// page only starts finishing after the right password.
		assertFalse(page.isFinishing());
		((EditText) page.findViewById(R.id.pwdEt)).setText("111111");
		page.findViewById(R.id.unlock_btn).performClick();
		assertTrue(page.isFinishing());

		// The first page has finished, so a fresh page is built from the same intent to test the
		// logout button.
		LockActivity again = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
		again.findViewById(R.id.logout_btn).performClick();
		// Logout clears the trade manager's current account and starts the login page 1-21-1.
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
		assertEquals("1-21-1", shadowOf(again).getNextStartedActivity().getStringExtra("activity_id"));
	}
}
