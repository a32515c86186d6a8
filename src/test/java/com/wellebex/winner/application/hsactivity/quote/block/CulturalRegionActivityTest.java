/*
 * Opens the cultural blocks page from the home page and reads its list rows once the answers have
 * arrived. A tab is switched by clicking the view that shows the tab's text. The 其他 tab opens an
 * AlertDialog listing further blocks, and the chosen item replaces the rows.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The cultural blocks (1-21-31-10): the first block's products by change, the other tabs and the
 * blocks under 其他.
 */
@RunWith(RobolectricTestRunner.class)
public class CulturalRegionActivityTest {

	@Test
	public void listsEachBlocksProducts() throws Exception {
		CulturalRegionActivity page = (CulturalRegionActivity) QuotePages.open("1-21-31-10");
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(2, rows.size());
		assertEquals("山水长卷", rows.get(0).get(0));
		// Index 3 of a row is its change, shown with two decimals.
		assertEquals("4.50%", rows.get(0).get(3));
		assertEquals("花鸟小品", rows.get(1).get(0));
		// find searches the whole window, so a missing tab text returns null and the click throws.
		QuotePages.find(page.getWindow().getDecorView(), "邮币板块").performClick();
		assertEquals("生肖邮票", QuotePages.rows(page.quoteListView).get(0).get(0));
		QuotePages.find(page.getWindow().getDecorView(), "其他").performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Only one block is listed under 其他, so item 0 is the only possible choice.
		assertEquals(1, menu.getListView().getAdapter().getCount());
		shadowOf(menu).clickOnItem(0);
		rows = QuotePages.rows(page.quoteListView);
		assertEquals(1, rows.size());
		assertEquals("和田玉牌", rows.get(0).get(0));
	}
}
