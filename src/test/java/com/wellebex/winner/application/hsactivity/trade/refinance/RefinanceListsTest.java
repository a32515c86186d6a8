/*
 * Checks the refinancing list, table and cancel pages reached after the margin login, using
 * contracts created by direct requests instead of through the order pages. finance and lend build
 * RequestPackets and send them through RefinanceTrade.send, returning the number that the pages
 * must then show; LoanEntrustTest reuses lend. Lists are read with rows or table from
 * EtfTestSupport after open(pageId), and cancels go through a row button via operate and confirm.
 * The margin home is kept from setUp so the menu test can read its list.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.operate;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rowButton;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 36-40, 44-48, 51, 52: the refinancing lists, tables and cancels (their row buttons named), reached from the margin home. */
@RunWith(RobolectricTestRunner.class)
public class RefinanceListsTest {
	/**
	 * Activity started after the login, found by StartAppTest.follow; only the menu test reads it.
	 */
	private Activity marginHome;

	@Before
	public void login() throws Exception {
		marginHome = StartAppTest.follow(RefinanceTrade.login());
	}

	/** An agreed-term financing application (9013) of the balance; returns its serial number. */
	static String finance(String balance) {
		RequestPacket request = new RequestPacket(103, 9013);
		request.setParam("balance", balance);
		// The term is fixed at 7 days; only the balance varies between tests.
		request.setParam("days", "7");
		return RefinanceTrade.send(request).getString("serial_no");
	}

	/** Lends the amount of 600001 (9051); returns the entrust number. */
	static String lend(String amount) {
		RequestPacket request = new RequestPacket(103, 9051);
		request.setParam("stock_code", "600001");
		request.setParam("entrust_amount", amount);
		request.setParam("exchange_type", "1");
		// The answer's entrust_no is the key that the lending tables and pick pages are searched
		// for.
		return RefinanceTrade.send(request).getString("entrust_no");
	}

	@Test
	public void marginHomeOffersTheRefinancingPages() {
		android.widget.ListView menu = (android.widget.ListView) marginHome.findViewById(android.R.id.list);
		List<String> texts = new ArrayList<String>();
		// Each menu row view is built through the adapter and its texts gathered, because the
		// labels live in the row views and not in the adapter items.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			StartAppTest.collectTexts(menu.getAdapter().getView(i, null, menu), texts);
		}
		assertTrue(texts.toString(), texts.contains("约定委托查询") && texts.contains("出借委托"));
	}

	@Test
	public void agreedTermListsShowTheRecordedApplication() {
		String no = finance("1234");
		assertTrue(rows(open("1-21-22-2-3")).contains(no));
		// This page is searched for the balance rather than the serial number, so the distinct
		// balance is what ties the row to this application.
		assertTrue(rows(open("1-21-22-2-8")).contains("1234"));
		assertTrue(rows(open("1-21-22-2-9")).contains(no));
		Activity contracts = open("1-21-22-2-10");
		assertTrue(rows(contracts).contains(no));
		((EditText) contracts.findViewById(R.id.end_date)).setText("20000101");
		contracts.findViewById(R.id.search_btn).performClick();
		idle();
		assertFalse(rows(contracts).contains(no));
	}

	@Test
	public void cancelAnAgreedTermApplicationDropsItsContract() {
		String no = finance("2345");
		Activity page = open("1-21-22-2-4");
		// The row for this serial number must carry the "撤单" button before it is pressed.
		assertEquals("撤单", rowButton(page, no).getText().toString());
		operate(page, no);
		confirm();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！"));
		// rows is read again on the same activity, so the cancelled row must be gone from the page
		// after the confirm.
		assertFalse(rows(page).contains(no));
		assertFalse(rows(open("1-21-22-2-8")).contains("2345"));
	}

	@Test
	public void cancelALendingOrderGivesTheSharesBack() {
		String no = lend("300");
		assertTrue(table(open("1-21-22-1-7")).contains(no));
		// This table is searched for the lent amount 300, not the entrust number.
		assertTrue(table(open("1-21-22-1-6")).contains("300"));
		assertTrue(table(open("1-21-22-1-5")).contains(no));
		Activity page = open("1-21-22-1-4");
		operate(page, no);
		confirm();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！"));
		// After confirming the cancel, the row must leave the cancel page and the contract must
		// leave the table on 1-21-22-1-5.
		assertFalse(rows(page).contains(no));
		assertFalse(table(open("1-21-22-1-5")).contains(no));
	}

	@Test
	public void lendingUserAndSpecialAccountPages() {
		assertTrue(table(open("1-21-22-1-8")).contains("30000001"));
		assertTrue(rows(open("1-21-22-3-3")).contains("30000001"));
		assertTrue(rows(open("1-21-22-3-4")).contains("示例银行"));
	}
}
