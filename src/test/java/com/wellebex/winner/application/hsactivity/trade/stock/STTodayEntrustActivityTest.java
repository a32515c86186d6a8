/*
 * Tests of today's orders and today's deals pages. Each test sends an order through
 * StockTrade.order, takes its entrust_no from the answer and expects that number in the last row
 * of the page's list. A new order or deal must therefore be listed last. An account with no deals
 * gets a toast instead of rows.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Today's orders and deals list what the account ordered. */
@RunWith(RobolectricTestRunner.class)
public class STTodayEntrustActivityTest {
	@Test
	public void todaysOrdersListTheNewOrder() throws Exception {
		StockTrade.login("10000001", "111111");
		ResponseMessage order = StockTrade.order("600002", "1", "1", "20.00", "100");
		String entrustNo = StockTrade.field(order, "entrust_no");
		STTodayEntrustActivity page = StockTrade.open("1-21-4-9");
		List<String> rows = StockTrade.rows(page.getStockListView());
		// The row list is passed as the failure message, so the whole list is shown when the last
		// row lacks the number.
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains(entrustNo));
		assertTrue(rows.get(rows.size() - 1).contains("样本能源"));
	}

	@Test
	public void todaysDealsListTheDealtOrder() throws Exception {
		StockTrade.login("10000001", "111111");
		// A sell of 000002 on market 2 at 8.00. The deal row is expected to carry 8.33 rather than
		// the ordered 8.00, the same price the sell form shows for this code.
		String entrustNo = StockTrade.field(StockTrade.order("000002", "2", "2", "8.00", "100"), "entrust_no");
		STTodayDealActivity page = StockTrade.open("1-21-4-10");
		List<String> rows = StockTrade.rows(page.getStockListView());
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains(entrustNo));
		assertTrue(rows.get(rows.size() - 1).contains("8.33"));
	}

	@Test
	public void noDealsShowsTheEmptyMessage() throws Exception {
		StockTrade.login("10000002", "222222");
		StockTrade.open("1-21-4-10");
		assertEquals("当日没有成交！", ShadowToast.getTextOfLatestToast());
	}
}
