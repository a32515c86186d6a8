/*
 * Test of the market buy page. StockTrade.form types the code, StockTrade.submit leaves the price
 * alone and types 100, and the confirmation sends the order. The entrust number cut from the
 * success message must match the last row of the day's orders (103/401). That row must carry the
 * typed amount, entrust_prop U and a price of 24.95, which no one typed.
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

/** A market buy orders the typed amount at the market property, dealt at the last price. */
@RunWith(RobolectricTestRunner.class)
public class StockMarketBuyActivityTest {
	@Test
	public void marketBuyOrdersTheTypedAmount() throws Exception {
		StockTrade.login("10000002", "222222");
		StockMarketBuyActivity page = StockTrade.open("1-21-4-3");
		TradeNormalEntrustView form = StockTrade.form(page, "600002");
		assertEquals("样本能源", form.getStockName());
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		// A null price leaves the price field as the lookup filled it.
		StockTrade.submit(form, null, "100");
		confirm();
		String answer = latestDialogMessage();
		assertTrue(answer, answer.startsWith("委托成功，委托编号："));

		TradeDataPacket orders = StockTrade.last(401);
		// Skipping the fixed success prefix by its length leaves only the entrust number.
		assertEquals(answer.substring("委托成功，委托编号：".length()), orders.getString("entrust_no"));
		assertEquals("100", orders.getString("entrust_amount"));
		assertEquals("U", orders.getString("entrust_prop"));
		assertEquals("24.95", orders.getString("entrust_price"));
	}
}
