/*
 * Opens the delisted board and checks the first tab's two rows. Paging past the last page shows a
 * toast instead of new rows. The second tab lists one row.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The delisted board (1-21-31-11): each tab lists its block's stocks, cut into pages from the
 * cached block.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitMarketStockActivityTest {

	@Test
	public void listsEachBlockAndStopsAtItsLastPage() throws Exception {
		ExitMarketStockActivity page = (ExitMarketStockActivity) QuotePages.open("1-21-31-11");
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(2, rows.size());
		assertEquals("测试钢铁", rows.get(0).get(0));
		assertEquals("退市样本", rows.get(1).get(0));
		// Both rows fit on the first page, so asking for the next page only shows the last-page
		// toast.
		page.onNextPage();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		QuotePages.find(page.getWindow().getDecorView(), "风险警示").performClick();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals(1, rows.size());
		assertEquals("范例化工", rows.get(0).get(0));
	}
}
