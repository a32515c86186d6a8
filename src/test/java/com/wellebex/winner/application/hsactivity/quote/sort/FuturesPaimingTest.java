/*
 * Opens the futures ranking, checks the first market's rows, and switches markets two ways:
 * through a group tab's menu and through the page's market menu item. Both paths end in a list
 * dialog picked by position, after which the first row names a contract of the chosen market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.model.MenuItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The futures ranking (1-21-31-3): tabs of exchange groups, each opening a menu of its markets.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPaimingTest {

	@Test
	public void showsTheFirstMarketAndSwitchesThroughTheGroupMenu() throws Exception {
		FuturesPaiming page = (FuturesPaiming) QuotePages.open("1-21-31-3");
		assertEquals("沪深300指数2501", QuotePages.rows(page.quoteListView).get(0).get(0));
		assertEquals(2, QuotePages.rows(page.quoteListView).size());
		// The 中金所 group tab opens a menu rather than switching at once; it offers two markets.
		QuotePages.find(page.getWindow().getDecorView(), "中金所").performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, menu.getListView().getAdapter().getCount());
		// Item 1 is the group's second market.
		shadowOf(menu).clickOnItem(1);
		assertEquals("十年国债2503", QuotePages.rows(page.quoteListView).get(0).get(0));
	}

	@Test
	public void marketMenuListsEveryFuturesMarket() throws Exception {
		FuturesPaiming page = (FuturesPaiming) QuotePages.open("1-21-31-3");
		// The menu item is built from the mt_ShiChang string id alone.
		page.handleMenuItemClick(null, new MenuItem2(R.string.mt_ShiChang, null, null));
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Three markets across all groups, so item 2 is the last.
		assertEquals(3, menu.getListView().getAdapter().getCount());
		shadowOf(menu).clickOnItem(2);
		assertEquals("沪铜2502", QuotePages.rows(page.quoteListView).get(0).get(0));
	}
}
