/*
 * Opens the HK main board through QuotePages in each test and drives it by visible labels: tabs
 * found by text, more-menu items tapped by name, and list dialogs picked by position. Rows come
 * from quoteListView for the market tabs and from aView.listView while the AH tab is showing;
 * aView's visibility tells which one is in front. Started activities are read from the Robolectric
 * shadow, whose queue hands out each intent once.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The HK main board (1-21-31-13): its tabs list their market; the AH tab shows the paged AH view;
 * 最近浏览, which its menu handler passes to the frame, opens the recent list once; 市场 offers the HK
 * markets, and a market chosen on the AH tab shows its list.
 */
@RunWith(RobolectricTestRunner.class)
public class HKMainBordActivityTest {

	@Test
	public void tabsListTheirMarkets() throws Exception {
		HKMainBordActivity page = (HKMainBordActivity) QuotePages.open("1-21-31-13");
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(3, rows.size());
		// Sorted by change %: 样本能源H +5%.
		assertEquals("样本能源H", rows.get(0).get(0));
		// The 创业板 tab swaps the list to that market's single row.
		QuotePages.find(page.getWindow().getDecorView(), "创业板").performClick();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals(1, rows.size());
		assertEquals("演示创新", rows.get(0).get(0));
	}

	@Test
	public void ahTabPagesTheAhView() throws Exception {
		HKMainBordActivity page = (HKMainBordActivity) QuotePages.open("1-21-31-13");
		QuotePages.find(page.getWindow().getDecorView(), "AH股").performClick();
		// The AH tab shows aView in place of the market list.
		assertEquals(View.VISIBLE, page.aView.getVisibility());
		List<List<String>> rows = QuotePages.rows(page.aView.listView);
		assertEquals(3, rows.size());
		assertEquals("模拟地产", rows.get(1).get(0));
		// A PageNavListener wraps aView; with everything on one page, both directions toast at the
		// boundary.
		PageNavListener pages = new PageNavListener(page.aView);
		pages.onNextPage();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		pages.onPreviousPage();
		assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recentOpensTheRecentListOnce() throws Exception {
		HKMainBordActivity page = (HKMainBordActivity) QuotePages.open("1-21-31-13");
		QuotePages.tapMoreMenuItem(page, "最近浏览");
		assertEquals("history", shadowOf(page).getNextStartedActivity().getStringExtra("type"));
		// getNextStartedActivity removes the intent it returns, so null here means the menu item
		// started exactly one activity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void marketMenuOffersTheHkMarkets() throws Exception {
		HKMainBordActivity page = (HKMainBordActivity) QuotePages.open("1-21-31-13");
		QuotePages.find(page.getWindow().getDecorView(), "AH股").performClick();
		QuotePages.tapMoreMenuItem(page, "市场");
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 of the market dialog is 创业板, the same market as the tab.
		assertEquals("创业板", menu.getListView().getAdapter().getItem(1).toString());
		shadowOf(menu).clickOnItem(1);
		// Choosing a market hides aView and brings back the market list, even from the AH tab.
		assertEquals(View.GONE, page.aView.getVisibility());
		assertEquals("演示创新", QuotePages.rows(page.quoteListView).get(0).get(0));
	}
}
