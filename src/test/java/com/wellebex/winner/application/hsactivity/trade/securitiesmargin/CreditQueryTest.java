package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 21-26: the credit asset, money and limit tables of the margin account. */
@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
	@Before
	public void login() {
		MarginTrade.login();
	}

	@Test
	public void creditLimitsShowTheFinancingQuota() throws Exception {
		CreditLimitActivity page = MarginTrade.open("1-21-9-5-8");
		List<String> rows = MarginTrade.rows(page.getStockListView());
		System.out.println(rows);
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("300000.00"));
	}
}
