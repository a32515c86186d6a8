/*
 * Drives the lending order page and the two contract pages through their real views, with the
 * seeded margin account logged in before each test by RefinanceTrade.login(). Each test opens a
 * page by its id, fills fields through setEntrustValue, and calls idle() so that queued lookups
 * and answers are applied before anything is read. Results come from the dialog text returned by
 * ConventionEntrustTest.submit, from the latest toast, or from tables on other page ids. Contracts
 * are created directly with RefinanceListsTest.lend, so the pick pages have rows to choose from.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41-43: lend securities (its 最大可借 shown), and early return and renew request of a picked lending contract (the pick list stays whole). */
@RunWith(RobolectricTestRunner.class)
public class LoanEntrustTest {
	@Before
	public void login() {
		RefinanceTrade.login();
	}

	@Test
	public void lendingLooksTheCodeUpAndRecordsTheOrder() {
		// Typing a code starts a lookup; the idle() call that follows lets it fill the name, rate
		// and lendable amount before they are read.
		WinnerTradeEntrustPage page = open("1-21-22-1-1");
		page.setEntrustValue(DateConstants.code, "600001");
		idle();
		assertEquals("示例银行", page.getEntrustValue(DateConstants.name));
		assertEquals("8.60", page.getEntrustValue(DateConstants.rate));
		// Kept so the second half can check that exactly the ordered 100 left the lendable amount.
		long lendable = Long.parseLong(page.getEntrustValue(DateConstants.enableamount));
		assertEquals(View.VISIBLE, page.getEntrustMainView().findViewWithTag(DateConstants.enable_row.name()).getVisibility());
		page.setEntrustValue(DateConstants.amount, "100");
		String text = ConventionEntrustTest.submit(page);
		assertTrue(text, text.contains("委托成功，委托编号："));
		// Takes the text after the full-width colon, trims it and keeps the first
		// whitespace-separated token, so "委托成功，委托编号：123 ..." gives "123".
		String no = text.substring(text.indexOf('：') + 1).trim().split("\\s")[0];
		assertTrue(table(open("1-21-22-1-7")).contains(no));

		// A fresh page is opened so the lendable amount is looked up again rather than read from
		// the first page.
		page = open("1-21-22-1-1");
		page.setEntrustValue(DateConstants.code, "600001");
		idle();
		assertEquals(lendable - 100, Long.parseLong(page.getEntrustValue(DateConstants.enableamount)));
		// Orders the old lendable amount, which is now 100 more than what is left (for example
		// 1000 ordered when 900 remain), so the refusal toast is expected.
		page.setEntrustValue(DateConstants.amount, String.valueOf(lendable));
		ConventionEntrustTest.submit(page);
		assertEquals("可出借数量不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lendingAnUnknownCodeSaysSo() {
		WinnerTradeEntrustPage page = open("1-21-22-1-1");
		// The refusal comes from the lookup itself, before any submit.
		page.setEntrustValue(DateConstants.code, "999999");
		idle();
		assertEquals("输入的股票代码不存在！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lendingWithoutALookedUpCodeSaysSo() {
		WinnerTradeEntrustPage page = open("1-21-22-1-1");
		// No code is typed and no lookup runs, so submitting only an amount must be refused.
		page.setEntrustValue(DateConstants.amount, "100");
		ConventionEntrustTest.submit(page);
		assertEquals("无此证券代码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void earlyReturnSendsTheContractsValuesAndEndsIt() {
		// The contract is created by a direct request, so the test does not depend on the lending
		// page.
		String no = RefinanceListsTest.lend("200");
		// Picking the contract by its number fills the code field with that same number, which the
		// next assertion checks.
		WinnerTradeEntrustPage page = ConventionEntrustTest.pick("1-21-22-1-2", no);
		assertEquals(no, page.getEntrustValue(DateConstants.code));
		String text = ConventionEntrustTest.submit(page);
		assertTrue(text, text.contains("委托成功，委托编号："));
		// A successful early return removes the contract from the table on 1-21-22-1-5.
		assertFalse(table(open("1-21-22-1-5")).contains(no));
	}

	@Test
	public void earlyReturnOfAnUnknownContractShowsTheServerError() {
		WinnerTradeEntrustPage page = open("1-21-22-1-2");
		// A number is typed with no pick, so the refusal toast comes from the server's answer.
		page.setEntrustValue(DateConstants.code, "1");
		ConventionEntrustTest.submit(page);
		assertEquals("合约不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void referFillsTheAmountFromThePickedContract() {
		// A second contract makes the pick list hold more than one row, so the count check below
		// shows that picking does not shrink the list.
		RefinanceListsTest.lend("300");
		String no = RefinanceListsTest.lend("400");
		WinnerTradeEntrustPage page = ConventionEntrustTest.pick("1-21-22-1-3", no);
		idle();
		assertEquals(no, page.getEntrustValue(DateConstants.code));
		assertTrue(((ListView) page.findViewById(android.R.id.list)).getAdapter().getCount() > 1);
		// The amount comes from the picked contract (400), not from the other one (300).
		assertEquals("400", page.getEntrustValue(DateConstants.amount));
		((CheckBox) page.getEntrustMainView().findViewWithTag(DateConstants.flag.name())).setChecked(true);
		// The flag checkbox, found by the tag DateConstants.flag.name(), is checked before this
		// submit.
		String text = ConventionEntrustTest.submit(page);
		assertTrue(text, text.contains("委托成功，委托编号："));

		page = ConventionEntrustTest.pick("1-21-22-1-3", no);
		// One more than the picked contract's 400, so the quantity check refuses it.
		page.setEntrustValue(DateConstants.amount, "401");
		ConventionEntrustTest.submit(page);
		assertEquals("数量不正确", ShadowToast.getTextOfLatestToast());
	}
}
