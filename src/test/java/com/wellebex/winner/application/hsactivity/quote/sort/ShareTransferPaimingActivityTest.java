/*
 * Opens the share-transfer ranking and checks the first two rows of the first market. It then
 * picks the second entry of the 其他 menu and checks that the list now ranks that market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The share-transfer ranking (1-21-31-7): three market tabs, the other markets under 其他.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferPaimingActivityTest {

	@Test
	public void ranksTheFirstMarketAndOpensTheOthers() throws Exception {
		ShareTransferPaimingActivity page = (ShareTransferPaimingActivity) QuotePages.open("1-21-31-7");
		assertEquals("示范三板", QuotePages.rows(page.quoteListView).get(0).get(0));
		assertEquals("测试做市", QuotePages.rows(page.quoteListView).get(1).get(0));
		QuotePages.find(page.getWindow().getDecorView(), "其他").performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Two other markets are listed under 其他.
		assertEquals(2, menu.getListView().getAdapter().getCount());
		shadowOf(menu).clickOnItem(1);
		// The list is read straight after the tap, without idling the looper, so the new market's
		// rows are expected at once.
		assertEquals("创新样本", QuotePages.rows(page.quoteListView).get(0).get(0));
	}
}
