/*
 * Covers setting the dividend method, converting between funds, and cancelling orders from the
 * cancel list or from an order's detail page. Orders used for cancelling are placed straight at
 * the server with purchase(), which returns the entrust number that later rows and dialogs are
 * matched by. Each flow submits, walks its dialogs with confirm() and reopens a list page to check
 * what the server recorded. The conversion tests also cover the risk warning and the input checks,
 * in the order the page makes them.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioButton;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 5 to 8: the dividend method (1-21-5-4), converting between funds (1-21-5-12), cancelling
 * fund orders (1-21-5-5) and an order's detail (1-21-5-19, a tap on a row of 1-21-5-5, with its
 * cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class FundServiceTest {
	@Before
	public void setUp() throws Exception {
		login();
	}

	@Test
	public void dividendMethodIsSetAndShownWithTheShares() throws Exception {
		Activity page = openWithFund("1-21-5-4", "000101");
		((RadioButton) page.findViewById(R.id.fenhong_xianjin_rb)).setChecked(true);
		click(page, R.id.fund_ok_button);
		assertEquals("基金代码：000101\n分红方式：现金分红", latestDialogMessage());
		confirm();
		assertEquals("基金分红设置成功！", latestDialogMessage());
		// The shares list shows dividend method 1 once cash dividends are set.
		assertTrue(anyRow(open("1-21-5-6"), "fund_code：000101", "dividendmethod：1"));
	}

	@Test
	public void dividendNeedsAnAccountAtTheFundsCompany() throws Exception {
		// The second account has no account at this fund's company, so the server refuses after
		// the confirm.
		login("10000002", "222222");
		Activity page = openWithFund("1-21-5-4", "000201");
		click(page, R.id.fund_ok_button);
		confirm();
		assertEquals("您没有该基金代码所对应的基金账号", toast());
	}

	@Test
	public void conversionWithinTheRiskLevelIsSubmitted() throws Exception {
		Activity page = open("1-21-5-12");
		type(page, R.id.outcode_et, "000101");
		// Typing the outgoing code fills in the available shares; more than 100 means the 100
		// converted below is covered.
		assertTrue(Double.parseDouble(text(page, R.id.availableamount_et)) > 100);
		type(page, R.id.incode_et, "000102");
		type(page, R.id.amount_et, "100");
		click(page, R.id.submit_button);
		assertTrue(latestDialogMessage().startsWith("基金转换已提交！委托号："));
		// Today's list records the conversion under the outgoing code, with the incoming code in
		// in_fund_code.
		assertTrue(anyRow(open("1-21-5-7"), "fund_code：000101", "business_name：转换", "in_fund_code：000102"));
	}

	@Test
	public void conversionAboveTheRiskLevelIsConfirmedFirst() throws Exception {
		Activity page = open("1-21-5-12");
		type(page, R.id.outcode_et, "000101");
		type(page, R.id.incode_et, "000301");
		type(page, R.id.amount_et, "200");
		click(page, R.id.submit_button);
		// Converting into the riskier fund first shows a warning naming its level, 5; one confirm
		// submits it.
		assertTrue(latestDialogMessage().startsWith("转入基金的风险等级（5）"));
		confirm();
		assertTrue(latestDialogMessage().startsWith("基金转换已提交！"));
	}

	@Test
	public void conversionChecksItsInputAndTheShares() throws Exception {
		Activity page = open("1-21-5-12");
		// Empty codes are reported in dialogs and empty or zero amounts in toasts, in this order.
		click(page, R.id.submit_button);
		assertEquals("转出代码不能为空！", latestDialogMessage());
		type(page, R.id.outcode_et, "000101");
		click(page, R.id.submit_button);
		assertEquals("转入代码不能为空！", latestDialogMessage());
		type(page, R.id.incode_et, "000102");
		click(page, R.id.submit_button);
		assertEquals(page.getString(R.string.amountisnull), toast());
		type(page, R.id.amount_et, "0");
		click(page, R.id.submit_button);
		assertEquals(page.getString(R.string.amountiszero), toast());
		type(page, R.id.amount_et, "999999");
		click(page, R.id.submit_button);
		// Too many shares is reported in a dialog rather than a toast.
		assertEquals("可用份额不足", latestDialogMessage());
	}

	@Test
	public void orderDetailShowsTheTappedOrderAndCancelsIt() throws Exception {
		String entrustNo = purchase("000101", "1200");
		// A second order shows that the detail page lists only the tapped order.
		String other = purchase("000102", "1300");
		Activity list = open("1-21-5-5");
		// The row's button carries its row position as its tag, which the item click needs.
		int position = (Integer) rowButton(list, "entrust_no：" + entrustNo).getTag();
		((ListView) list.findViewById(android.R.id.list)).performItemClick(null, position, position);
		AbstractActivity page = (AbstractActivity) StartAppTest.follow(list);
		// The detail page is identified by its activity_id extra.
		assertEquals("1-21-5-19", page.getIntent().getStringExtra("activity_id"));
		assertEquals("委托明细", page.getTitleText());
		assertTrue(anyRow(page, "entrust_no：" + entrustNo));
		assertFalse(anyRow(page, "entrust_no：" + other));
		rowButton(page, "撤单").performClick();
		assertTrue(latestDialogMessage().contains("委托编号：" + entrustNo));
		confirm();
		assertEquals("基金撤单成功！", latestDialogMessage());
		// Closing the success dialog finishes the detail page.
		confirm();
		assertTrue(page.isFinishing());
		// A freshly opened cancel list no longer has the order.
		assertFalse(anyRow(open("1-21-5-5"), "entrust_no：" + entrustNo));
	}

	@Test
	public void cancelWithdrawsAnOpenOrder() throws Exception {
		String entrustNo = purchase("000102", "1500");
		Activity page = open("1-21-5-5");
		assertTrue(anyRow(page, "entrust_no：" + entrustNo, "balance：1500"));
		rowButton(page, "entrust_no：" + entrustNo).performClick();
		idle();
		assertTrue(latestDialogMessage().contains("委托编号：" + entrustNo));
		confirm();
		assertEquals("基金撤单成功！", latestDialogMessage());
		confirm();
		// The same list page has refreshed after the cancel, so the row is gone without reopening
		// it.
		assertFalse(anyRow(page, "entrust_no：" + entrustNo));
	}
}
