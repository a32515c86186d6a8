/*
 * Test of the market sell page for account 10000001, which holds 600001. The form must show at
 * least 100 sellable, and selling 100 at the market property must produce an entrust number. That
 * number must match the last row of the day's deals (103/402), a sell (entrust_bs 2) with
 * entrust_prop U dealt at 10.20, the price the buy form shows for this code.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A market sell shows the sellable amount and sells at the market property. */
@RunWith(RobolectricTestRunner.class)
public class StockMarketSellActivityTest {
	@Test
	public void marketSellShowsTheSellableAmountAndSells() throws Exception {
		StockTrade.login("10000001", "111111");
		StockMarketSellActivity page = StockTrade.open("1-21-4-4");
		TradeNormalEntrustView form = StockTrade.form(page, "600001");
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		StockTrade.submit(form, null, "100");
		confirm();
		String answer = latestDialogMessage();
		assertTrue(answer, answer.startsWith("委托成功，委托编号："));
		// Reading the deals instead of the orders means the market sell must be dealt at once for
		// the row to be there.
		TradeDataPacket deals = StockTrade.last(402);
		assertEquals(answer.substring("委托成功，委托编号：".length()), deals.getString("entrust_no"));
		assertEquals("2", deals.getString("entrust_bs"));
		assertEquals("U", deals.getString("entrust_prop"));
		assertEquals("10.20", deals.getString("business_price"));
	}
}
