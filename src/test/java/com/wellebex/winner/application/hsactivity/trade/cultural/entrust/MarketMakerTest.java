/*
 * Tests of the market maker's two-sided page and of investors' orders against it, reusing the
 * `BargainingTest` helpers. `posted` asks the server for the quotes of one kind and counts those
 * on `880001` at a given price. `twoSided` fills the buy and sell sides of the form and submits.
 * Each test uses prices no other test uses, so a count of exactly 1 shows that one submission
 * produced one quote, not zero and not two.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import static com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.BargainingTest.enter;
import static com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.BargainingTest.message;
import static com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.BargainingTest.ok;
import static com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.BargainingTest.quotes;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeBusinessEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 67: the market maker's bid and offer in one submission; jobs 68-69: investors' orders against them. */
@RunWith(RobolectricTestRunner.class)
public class MarketMakerTest {
	/** The posted quotes of the kind on 880001 at the price. */
	static int posted(String type, String price) {
		// Only the kind is set on the query. The code and price are filtered on the client side.
		ProtocolListQuery query = new ProtocolListQuery();
		query.setTransType(type);
		// The answer is wrapped in a `RequestPacket` so its rows can be walked with `setIndex`.
		RequestPacket rows = new RequestPacket(send(query).getData());
		int count = 0;
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			// The price is compared as a string with `bjsbjg`, so `"29.11"` matches only when the
			// server returns exactly that text.
			if ("880001".equals(rows.getString("stock_code")) && price.equals(rows.getString("bjsbjg"))) count++;
		}
		return count;
	}

	/**
	 * Passing empty strings leaves that side of the form blank.
	 */
	static TradeBusinessEntrustView twoSided(String buyPrice, String buyAmount, String sellPrice, String sellAmount) throws Exception {
		Activity page = open("1-21-45-3-3");
		TradeBusinessEntrustView form = (TradeBusinessEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText("880001");
		// The prices and amounts are typed only after the page has handled the code.
		idle();
		form.priceEdit.setText(buyPrice);
		form.amountEdit.setText(buyAmount);
		form.sellPriceEdit.setText(sellPrice);
		form.sellAmountEdit.setText(sellAmount);
		form.submitButton.performClick();
		idle();
		return form;
	}

	@Test
	public void bidAndOfferGoOutOnceEach() throws Exception {
		login("10000014", "141414");
		TradeBusinessEntrustView form = twoSided("29.11", "10", "31.11", "10");
		// The confirm message must contain both directions, with the sell part followed by the
		// stock code.
		assertTrue(message(), message().contains("买卖方向: 买入") && message().contains("买卖方向: 卖出\r\n股份代码: 880001"));
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		ok();
		// A duplicate submission would make this count 2.
		assertEquals(1, posted("MB", "29.11"));
		assertEquals(1, posted("MS", "31.11"));
		// The buy amount is cleared after success.
		assertEquals("", form.getAmount());
	}

	@Test
	public void buyableAmountFollowsTheTypedBuyPrice() throws Exception {
		login("10000014", "141414");
		TradeBusinessEntrustView form = (TradeBusinessEntrustView) open("1-21-45-3-3").findViewById(R.id.entrust_view);
		form.codeEdit.setText("880001");
		idle();
		// The available amount is read at the last price, before any price is typed.
		long atLastPrice = Long.parseLong(form.getAvailableAmount());
		form.priceEdit.setText("15.00"); // half the last price 30.00
		idle();
		// Halving the price must at least double the buyable amount. For example, 100 at 30.00
		// must be at least 200 at 15.00.
		assertTrue(form.getAvailableAmount(), Long.parseLong(form.getAvailableAmount()) >= 2 * atLastPrice);
	}

	@Test
	public void aBidOrAnOfferAloneGoesOut() throws Exception {
		login("10000014", "141414");
		// A one-sided quote, with the sell side left blank.
		twoSided("29.22", "10", "", "");
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		twoSided("", "", "31.22", "10");
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		assertEquals(1, posted("MB", "29.22"));
		assertEquals(1, posted("MS", "31.22"));
	}

	@Test
	public void amountsBeyondWhatTheAccountHasAreRefused() throws Exception {
		login("10000014", "141414");
		twoSided("29.00", "99999999", "", "");
		assertEquals("没有那么多可买的数量", ShadowToast.getTextOfLatestToast());
		// When both amounts are too large, the refusal shown is the one about the sell side.
		twoSided("29.00", "99999999", "31.00", "99999999");
		assertEquals("没有那么多可卖的数量", ShadowToast.getTextOfLatestToast());
		// A sell price with no sell amount is refused, even though the buy side is valid.
		twoSided("29.00", "10", "31.00", "");
		assertEquals("卖出数量不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() == null || !message().contains("买卖方向")); // the valid side is not sent alone
	}

	@Test
	public void investorBuysWithTb0AndSellsWithTs0() throws Exception {
		login("10000013", "131313");
		Activity buy = open("1-21-45-3-4");
		enter(buy, "880001", "30.33", "10");
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		ok();
		assertEquals(1, posted("TB", "30.33"));
		// The investor buy page lists the makers' `MS` offers.
		assertTrue(quotes(buy).toString(), quotes(buy).toString().contains(" MS "));

		login("10000014", "141414");
		Activity sell = open("1-21-45-3-5");
		enter(sell, "880001", "30.44", "10");
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		ok();
		assertEquals(1, posted("TS", "30.44"));
	}
}
