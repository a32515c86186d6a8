/*
 * Starts at the splash page and follows each started activity with StartAppTest.follow until it
 * reaches the app's home. It finds the bottom-bar button whose text is the trade label, presses
 * it, and expects the trade login page. Logging in there and following once more must reach the
 * trade home on page 1-21-4, with the holdings item in its list.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** From the start: the bottom menu's "交易" opens the trade login, which leads to the trade home. */
@RunWith(RobolectricTestRunner.class)
public class TradeFromStartTest {
	@Test
	public void tradeMenuLogsInToTheTradeHome() throws Exception {
		Activity home = StartAppTest.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		ViewGroup bar = home.findViewById(R.id.main_down_layout);
		Button trade = null;
		// The button is found by its text, not its position. Every child of the bar is cast to
		// Button, and if none matches, trade stays null and the click below throws.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if ("交易".equals(((Button) bar.getChildAt(i)).getText().toString())) trade = (Button) bar.getChildAt(i);
		}
		trade.performClick();
		// Follows the intent started by the click to the page it opens.
		Activity login = StartAppTest.follow(home);
		assertEquals(FzzqLoginActivity.class, login.getClass());

		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("10000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("111111");
		login.findViewById(R.id.search_button).performClick();
		// Idling lets the login reply arrive, so the page it starts exists before follow reads it.
		shadowOf(Looper.getMainLooper()).idle();
		Activity tradeHome = StartAppTest.follow(login);
		assertEquals(TradeMainActivity.class, tradeHome.getClass());
		assertEquals("1-21-4", tradeHome.getIntent().getStringExtra("activity_id"));
		List<String> texts = new ArrayList<String>();
		// Collects the text of every view under the list, so the menu item is found wherever it
		// sits.
		StartAppTest.collectTexts(tradeHome.findViewById(android.R.id.list), texts);
		assertTrue(texts.toString(), texts.contains("持仓查询"));
	}
}
