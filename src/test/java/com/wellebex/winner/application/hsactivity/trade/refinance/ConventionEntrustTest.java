/*
 * Tests of agreed-term financing, and of the change, refer and return pages that act on one
 * financing contract. All of them log in through RefinanceTrade.login and use the EtfTestSupport
 * helpers. finance applies for a balance on 1-21-22-2-1 and returns the serial number cut from the
 * result text. pick opens one of the contract pages and clicks the list row holding that number,
 * which fills the contract number and amount into the form. The contract list 1-21-22-2-8 then
 * shows the contract and its amount after each step.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.dialogTexts;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 31, 33-35: agreed-term financing, and change, refer and return on a chosen contract (the pick fills 合约编号). */
@RunWith(RobolectricTestRunner.class)
public class ConventionEntrustTest {
	@Before
	public void login() {
		RefinanceTrade.login();
	}

	/** Submits the page's form and confirms; returns the result dialog's text. */
	static String submit(WinnerTradeEntrustPage page) {
		// A refused request ends in a toast, so tests that expect a refusal read ShadowToast and
		// ignore the text returned here.
		page.findViewById(R.id.trade_entrust_submit).performClick();
		idle();
		confirm();
		return dialogTexts();
	}

	/** Applies for financing of the balance through the page; returns the serial number. */
	static String finance(String balance) {
		WinnerTradeEntrustPage page = open("1-21-22-2-1");
		page.setEntrustValue(DateConstants.amount, balance);
		String text = submit(page);
		assertTrue(text, text.contains("委托成功，申请编号："));
		// The number starts after the first full-width colon and ends at the first whitespace
		// after trimming; a text ending in "： 123 more" gives 123.
		return text.substring(text.indexOf('：') + 1).trim().split("\\s")[0];
	}

	/** Opens the page and picks the contract row holding the serial number. */
	static WinnerTradeEntrustPage pick(String pageId, String no) {
		WinnerTradeEntrustPage page = open(pageId);
		ListView list = (ListView) page.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A row matches when its item text holds the number; the first match is clicked and
			// its page returned.
			if (String.valueOf(list.getAdapter().getItem(i)).contains("compact_id：" + no)
					|| String.valueOf(list.getAdapter().getItem(i)).contains(no)) {
				// performItemClick with position and id both set to i fires the list's item
				// listener, which is what fills the form.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return page;
			}
		}
		// Throwing here, rather than returning null, makes a missing contract fail the test at the
		// pick.
		throw new AssertionError("no contract " + no);
	}

	@Test
	public void financingShowsTheOpenBalanceAndRateAndRecordsTheContract() {
		WinnerTradeEntrustPage page = open("1-21-22-2-1");
		// The rate row is found by a tag equal to the rate_row constant's name.
		assertEquals(View.VISIBLE, page.getEntrustMainView().findViewWithTag(DateConstants.rate_row.name()).getVisibility());
		assertEquals("5.80", page.getEntrustValue(DateConstants.rate));
		assertTrue(Double.parseDouble(page.getEntrustValue(DateConstants.enable_balance)) > 0);
		String no = finance("3456");
		assertTrue(rows(open("1-21-22-2-8")).contains(no));
	}

	@Test
	public void financingOverTheLimitShowsTheServerError() {
		WinnerTradeEntrustPage page = open("1-21-22-2-1");
		page.setEntrustValue(DateConstants.amount, "99999999");
		submit(page);
		assertEquals("超出可融资额度", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changeReferAndReturnActOnThePickedContract() {
		String no = finance("5000");
		WinnerTradeEntrustPage change = pick("1-21-22-2-5", no);
		// Picking the contract puts its number into the code field.
		assertEquals(no, change.getEntrustValue(DateConstants.code));
		change.setEntrustValue(DateConstants.amount, "6000");
		assertTrue(submit(change).contains("委托成功"));

		WinnerTradeEntrustPage refer = pick("1-21-22-2-6", no);
		assertEquals(no, refer.getEntrustValue(DateConstants.code));
		// The refer page already shows the changed amount, 6000.
		assertEquals("6000", refer.getEntrustValue(DateConstants.amount));
		assertTrue(submit(refer).contains("委托成功"));

		WinnerTradeEntrustPage giveBack = pick("1-21-22-2-7", no);
		assertEquals("6000", giveBack.getEntrustValue(DateConstants.amount));
		giveBack.setEntrustValue(DateConstants.amount, "1000");
		assertTrue(submit(giveBack).contains("委托成功"));
		String contracts = rows(open("1-21-22-2-8"));
		// Returning 1000 of 6000 leaves 5000, which the contract list must show.
		assertTrue(contracts, contracts.contains("5000"));

		giveBack = pick("1-21-22-2-7", no);
		giveBack.setEntrustValue(DateConstants.amount, "9000");
		submit(giveBack);
		// 9000 is more than the 5000 left, so the return is refused.
		assertEquals("数量不正确或超出额度", ShadowToast.getTextOfLatestToast());
	}
}
