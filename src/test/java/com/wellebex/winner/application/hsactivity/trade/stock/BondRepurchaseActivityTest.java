/*
 * Tests the repo page on the same account and code as the reverse repo test. A buy of 100 at 2.65
 * is confirmed and shows up as the last 402 row with entrust_bs 1. An amount of 5000 is refused
 * with a toast after the confirm.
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

/** A repo borrows money against the held bonds, recorded as the day's deal; more than they cover is refused. */
@RunWith(RobolectricTestRunner.class)
public class BondRepurchaseActivityTest {
	private TradeNormalEntrustView form;

	private void open() throws Exception {
		StockTrade.login("10000010", "101010");
		BondRepurchaseActivity page = StockTrade.open("1-21-4-49");
		assertEquals("债券回购", page.getTitleText().toString());
		form = StockTrade.form(page, "204001");
	}

	@Test
	public void repoBorrowsAgainstBonds() throws Exception {
		open();
		assertEquals("GC001", form.getStockName());
		// The available amount must parse as a whole number and cover the 100 submitted below.
		int enable = Integer.parseInt(form.getAvailableAmount());
		assertTrue(String.valueOf(enable), enable >= 100);
		StockTrade.submit(form, "2.65", "100");
		// A repo is confirmed as a buy, the opposite side from the reverse repo test.
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("证券代码：204001") && latestDialogMessage().contains("操作：委托买入"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		TradeDataPacket deals = StockTrade.last(402);
		assertEquals("204001", deals.getString("stock_code"));
		// A value of 1 matches the buy side named in the confirm dialog.
		assertEquals("1", deals.getString("entrust_bs"));
	}

	@Test
	public void moreThanTheBondsCoverIsRefused() throws Exception {
		open();
		// 5000 goes past what the held bonds cover, so the refusal arrives only after the confirm.
		StockTrade.submit(form, "2.65", "5000");
		confirm();
		assertEquals("可融数量不足", ShadowToast.getTextOfLatestToast());
	}
}
