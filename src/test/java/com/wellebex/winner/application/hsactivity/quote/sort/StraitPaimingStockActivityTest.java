/*
 * Opens the ranking and checks that the first row's cells sit under their titles: code in column
 * 0, price in column 1 and change in column 2.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The ranking of the sort_market markets (1-21-31-9): the titles name the cells below them.
 */
@RunWith(RobolectricTestRunner.class)
public class StraitPaimingStockActivityTest {

	@Test
	public void ranksTheFirstMarketUnderMatchingTitles() throws Exception {
		StraitPaimingStockActivity page = (StraitPaimingStockActivity) QuotePages.open("1-21-31-9");
		assertEquals("代码", page.columnTitles[0]);
		assertEquals("涨跌", page.columnTitles[2]);
		// Cells are read by the same index as the titles they sit under.
		List<String> first = QuotePages.rows(page.quoteListView).get(0);
		assertEquals("600004", first.get(0));
		assertEquals("35.01", first.get(1));
		assertEquals("1.91", first.get(2));
	}
}
