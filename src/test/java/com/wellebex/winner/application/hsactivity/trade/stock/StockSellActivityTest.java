/*
 * Tests of the limit sell page for account 10000001, opened with code 000002 so the form fills a
 * price of 8.33 and the sellable amount. Selling 100 is confirmed, and after the code is typed
 * again the sellable amount must have dropped by exactly 100. An amount above the holding gets a
 * warning in the summary and, once confirmed, a refusal toast from the server.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A limit sell shows the sellable amount, checks it and sells from the holding. */
@RunWith(RobolectricTestRunner.class)
public class StockSellActivityTest {
	/**
	 * The code is typed and the looper idled so the lookup fills the price and sellable amount
	 * before the form is returned.
	 */
	private TradeNormalEntrustView open() throws Exception {
		StockTrade.login("10000001", "111111");
		StockSellActivity page = StockTrade.open("1-21-4-2");
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText("000002");
		StockTrade.idle();
		return form;
	}

	/**
	 * Only the amount is typed; the price stays as the lookup filled it.
	 */
	private static void submit(TradeNormalEntrustView form, String amount) {
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		StockTrade.idle();
	}

	@Test
	public void limitSellIsOrderedFromTheHolding() throws Exception {
		TradeNormalEntrustView form = open();
		assertEquals("8.33", form.getPrice());
		long sellable = Long.parseLong(form.getAvailableAmount());
		assertTrue(sellable >= 100);
		submit(form, "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("操作：卖出"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		// Typing the code again makes the form look up the sellable amount anew; for example 500
		// before the sale must read 400 afterwards.
		form.codeEdit.setText("000002");
		StockTrade.idle();
		assertEquals(String.valueOf(sellable - 100), form.getAvailableAmount());
	}

	@Test
	public void moreThanTheHoldingIsRefused() throws Exception {
		TradeNormalEntrustView form = open();
		submit(form, "99900");
		assertTrue(latestDialogMessage(), latestDialogMessage().endsWith("委托数量超过可卖数量，超出部分不能成交"));
		confirm();
		assertEquals("可卖数量不足", ShadowToast.getTextOfLatestToast());
	}
}
