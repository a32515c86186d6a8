/*
 * Tests the reverse repo page for account 10000010 on code 204001. open logs in, checks the title
 * and keeps the entrust form for that code. The first test sells 1000 at 2.65, confirms, and
 * expects the deal as the last 402 row. The second checks the missing-amount toast and the
 * server's refusal of 100000.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A reverse repo lends money at the typed rate, recorded as the day's deal; the input and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class BondActivityTest {
	private TradeNormalEntrustView form;

	private void open() throws Exception {
		StockTrade.login("10000010", "101010");
		BondActivity page = StockTrade.open("1-21-4-48");
		assertEquals("债券逆回购", page.getTitleText().toString());
		// Both tests go through this one form, so open must run before either of them uses it.
		form = StockTrade.form(page, "204001");
	}

	@Test
	public void reverseRepoLendsMoney() throws Exception {
		open();
		assertEquals("GC001", form.getStockName());
		assertEquals("A10000010", form.getStockAccount());
		// If this check fails, its message shows the actual amount; at least 1000 is needed for
		// the order below.
		assertTrue(form.getAvailableAmount(), Integer.parseInt(form.getAvailableAmount()) >= 1000);
		StockTrade.submit(form, "2.65", "1000");
		// A reverse repo is confirmed as a sell order.
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("证券代码：204001") && latestDialogMessage().contains("操作：委托卖出"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		TradeDataPacket deals = StockTrade.last(402);
		assertEquals("204001", deals.getString("stock_code"));
		assertEquals("1000", deals.getString("business_amount"));
	}

	@Test
	public void inputAndRefusal() throws Exception {
		open();
		StockTrade.submit(form, "2.65", "");
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
		// The empty amount was rejected with no dialog, but this amount needs the confirm before
		// the server refuses it.
		StockTrade.submit(form, "2.65", "100000");
		confirm();
		assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
	}
}
