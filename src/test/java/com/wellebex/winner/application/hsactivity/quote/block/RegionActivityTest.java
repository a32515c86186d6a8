package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sector ranking (1-21-31-14): the blocks by weighted change; a tapped block lists its stocks. */
@RunWith(RobolectricTestRunner.class)
public class RegionActivityTest {

	@Test
	public void listsBlocksByWeightedChangeAndDrillsIntoOne() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(6, rows.size());
		// Each title over its own cell: the block's name, weighted change, leader (name over name) and its change, lagger and its change.
		assertEquals(Arrays.asList("WH04", "5.00%", "和田玉牌\n和田玉牌", "5.0%", "和田玉牌\n和田玉牌", "5.0%"), rows.get(0));
		for (int i = 1; i < rows.size(); i++) {
			assertTrue(Float.parseFloat(rows.get(i - 1).get(1).replace("%", "")) >= Float.parseFloat(rows.get(i).get(1).replace("%", "")));
		}
		page.quoteListView.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals("WH04", page.pageTitle);
		assertEquals(1, rows.size());
		assertEquals("和田玉牌", rows.get(0).get(0));
		assertEquals("5.00%", rows.get(0).get(3));
	}

	@Test
	public void theSubscribedRefreshRenewsTheRows() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		assertEquals(6, QuotePages.rows(page.quoteListView).size());
		page.quoteAdapter.setStocks(new ArrayList<QuoteCallback>());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(6, QuotePages.rows(page.quoteListView).size());
	}
}
