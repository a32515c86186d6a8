/*
 * Tests of the money page, whose list rows read as strings made of a field name, a full-width
 * colon and a value. Account 10000001 holds more than one currency, so the tab bar is shown and
 * its second tab switches the list to money_type 1. Account 10000002 has one currency and the bar
 * is gone. A buy sent through StockTrade.order must lower enable_balance by price times amount
 * when the page is opened again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** The money of the account by currency; an open buy holds back its money. */
@RunWith(RobolectricTestRunner.class)
public class STMoneyActivityTest {
	/**
	 * Returns the text after "name：" in the first row that starts with it, or null when no row
	 * does; the +1 skips the one-character colon.
	 */
	private static String field(List<String> rows, String name) {
		for (String row : rows) {
			if (row.startsWith(name + "：")) return row.substring(name.length() + 1);
		}
		return null;
	}

	@Test
	public void moneyByCurrencyShowsWhatOpenOrdersHoldBack() throws Exception {
		StockTrade.login("10000001", "111111");
		STMoneyActivity page = StockTrade.open("1-21-4-7");
		List<String> rows = StockTrade.rows(page.getStockListView());
		assertEquals("0", field(rows, "money_type"));
		BigDecimal before = new BigDecimal(field(rows, "enable_balance"));
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.tabview);
		assertEquals(View.VISIBLE, tabs.getVisibility());
		tabs.getChildAt(1).performClick();
		assertEquals("1", field(StockTrade.rows(page.getStockListView()), "money_type"));

		// A buy of 100 at 20.00 holds back 2000. BigDecimal equality also compares scale, so a
		// balance of 50000.00 must read back as "48000.00", not "48000". The page is opened again
		// to read the balance after the order.
		StockTrade.order("600002", "1", "1", "20.00", "100");
		rows = StockTrade.rows(((STMoneyActivity) StockTrade.open("1-21-4-7")).getStockListView());
		assertEquals(before.subtract(new BigDecimal("2000")), new BigDecimal(field(rows, "enable_balance")));
	}

	@Test
	public void oneCurrencyHidesTheTabs() throws Exception {
		StockTrade.login("10000002", "222222");
		STMoneyActivity page = StockTrade.open("1-21-4-7");
		assertEquals(View.GONE, page.findViewById(R.id.tabview).getVisibility());
		assertTrue(StockTrade.rows(page.getStockListView()).contains("money_type：0"));
	}
}
