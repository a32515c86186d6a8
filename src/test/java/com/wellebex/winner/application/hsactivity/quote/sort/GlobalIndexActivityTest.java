/*
 * Opens the global index page and the foreign futures page, reads their first column, then taps a
 * market tab and picks a section from its menu. Each check compares the list of first cells in its
 * toString form, so order and count are both asserted.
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
 * Global indices (1-21-31-4) and foreign futures (1-21-31-5): one tab per market, each opening a
 * menu of its sections.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalIndexActivityTest {

	@Test
	public void globalIndicesShowTheFirstSectionAndSwitchByTabMenu() throws Exception {
		GlobalIndexActivity page = (GlobalIndexActivity) QuotePages.open("1-21-31-4");
		assertEquals("[恒生指数, 日经225]", firstColumn(page));
		QuotePages.find(page.getWindow().getDecorView(), "欧美指数").performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, menu.getListView().getAdapter().getCount());
		shadowOf(menu).clickOnItem(0);
		// Section 0 of 欧美指数 replaces the two Asian indices with two others.
		assertEquals("[道琼斯, 纳斯达克]", firstColumn(page));
	}

	@Test
	public void foreignFuturesShowTheirSections() throws Exception {
		OuterDiscActivity page = (OuterDiscActivity) QuotePages.open("1-21-31-5");
		assertEquals("[美原油]", firstColumn(page));
		QuotePages.find(page.getWindow().getDecorView(), "伦敦期货").performClick();
		// Picks the first section of the 伦敦期货 menu.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals("[LME铜]", firstColumn(page));
	}

	/**
	 * Takes any AbstractBaseHListActivity so both page classes can share it; rows are rendered by
	 * QuotePages and only each row's first cell is kept.
	 */
	private static String firstColumn(com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity page) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (java.util.List<String> row : QuotePages.rows(page.quoteListView)) names.add(row.get(0));
		return names.toString();
	}
}
