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
 * The foreign-exchange ranking (1-21-31-6): three market tabs and "其他" for the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignExchangeSortActivityTest {

	@Test
	public void showsTheFirstMarketSwitchesByTabAndOther() throws Exception {
		ForeignExchangeSortActivity page = (ForeignExchangeSortActivity) QuotePages.open("1-21-31-6");
		assertEquals("美元日元", QuotePages.rows(page.quoteListView).get(0).get(0));
		assertEquals("151.8800", QuotePages.rows(page.quoteListView).get(0).get(1));
		// No bid or ask field: 买价 and 卖价 show "--", not the change before them.
		assertEquals("[0.6800, --, --, 151.2000]", QuotePages.rows(page.quoteListView).get(0).subList(3, 7).toString());
		// Rates show four decimals: 1.0820 to 1.0802.
		assertEquals("[欧元美元, 1.0802, -0.17%, -0.0018]", QuotePages.rows(page.quoteListView).get(1).subList(0, 4).toString());
		QuotePages.find(page.getWindow().getDecorView(), "人民币汇率").performClick();
		assertEquals("美元人民币", QuotePages.rows(page.quoteListView).get(0).get(0));
		QuotePages.find(page.getWindow().getDecorView(), "其他").performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals("伦敦金", QuotePages.rows(page.quoteListView).get(0).get(0));
	}
}
