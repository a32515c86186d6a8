/*
 * Seeds two recent stocks through the config manager, opens the recent list and checks its rows,
 * then clears it from the more menu and confirms both the toast and the emptied store.
 */
package com.wellebex.winner.application.hsactivity.quote.hisstock;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.QuotePages;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Recently viewed stocks (1-21-31-2): its more menu clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

	@Test
	public void listsTheRecentStocksOnceAndClears() throws Exception {
		QuotePages.home();
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new Stock("600002", 4353));
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new Stock("000001", 4609));
		HistoryActivity page = (HistoryActivity) QuotePages.open("1-21-31-2");
		// Delivers the page's own intent again; two rows afterwards show that a repeated delivery
		// adds no duplicates.
		page.onNewIntent(page.getIntent());
		// The row for 600002, the first stock added, is on top.
		assertEquals("样本能源", QuotePages.rows(page.quoteListView).get(0).get(0));
		assertEquals(2, QuotePages.rows(page.quoteListView).size());
		QuotePages.tapMoreMenuItem(page, "清空历史");
		assertEquals("清空完成", ShadowToast.getTextOfLatestToast());
		assertEquals(0, WinnerApplication.getInstance().getConfigManager().getRecentStocks().size());
	}
}
