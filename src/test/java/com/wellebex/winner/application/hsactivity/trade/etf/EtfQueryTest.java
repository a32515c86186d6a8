/*
 * Checks that ETF orders placed on an entry page show up on the matching query table pages.
 * order() opens an entry page by its page id, fills the code and amount fields, submits, confirms
 * and reads the entrust number from the latest toast. Each test then opens a query page and looks
 * for that number, a slash and the fund code in the text that table() builds from the list rows.
 * Every test logs in first, so orders and queries run under the same account.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.table;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFEntrustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four ETF query helpers, each on the table page its page id opens. */
@RunWith(RobolectricTestRunner.class)
public class EtfQueryTest {
	/**
	 * Runs before each test, so every order and query page works under the ETF account's session.
	 */
	@Before
	public void login() {
		EtfTestSupport.login();
	}

	/** Orders through the page; returns the entrust number. */
	static String order(String pageId, String code, String amount) {
		Activity activity = open(pageId);
		TradeETFEntrustView form = (TradeETFEntrustView) activity.findViewById(R.id.entrust_view);
		// The entry view keys its inputs by the DateConstants field names, so the code and amount
		// go into the form's own fields rather than into views looked up by id.
		form.getInputView(DateConstants.code).setText(code);
		form.getInputView(DateConstants.amount).setText(amount);
		activity.findViewById(R.id.entrust_submit).performClick();
		// Accepts the confirmation dialog; without it the order is not sent and no entrust number
		// is toasted.
		confirm();
		String toast = ShadowToast.getTextOfLatestToast();
		// Keeps what follows the first full-width colon; a toast ending in "：123" gives "123".
		// With no such colon, indexOf is -1 and the whole toast comes back.
		return toast.substring(toast.indexOf('：') + 1);
	}

	@Test
	public void entrustQueryListsTheEtfOrders() {
		String no = order("1-21-13-2-1", "510001", "200");
		String rows = table(open("1-21-13-2-5"));
		// The rows are passed as the message, so a failure prints the whole table.
		assertTrue(rows, rows.contains(no + "/510001"));
	}

	@Test
	public void moneyEntrustQueryListsTheMoneyEtfOrders() {
		// The money ETF entry page and its query page form a separate pair of page ids from the
		// plain ETF pages.
		String no = order("1-21-13-3-2", "511990", "5");
		String rows = table(open("1-21-13-3-4"));
		assertTrue(rows, rows.contains(no + "/511990"));
	}

	@Test
	public void dealQueriesShowThePurchasesAndRedemptions() {
		String purchase = order("1-21-13-2-1", "510001", "200");
		String rows = table(open("1-21-13-2-6"));
		assertTrue(rows, rows.contains(purchase + "/510001"));
		// The second order reuses the money ETF entry page, and its number is looked for on that
		// branch's deal page.
		String redemption = order("1-21-13-3-2", "511990", "5");
		rows = table(open("1-21-13-3-5"));
		assertTrue(rows, rows.contains(redemption + "/511990"));
	}
}
