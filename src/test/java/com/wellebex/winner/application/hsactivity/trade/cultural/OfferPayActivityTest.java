/*
 * Tests of the quoted buy order page. Each test logs in as `10000013` and opens a fresh page
 * before it runs. Typing a code fills the name, the price step, the price and the earnest money.
 * The `price_add` button raises the price by one step, and `GoldTest.submit` sends the order and
 * returns the toast or the result message.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 65: the quoted buy order of the electronic board. */
@RunWith(RobolectricTestRunner.class)
public class OfferPayActivityTest {
	/**
	 * Reassigned before every test, so no test sees values typed in another.
	 */
	private WinnerTradeEntrustPage page;

	@Before
	public void openPage() throws Exception {
		login("10000013", "131313");
		page = open("1-21-45-4-1");
	}

	@Test
	public void codeLooksUpTheProductAndTheOrderIsSent() throws Exception {
		assertEquals("股份代码", page.getEntrustMainView().getLabelView(DateConstants.code).getText().toString());
		page.setEntrustValue(DateConstants.code, "880001");
		idle();
		assertEquals("紫砂茶壶", page.getEntrustValue(DateConstants.name));
		// `addPrice` is the step that `price_add` adds: 30.50 + 0.03 = 30.53, as asserted after
		// the click.
		assertEquals("0.03", page.getEntrustValue(DateConstants.addPrice));
		assertEquals("30.50", page.getEntrustValue(DateConstants.price));
		// Both asserted earnest values equal a fifth of the price, rounded to two places: 30.50 ×
		// 0.2 = 6.10 and 30.53 × 0.2 = 6.106, giving 6.11.
		assertEquals("6.10", page.getEntrustValue(DateConstants.earnestMoney));

		page.findViewById(R.id.price_add).performClick();
		idle();
		assertEquals("30.53", page.getEntrustValue(DateConstants.price));
		assertEquals("6.11", page.getEntrustValue(DateConstants.earnestMoney));

		// With no field pairs, `submit` only clicks submit and confirms, so it sends the values
		// already on the page.
		assertEquals("报价买单提交成功", GoldTest.submit(page));
		assertEquals("", page.getEntrustValue(DateConstants.code));

		// A reopened page lists today's orders, so the order just sent must show its code and its
		// stepped price.
		WinnerTradeEntrustPage reopened = open("1-21-45-4-1");
		String listed = String.join(" ", rows((ListView) reopened.findViewById(android.R.id.list)));
		assertTrue(listed, listed.contains("880001") && listed.contains("30.53"));
	}

	@Test
	public void everyBoardProductPrefillsItsPrice() {
		page.setEntrustValue(DateConstants.code, "880003");
		idle();
		assertEquals("50.20", page.getEntrustValue(DateConstants.price));
	}

	@Test
	public void checksTheCodeAndThePrice() {
		// With the code empty, no confirm dialog appears, and `submit` returns the validation
		// toast.
		assertEquals("请输入代码", GoldTest.submit(page));
		page.setEntrustValue(DateConstants.code, "889999");
		idle();
		// An unknown code is reported by a toast as soon as it is entered, without any submission.
		assertEquals("输入的代码不存在！", ShadowToast.getTextOfLatestToast());
		assertEquals("请输入价格", GoldTest.submit(page));
	}
}
