/*
 * Robolectric tests of the strait trade pages: the order page, today's orders with cancel, the
 * contract reference data and the statement with its confirmation. setUp logs in before each test,
 * and the statically imported ThirdTestSupport helpers open pages, idle the looper, read rows and
 * find dialogs. Orders a test needs beforehand are sent by order, which posts the same 118/1004
 * request the order page sends and waits for the answer on the main looper. One test turns on
 * Robolectric's real spinner selection, and tearDown clears that system property again.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 83 to 85: today's strait orders and cancel, the contract reference data, the statement and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class StraitTest {
	/**
	 * Runs before each test, so every page opens with a current trade session.
	 */
	@Before
	public void setUp() {
		login();
	}

	/**
	 * The property is JVM-wide, so clearing it keeps the real spinner selection from carrying over
	 * into later tests.
	 */
	@After
	public void tearDown() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** A strait order sent as the order page sends it (118/1004); returns its entrust number. */
	static String order(String code, String bs, String price, String amount) {
		// Only the parameters set here are sent; entrust_reason is fixed at 1 for every order
		// these tests place.
		RequestPacket order = new RequestPacket(118, 1004);
		order.setParam("contract_code", code);
		order.setParam("entrust_bs", bs);
		order.setParam("entrust_reason", "1");
		order.setParam("entrust_price", price);
		order.setParam("entrust_amount", amount);
		// The one-element array lets the anonymous handler hand the number back; it stays null if
		// the handler does not run while idling.
		final String[] no = new String[1];
		TradeRequestSender.send(order, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				no[0] = new RequestPacket(((ResponseMessage) msg.obj).getData()).getString("entrust_no");
			}
		}, false);
		// The answer is delivered through the main looper, so idle must run before no[0] is read.
		idle();
		return no[0];
	}

	@Test
	public void contractOrderIsPlacedWithItsMaximumAndMoney() throws Exception {
		StraitBuyActivity page = open("1-21-34-1");
		// The available money is filled when the page opens, before any code is typed.
		assertTrue(page.getEntrustValue(DateConstants.enable_balance).length() > 0);
		page.setEntrustValue(DateConstants.code, "SG001");
		// Code and price are both set before idling, and the unit and the maximum amount are read
		// only afterwards.
		page.setEntrustValue(DateConstants.price, "5.000");
		idle();
		assertEquals("千克", page.getEntrustValue(DateConstants.unit));
		assertTrue(Long.parseLong(page.getEntrustValue(DateConstants.maxcanamount)) > 0);
		page.setEntrustValue(DateConstants.amount, "10");
		page.findViewById(R.id.trade_entrust_submit).performClick();
		// The confirmation summary must show the default reason chosen on the form.
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("订立转让：订立"));
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("委托成功，委托编号："));
		page.setEntrustValue(DateConstants.code, "SG001");
		page.setEntrustValue(DateConstants.price, "5.000");
		// 9999999 at 5.000 is more than the account's money, so the server refuses it after
		// confirmation and the refusal comes as a toast.
		page.setEntrustValue(DateConstants.amount, "9999999");
		page.findViewById(R.id.trade_entrust_submit).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void typedContractCodeFillsTheUnitAndThePrice() throws Exception {
		StraitBuyActivity page = open("1-21-34-1");
		page.setEntrustValue(DateConstants.code, "SG002");
		idle();
		assertEquals("千克", page.getEntrustValue(DateConstants.unit));
		// Typing only the code is enough for the page to fill the unit and a price of 128.000 for
		// SG002.
		assertEquals("128.000", page.getEntrustValue(DateConstants.price));
	}

	@Test
	public void orderPageListsTheHeldPositions() throws Exception {
		// A sell of 3 SG002 is placed first so the page has a position to list with its direction
		// and amount.
		order("SG002", "2", "120.00", "3");
		StraitBuyActivity page = open("1-21-34-1");
		assertTrue(rows(page), anyRow(page, "SG002", "卖出", "3"));
	}

	@Test
	public void tappedHoldingFillsTheForm() throws Exception {
		// as on a device, a spinner tells its listener of a chosen item after its layout, with the item's view (Robolectric: at once, with none)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		// Buys 25 SG001 so the tapped holding offers a maximum of 25.
		order("SG001", "1", "5.000", "25");
		StraitBuyActivity page = open("1-21-34-1");
		// Tapping the held row fills the code and the maximum, and switches the direction and
		// reason spinners.
		tapRow(page, "SG001");
		idle();
		assertEquals("SG001", page.getEntrustValue(DateConstants.code));
		assertEquals("25", page.getEntrustValue(DateConstants.maxcanamount));
		assertEquals("卖出", page.getSpinner(DateConstants.bs).getSelectedItem());
		assertEquals("转让", page.getSpinner(DateConstants.reason).getSelectedItem());
	}

	@Test
	public void todaysOrderIsCancelled() throws Exception {
		String no = order("SG002", "1", "120.00", "2");
		StraitTodayEntrustActivity page = open("1-21-34-3");
		// The new order must be listed with its number and a reported status.
		assertTrue(rows(page), rows(page).contains(no) && rows(page).contains("已报"));
		ListView list = (ListView) page.findViewById(android.R.id.list);
		// The last row is taken as the new order, so the list must keep today's orders in the
		// order they were placed.
		int row = list.getAdapter().getCount() - 1;
		// The row's view is built from the adapter without being attached, and its button is
		// clicked directly.
		button(list.getAdapter().getView(row, null, list)).performClick();
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("委托号：" + no));
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("撤单委托提交成功！", ShadowToast.getTextOfLatestToast());
		// Reading the rows again must find the cancelled status, so the page refreshes its list
		// after the cancel succeeds.
		assertTrue(rows(page).contains("已撤"));
	}

	@Test
	public void rowWithoutEntrustNumberIsNotCancelled() throws Exception {
		order("SG002", "1", "110.00", "1");
		StraitTodayEntrustActivity page = open("1-21-34-3");
		ListView list = (ListView) page.findViewById(android.R.id.list);
		int row = list.getAdapter().getCount() - 1;
		// Blanking the number in the page's own dataset makes the cancel run without one. The
		// dialog then leaves the number out, and confirming ends in a toast about the missing
		// number.
		page.tradeData.getDataset().get(row).put("entrust_no", "");
		button(list.getAdapter().getView(row, null, list)).performClick();
		assertEquals("是否撤单?", shadowOf(latestDialog()).getMessage().toString());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("数据错误！缺少委托号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void referenceDataListsTheContracts() throws Exception {
		// The reference page is read only through the shared row helper, so a plain Activity is
		// enough.
		Activity page = open("1-21-34");
		assertTrue(rows(page), rows(page).contains("SG001") && rows(page).contains("海峡茶叶"));
	}

	@Test
	public void statementShowsTheDaysOrdersAndIsConfirmed() throws Exception {
		String no = order("SG001", "1", "5.000", "10");
		StraitBillActivity page = open("1-21-34-4");
		// The confirm button starts disabled and must be enabled only after the search has loaded
		// a statement.
		assertFalse(page.okButton.isEnabled());
		page.findViewById(R.id.search_btn).performClick();
		idle();
		// Reads the HTML last loaded into the WebView as data; it must contain the day's order and
		// end as a complete document.
		String html = shadowOf((WebView) page.findViewById(R.id.html_contents)).getLastLoadData().data;
		assertTrue(html, html.contains(no) && html.contains("海峡白银") && html.endsWith("</body></html>"));
		assertTrue(page.okButton.isEnabled());
		// Confirming the statement sends a request, and its answer is shown in a dialog after
		// idling.
		page.okButton.performClick();
		idle();
		assertEquals("确认成功", shadowOf(latestDialog()).getMessage().toString());
	}
}
