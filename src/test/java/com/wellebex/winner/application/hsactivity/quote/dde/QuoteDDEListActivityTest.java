/*
 * Opens the DDE ranking after writing a watchlist into the config manager, then reads the rendered
 * rows and header through QuotePages and StartAppTest helpers. QuotePages.home() runs first so the
 * app is started before the config manager is used, and the watchlist is written before the page
 * is opened.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.MenuItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The DDE fund-flow ranking (1-21-31-8): own stocks first, then market tabs and the ranking menu.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteDDEListActivityTest {

	@Test
	public void ranksOwnStocksThenAMarketByTheChosenPeriod() throws Exception {
		QuotePages.home();
		// Entries are comma-separated, each a code and a number joined by a dash; the second test
		// lists the same pair in the opposite order.
		WinnerApplication.getInstance().getConfigManager().setMyStocks("600001-4353,000001-4609");
		QuoteDDEListActivity page = (QuoteDDEListActivity) QuotePages.open("1-21-31-8");
		assertEquals("自选股-DDE决策", page.titleText.getText().toString());
		assertEquals("示例银行", QuotePages.rows(page.quoteListView).get(0).get(0));
		// Two watchlist entries give two rows.
		assertEquals(2, QuotePages.rows(page.quoteListView).size());
		QuotePages.find(page.getWindow().getDecorView(), "深证A股").performClick();
		// Choosing the market tab replaces the watchlist rows with that market's five.
		assertEquals(5, QuotePages.rows(page.quoteListView).size());
		assertEquals("假设食品", QuotePages.rows(page.quoteListView).get(0).get(0));
		// Only the DDX3 string id is set on the item; the sort field and the header label both
		// change with it.
		page.handleMenuItemClick(null, new MenuItem2(R.string.mt_dde_DDX3, null, null));
		assertEquals(11001, page.sortFieldId);
		List<String> header = new ArrayList<String>();
		// collectTexts appends the header's texts in view order, so index 1 is its second label.
		StartAppTest.collectTexts(page.findViewById(R.id.quote_header), header);
		assertTrue(header.toString(), header.get(1).equals("3日"));
	}

	@Test
	public void ownStocksTabIsRankedByTheSortColumn() throws Exception {
		QuotePages.home();
		WinnerApplication.getInstance().getConfigManager().setMyStocks("000001-4609,600001-4353");
		QuoteDDEListActivity page = (QuoteDDEListActivity) QuotePages.open("1-21-31-8");
		QuotePages.find(page.getWindow().getDecorView(), "自选股").performClick();
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		// 示例银行 leads before any sort although its entry is listed second.
		assertEquals("示例银行", rows.get(0).get(0));
		assertEquals("演示科技", rows.get(1).get(0));
		// Tapping the 主力净流入 header re-sorts the watchlist rows by that column, reversing the pair.
		QuotePages.find(page.findViewById(R.id.quote_header), "主力净流入").performClick();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals("演示科技", rows.get(0).get(0));
		assertEquals("示例银行", rows.get(1).get(0));
	}
}
