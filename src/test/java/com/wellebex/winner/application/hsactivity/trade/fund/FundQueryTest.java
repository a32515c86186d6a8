/*
 * Checks the fund query pages against the server's seeded data and against orders sent for the
 * test. Some tests send an order packet straight to the server with send(), which bypasses the
 * forms, then open a query page and match rows by their label texts. Rows within one page are
 * compared as text, and fundInformation counts entries by splitting on the "\n--\n" separator that
 * rows() uses between them.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.core.packet.data.trade.fund.FundSubscribePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 9 to 14 and 18: today's applications (1-21-5-7), application and deal history (1-21-5-8,
 * 1-21-5-9), shares (1-21-5-6), fund accounts (1-21-5-10), fund information (1-21-5-11) and the
 * search shell (1-21-5-18).
 */
@RunWith(RobolectricTestRunner.class)
public class FundQueryTest {
	@Before
	public void setUp() throws Exception {
		login();
	}

	@Test
	public void todaysApplicationsListTheDaysOrdersOnly() throws Exception {
		FundSubscribePacket order = new FundSubscribePacket();
		order.setFundCode("000102");
		order.setBalance("800");
		// The server's reply carries the new order's entrust number.
		String entrustNo = send(order).getString("entrust_no");
		Activity page = open("1-21-5-7");
		assertTrue(anyRow(page, "entrust_no：" + entrustNo, "balance：800"));
		// A seeded history row must not show among today's applications.
		assertFalse(anyRow(page, "entrust_date：20261201"));
	}

	@Test
	public void applicationHistoryListsTheOrdersInTheDates() throws Exception {
		Activity page = open("1-21-5-8");
		// Typing the date range and searching returns the seeded rows inside it and leaves out the
		// one after it.
		type(page, R.id.start_date, "20261201");
		type(page, R.id.end_date, "20261205");
		click(page, R.id.search_btn);
		assertTrue(anyRow(page, "entrust_date：20261201", "fund_code：000101"));
		assertFalse(anyRow(page, "entrust_date：20261208"));
	}

	@Test
	public void dealHistoryListsTheConfirmedOrders() throws Exception {
		FundSubscribePacket order = new FundSubscribePacket();
		order.setFundCode("000102");
		order.setBalance("900");
		send(order);
		Activity page = open("1-21-5-9");
		// The seeded confirmed deal is listed, while the order just sent is not yet a deal and
		// does not appear.
		assertTrue(anyRow(page, "entrust_date：20261208", "fund_code：000102", "amount：4752.85"));
		assertFalse(anyRow(page, "balance：900"));
	}

	@Test
	public void sharesListTheHoldings() throws Exception {
		Activity page = open("1-21-5-6");
		assertTrue(anyRow(page, "fund_code：000101", "fund_name：示例成长混合"));
		assertTrue(anyRow(page, "fund_code：000201", "enable_shares：2000"));
	}

	@Test
	public void sharesSayWhenThereAreNone() throws Exception {
		login("10000002", "222222");
		open("1-21-5-6");
		// The other account holds no fund shares, so the page shows a toast instead of rows.
		assertEquals("您没有基金份额！", toast());
	}

	@Test
	public void fundAccountsListTheAccounts() throws Exception {
		Activity page = open("1-21-5-10");
		assertTrue(anyRow(page, "fund_company：01", "stock_account：F0100001"));
		assertTrue(anyRow(page, "fund_company：02", "stock_account：F0200001"));
	}

	@Test
	public void fundInformationListsTheFunds() throws Exception {
		Activity page = open("1-21-5-11");
		// Four seeded funds give four entries.
		assertEquals(4, rows(page).split("\n--\n").length);
		assertTrue(anyRow(page, "fund_code：000301", "fund_name：模拟科技股票", "nav：2.3100", "fund_risklevel_name：高风险"));
	}

	@Test
	public void searchShellTitlesByType() throws Exception {
		// Type key 2 selects today's applications; with no extra the page falls back to its
		// default type.
		AbstractActivity page = open("1-21-5-18", new Intent().putExtra("fund_search_type_key", 2));
		assertEquals("当日申请查询", page.getTitleText());
		assertEquals("历史成交查询", ((AbstractActivity) open("1-21-5-18")).getTitleText());
	}
}
