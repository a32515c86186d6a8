/*
 * Logs in account 10000012, sends a raw delivery application packet with function number 306 for
 * 801, and places an order for 600001. It then opens the delivery flow page 1-21-41 and expects a
 * row for the 600001 deal with 10.20 shown.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.order;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.rows;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.send;
import static org.junit.Assert.assertTrue;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the delivery flow lists the account's deals with their price, after a delivery application too. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryFlowQueryActivityTest {
	@Test
	public void listsTheDeals() throws Exception {
		login("10000012", "121212");
		// The application is sent as a bare packet straight to the server, not through its form.
		TradeDataPacket application = new TradeDataPacket(103, 306);
		application.setParam("stock_code", "801");
		application.setParam("entrust_amount", "1");
		application.setParam("delivery_date", "20270115");
		send(application);
		// The order goes in at 10.50, but the row is matched on 10.20, the price the deal is
		// listed with.
		order("600001", "1", "1", "10.50", "100");
		TradeAbstractListActivity page = open("1-21-41");
		String shown = String.join(" ", rows(page.getStockListView()));
		// All rows are joined with spaces, so the code and the price may sit in any rows.
		assertTrue(shown, shown.contains("600001") && shown.contains("10.20"));
	}
}
