/*
 * Checks the holdings query page opened as menu item 1-21-4-30. With the shared login, the page
 * hides its date row and lists two holdings whose market values come from the server. After
 * account 10000008 places an order, the row for 510001 must show its market value with exactly two
 * decimals. A purchase that spends the account's whole current balance must then return error
 * number 0.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;
import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The configured holdings query (menu item 1-21-4-30, code 403) lists what the server holds, a deal's value and money in fen. */
@RunWith(RobolectricTestRunner.class)
public class TradeGeneralqueryActivityTest {
	@Test
	public void listsTheHoldingsTheServerValued() {
		ThirdTestSupport.login();

		TradeGeneralqueryActivity page = Robolectric.buildActivity(TradeGeneralqueryActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-30")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// This query shows no date range, so the date row is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.date_layout).getVisibility());
		ListView list = (ListView) page.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		String first = String.valueOf(list.getAdapter().getItem(0));
		assertTrue(first, first.contains("stock_code：600001"));
		// The value is checked as the server's formatted text, 10200.00, not recomputed.
		assertTrue(first, first.contains("market_value：10200.00"));
	}

	@Test
	public void aDealIsBookedInFen() {
		StockTrade.login("10000008", "888888");
		// The order price 3.228 has three decimals, which is why the row below is checked for a
		// value with two.
		StockTrade.order("510001", "1", "2", "3.228", "2");
		TradeGeneralqueryActivity page = Robolectric.buildActivity(TradeGeneralqueryActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-30")).setup().get();
		StockTrade.idle();
		String row = StockTrade.rows((ListView) page.findViewById(android.R.id.list)).stream()
				.filter(text -> text.contains("stock_code：510001")).findFirst().get();
		// The pattern needs digits, a dot and exactly two digits after market_value, then a
		// non-digit or the end; (?s) lets the dot match across line breaks in a row with several
		// lines.
		assertTrue(row, row.matches("(?s).*market_value：\\d+\\.\\d\\d(\\D.*)?"));
		TradeDataPacket purchase = new TradeDataPacket(103, 7402);
		purchase.setParam("fund_code", "000301");
		// Reads current_balance from a 405 query and sends it unchanged as the purchase balance,
		// so the full balance must be accepted.
		purchase.setParam("balance", StockTrade.field(StockTrade.send(new TradeDataPacket(103, 405)), "current_balance"));
		assertEquals(0, StockTrade.send(purchase).getErrorNo());
	}
}
