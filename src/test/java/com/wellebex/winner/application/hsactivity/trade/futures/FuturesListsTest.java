/*
 * Tests for the list pages of the futures account. Each test seeds its own orders through order()
 * after login, so the rows it looks for exist. Orders at the dealing level deal, for example
 * 3812.4 for IF2601 or 3512.0 for rb2605, while orders away from it stay open, for example 3800.0
 * or 2890.0. That difference is what separates the open-order, deal and history lists. Rows are
 * matched by their key：value texts, such as entrust_no：<number>, through anyRow and rowButton.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.futures.FuturesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Jobs 4 to 9: cancel (2-8-4), today's orders (2-8-5) and deals (2-8-6), positions and close
 * (2-8-8), order history (2-8-9) and deal history (2-8-10), over orders of the futures account.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesListsTest {
	@Before
	public void setUp() {
		login();
	}

	@Test
	public void cancelWithdrawsAnOpenOrder() throws Exception {
		// Priced away from the dealing level, so the order stays open (已报) and is listed on the
		// cancel page.
		String open = order("IF2601", "1", "1", "3800.0", "1");
		FuturesChaCheWeiTuo page = open("2-8-4", new Intent());
		assertTrue(anyRow(page, "entrust_no：" + open, "status_name：已报"));
		rowButton(page, "entrust_no：" + open).performClick();
		// The row button opens a confirmation naming the entrust number. confirm() presses its
		// positive button, and the result then becomes the latest dialog.
		assertTrue(latestDialogMessage().contains("委托号：" + open));
		confirm();
		assertEquals("撤单成功！", latestDialogMessage());
		// The cancelled order is gone from the page, so the list is refreshed after the cancel.
		assertFalse(anyRow(page, "entrust_no：" + open));
	}

	@Test
	public void todaysOrdersListTheOrders() throws Exception {
		// The arguments are code, buy/sell flag, open/close direction, price and amount; here bs
		// is "2" and the amount is 3.
		String open = order("m2605", "2", "1", "2899.0", "3");
		Activity page = open("2-8-5", new Intent());
		assertTrue(anyRow(page, "entrust_no：" + open, "contract_code：m2605", "entrust_amount：3"));
	}

	@Test
	public void todaysDealsListTheDealtOrders() throws Exception {
		String dealt = order("m2605", "1", "1", "2895.0", "4");
		// Same contract and side at a lower price; this order does not deal. It must be absent
		// from the deal list while the first order shows there with business_amount 4.
		String open = order("m2605", "1", "1", "2890.0", "4");
		Activity page = open("2-8-6", new Intent());
		assertTrue(anyRow(page, "entrust_no：" + dealt, "business_amount：4"));
		assertFalse(anyRow(page, "entrust_no：" + open));
	}

	@Test
	public void positionsListAndClose() throws Exception {
		// bs "2" with direction "1" opens a sell position, which the positions page lists as
		// bs_name 卖出.
		order("IF2601", "2", "1", "3812.4", "1");
		FuturesChiCangActivity page = open("2-8-8", new Intent());
		assertTrue(anyRow(page, "contract_code：IF2601", "bs_name：卖出"));
		rowButton(page, "contract_code：IF2601", "bs_name：卖出").performClick();
		assertTrue(latestDialogMessage().contains("持仓方向：卖出"));
		confirm();
		assertEquals("平仓委托已提交！", latestDialogMessage());
		// The second confirm dismisses the result dialog before the list is checked again.
		confirm();
		assertFalse(anyRow(page, "contract_code：IF2601", "bs_name：卖出"));
	}

	@Test
	public void orderHistoryListsTheOrdersOfTheDates() throws Exception {
		String dealt = order("rb2605", "2", "1", "3512.0", "1");
		Activity orders = open("2-8-9", new Intent());
		assertTrue(anyRow(orders, "entrust_no：" + dealt, "status_name：已成"));
	}

	@Test
	public void dealHistoryListsTheDealsOfTheDates() throws Exception {
		String dealt = order("rb2605", "2", "1", "3512.0", "1");
		// init_date is compared in yyyyMMdd form, so today's deal must carry today's date written
		// that way.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Activity deals = open("2-8-10", new Intent());
		assertTrue(anyRow(deals, "entrust_no：" + dealt, "init_date：" + today));
		((EditText) deals.findViewById(R.id.start_date)).setText("20000101");
		((EditText) deals.findViewById(R.id.end_date)).setText("20000102");
		// The start and end dates lie long before today, so the deal made today drops out after
		// the search.
		deals.findViewById(R.id.search_btn).performClick();
		idle();
		assertFalse(anyRow(deals, "entrust_no：" + dealt));
	}
}
