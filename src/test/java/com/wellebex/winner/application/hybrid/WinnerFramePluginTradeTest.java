/*
 * Calls bridge commands that leave the page for trade screens, then checks the started intent. The
 * target is either the account switch or the trade login at activity 1-21-1 carrying the next page
 * to open.
 */
package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The commands that lead to the trade pages. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginTradeTest extends WebPageTestBase {
	@Test
	public void switchAccountOpensTheAccountSwitch() throws Exception {
		exec("switchAccount", "[]");
		Intent intent = opened();
		assertEquals(SwitchSessionActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("my_info_switch_account", false));
	}

	@Test
	public void loginAndReturnOpensTheTradeLogin() throws Exception {
		exec("loginAndReturn", "[]");
		Intent intent = opened();
		assertEquals("1-21-1", intent.getStringExtra("activity_id"));
		assertEquals("my_info_login_return", intent.getStringExtra("next_activity_id"));
	}

	@Test
	public void openFundTradeGoesThroughTheLoginToTheFundPage() throws Exception {
		// A valid fund subscription goes to the trade login first, which is told to continue to
		// fund page 1-21-5-2 with the fund code carried along.
		exec("openFundTrade", "[{\"code\":\"510001\",\"type\":\"fundSubcribe\",\"kind\":\"0\"}]");
		Intent intent = opened();
		assertEquals("1-21-1", intent.getStringExtra("activity_id"));
		assertEquals("1-21-5-2", intent.getStringExtra("next_activity_id"));
		assertEquals("510001", intent.getStringExtra("fund_code"));
	}
}
