/*
 * Robolectric tests that log the seeded futures account in, then check two pages reached from the
 * futures menu: the money query opened in the record detail, and the statement. Every test relies
 * on login() in setUp, because the pages and the order helper act for the logged-in account. The
 * statement test places its own deal through order() before it opens the page, so the statement
 * has a contract to list.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.futures.FuturesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: the record detail (查询资金 opens the money in it, 2-8-7) and the statement (2-8-3). */
@RunWith(RobolectricTestRunner.class)
public class FuturesDetailBillTest {
	@Before
	public void setUp() {
		login();
	}

	@Test
	public void moneyQueryOpensInTheRecordDetail() throws Exception {
		FuturesTradeActivity menu = open("2-6", new Intent());
		((LinearLayout) menu.findViewById(R.id.linear_layout_container_1)).getChildAt(4).performClick();
		idle();
		Activity detail = StartAppTest.follow(menu);
		assertEquals("2-8-7", detail.getIntent().getStringExtra("activity_id"));
		assertEquals("查询资金", ((FuturesDetailActivity) detail).getTitleText());
		String rows = rows(detail).toString();
		assertTrue(rows, rows.contains("enable_balance："));
		assertTrue(rows, rows.contains("risk_degree："));
	}

	@Test
	public void statementListsTheDaysDealsAndIsConfirmed() throws Exception {
		String dealt = order("IF2601", "1", "1", "3812.4", "1");
		BillActivity bill = open("2-8-3", new Intent());
		// The confirm button is expected to stay disabled until a search has returned a statement.
		// Spinner index 2 picks the data type that the search asks for.
		assertFalse(bill.confirmButton.isEnabled());
		bill.dataTypeSpinner.setSelection(2);
		bill.findViewById(R.id.search_btn).performClick();
		idle();
		// The statement is rendered as HTML into a WebView, so the checks read the last data
		// loaded through the shadow rather than any view text.
		String html = shadowOf((WebView) bill.findViewById(R.id.contents)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("合约：IF2601") && html.contains("可用资金：") && html.contains("日期：" + bill.date));
		// The dealt check only guards that the order helper got an entrust number back.
		assertTrue(dealt != null && bill.confirmButton.isEnabled());
		bill.confirmButton.performClick();
		idle();
		assertEquals("账单已确认", ShadowToast.getTextOfLatestToast());
		// Once confirmed, the button is disabled again.
		assertFalse(bill.confirmButton.isEnabled());
	}
}
