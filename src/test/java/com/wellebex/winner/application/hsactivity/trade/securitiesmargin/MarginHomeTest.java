/*
 * Logs into the margin account and checks the account data fetched for the session, then the
 * extras the margin home adds when routing menu entries. MarginTrade.login returns the home
 * intent, which MarginTrade.start turns into the home activity. Each openPage call is followed by
 * reading the next started intent, so the order of calls and reads has to match. fieldOf reads the
 * first row of the margin assets.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the margin login opens the margin home, which fetches the session's data and routes its menu with extras. */
@RunWith(RobolectricTestRunner.class)
public class MarginHomeTest {
	@Test
	public void marginLoginOpensTheMarginHomeWhichRoutesWithExtras() throws Exception {
		Intent home = MarginTrade.login();
		assertEquals("1-21-9", home.getStringExtra("activity_id"));
		MarginTradeActivity page = MarginTrade.start(home);
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		assertTrue(account.isMargin());
		assertNotNull(account.getHolderAccounts());
		// The quota is only read when the first row has a total_asset, so null would mean the
		// asset row was not loaded.
		assertEquals("300000.00", fieldOf(account));

		page.openPage("1-21-9-5-4", "已了结合约");
		Intent closed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Both contract entries start UnFinishContractQueryActivity and differ only in query_type:
		// "1" for this one and "0" for the next.
		assertEquals("1", closed.getStringExtra("query_type"));
		assertEquals(UnFinishContractQueryActivity.class.getName(), closed.getComponent().getClassName());
		page.openPage("1-21-9-5-5", "未了结合约");
		assertEquals("0", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("query_type"));
		page.openPage("1-21-9-5-13", "信用证券");
		// The page_title extra is the entry's id, not its label.
		assertEquals("1-21-9-5-13", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("page_title"));
	}

	private static String fieldOf(AccountInfo account) {
		// The read position is moved to row 0 before reading, since getString reads the current
		// row.
		account.getMarginAssets().setIndex(0);
		return account.getMarginAssets().getString("total_asset") == null ? null : account.getMarginAssets().getString("fin_enable_quota");
	}
}
