/*
 * Tests of the ETF order screens, built on the helpers in `EtfTestSupport`. `order` opens a page,
 * types field and value pairs into the ETF form, submits, confirms, and returns the entrust number
 * taken from the success toast. `cancel` opens the matching cancel page and finds that number in
 * its rows. It then cancels the order, checks the prompt and the toast, and checks the number has
 * left the list. Each test pairs an order screen with the cancel screen or list of its kind.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.operate;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFEntrustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** ETF jobs: each order screen sends its order, which the cancel screen of its kind lists and cancels. */
@RunWith(RobolectricTestRunner.class)
public class EtfOrderTest {
	/**
	 * Runs before each test, so every order is placed by the same logged-in account.
	 */
	@Before
	public void login() {
		EtfTestSupport.login();
	}

	private static TradeETFEntrustView form(Activity activity) {
		return (TradeETFEntrustView) activity.findViewById(R.id.entrust_view);
	}

	/** Fills the form (field, text pairs), submits, confirms; the entrust number of the toast. */
	private static String order(String pageId, Object... fields) {
		Activity activity = open(pageId);
		for (int i = 0; i < fields.length; i += 2) {
			// The argument pairs work as in `GoldTest.submit`. Each key selects an input view of
			// the ETF form.
			form(activity).getInputView((DateConstants) fields[i]).setText((String) fields[i + 1]);
		}
		activity.findViewById(R.id.entrust_submit).performClick();
		confirm();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("委托提交成功！ 委托号："));
		// The number follows the full-width colon, so `委托提交成功！ 委托号：123` gives `123`. The
		// `startsWith` check above makes sure the colon is there.
		return toast.substring(toast.indexOf('：') + 1);
	}

	/** Cancels the order on the cancel page and checks that it leaves the list. */
	private static void cancel(String pageId, String entrustNo) {
		Activity list = open(pageId);
		// The number must be listed before the cancel, or `operate` would have nothing to act on.
		assertTrue(rows(list), rows(list).contains(entrustNo));
		operate(list, entrustNo);
		// The prompt must match exactly, with the entrust number at the end.
		assertEquals("是否撤单? 委托号：" + entrustNo, shownMessage());
		confirm();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！"));
		// The same activity is read again, so after the cancel the page must refresh its list by
		// itself.
		assertFalse(rows(list).contains(entrustNo));
	}

	private static String shownMessage() {
		return org.robolectric.Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void subscriptionShowsItsEntrustNumberAndIsListedWithTheEtfOrders() {
		String no = order("1-21-13-1-1", DateConstants.code, "510001", DateConstants.amount, "100");
		String rows = table(open("1-21-13-2-5"));
		// The ETF order table shows each row as entrust number, slash, fund code.
		assertTrue(rows, rows.contains(no + "/510001"));
	}

	@Test
	public void cashSubscriptionIsCancelledOnTheOrderCancelPage() {
		String no = order("1-21-13-1-2", DateConstants.code, "510001", DateConstants.amount, "1000");
		cancel("1-21-13-1-4", no);
	}

	@Test
	public void purchaseIsCancelledOnThePurchaseCancelPage() {
		String no = order("1-21-13-2-1", DateConstants.code, "510001", DateConstants.amount, "1000");
		cancel("1-21-13-2-8", no);
	}

	@Test
	public void redemptionIsCancelledOnTheRedemptionCancelPage() {
		String no = order("1-21-13-2-2", DateConstants.code, "510001", DateConstants.amount, "100");
		cancel("1-21-13-2-7", no);
	}

	@Test
	public void moneyEtfPurchaseIsCancelledOnTheMoneyCancelPage() {
		// A money ETF purchase is sent with a balance as well as an amount.
		String no = order("1-21-13-3-1", DateConstants.code, "511990", DateConstants.amount, "10",
				DateConstants.balance, "1000");
		cancel("1-21-13-3-3", no);
	}

	@Test
	public void moneyEtfRedemptionIsListedWithTheMoneyOrders() {
		String no = order("1-21-13-3-2", DateConstants.code, "511990", DateConstants.amount, "10");
		assertTrue(rows(open("1-21-13-3-3")).contains(no));
	}

	@Test
	public void shareSwapIsRecordedAndListed() {
		// A share swap also carries the counter code and the amount swapped in.
		String no = order("1-21-13-1-3", DateConstants.code, "510001", DateConstants.amount, "100",
				DateConstants.oppno, "600001", DateConstants.intoAmount, "100");
		assertTrue(rows(open("1-21-13-2-3")).contains(no));
	}

	@Test
	public void stockStateListsTheFunds() {
		String rows = rows(open("1-21-13-2-4"));
		assertTrue(rows, rows.contains("510001") && rows.contains("511990"));
	}

	@Test
	public void emptyAmountIsRefusedBeforeTheConfirm() {
		Activity activity = open("1-21-13-2-1");
		form(activity).getInputView(DateConstants.code).setText("510001");
		// Capturing the latest dialog first lets the test show that the refusal opened no confirm
		// dialog.
		Object before = ShadowAlertDialog.getLatestDialog();
		activity.findViewById(R.id.entrust_submit).performClick();
		assertEquals("委托数量不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(before, ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void serverRefusesRedemptionBeyondTheHoldingAndPurchaseBeyondTheMoney() {
		Activity redeem = open("1-21-13-2-2");
		form(redeem).getInputView(DateConstants.code).setText("510001");
		form(redeem).getInputView(DateConstants.amount).setText("999999");
		redeem.findViewById(R.id.entrust_submit).performClick();
		// These limits are checked only after the confirm, and the refusal arrives as a toast.
		confirm();
		assertEquals("可用份额不足", ShadowToast.getTextOfLatestToast());
		Activity purchase = open("1-21-13-2-1");
		form(purchase).getInputView(DateConstants.code).setText("510001");
		form(purchase).getInputView(DateConstants.amount).setText("1000000");
		purchase.findViewById(R.id.entrust_submit).performClick();
		confirm();
		assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
	}
}
