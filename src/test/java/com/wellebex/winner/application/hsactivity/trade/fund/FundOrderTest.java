/*
 * Covers subscribing, purchasing and redeeming funds on forms opened with the fund_code extra, and
 * the validation the forms share. Each test logs in, fills the form, submits and walks through the
 * confirmation dialogs, then checks today's applications or the shares page for the result.
 * Because server state lasts for the run, values such as held shares are read before an order and
 * the check is worked out from them. The last test drives the same form from a web page through
 * the hybrid script bridge.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellebex.hybrid.HybridContext;
import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * Jobs 2, 3, 4 and 26: subscribe (1-21-5-1), purchase (1-21-5-2) and redeem (1-21-5-3), opened
 * with the extra fund_code (as the web page's openFundTrade does), and the fund-form logic they share. The server's state lasts for the
 * run, so the checks read what was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class FundOrderTest {
	@Before
	public void setUp() throws Exception {
		login();
	}

	@Test
	public void subscribeIsSubmittedAndListedToday() throws Exception {
		Activity page = openWithFund("1-21-5-1", "000101");
		// The name, net value and minimum amount are filled in from the fund_code extra, with no
		// typing.
		assertEquals("示例成长混合", text(page, R.id.fund_name));
		assertEquals("1.2350", text(page, R.id.fund_nav));
		assertEquals("1000", text(page, R.id.fundMinInputTV));
		type(page, R.id.balance, "2000");
		click(page, R.id.fund_ok_button);
		assertTrue(latestDialogMessage().contains("认购金额：2000"));
		// Level 3 is the seeded client level, which FundAccountTest restores after changing it.
		assertTrue(latestDialogMessage().contains("客户风险等级：3"));
		confirm();
		assertEquals("基金认购已提交！", latestDialogMessage());
		assertTrue(Double.parseDouble(text(page, R.id.keyongzijin)) > 0);
		assertTrue(anyRow(open("1-21-5-7"), "fund_code：000101", "business_name：认购", "balance：2000"));
	}

	@Test
	public void purchaseAboveTheClientsRiskLevelAsksFirst() throws Exception {
		Activity page = openWithFund("1-21-5-2", "000301");
		type(page, R.id.balance, "3000");
		click(page, R.id.fund_ok_button);
		assertTrue(latestDialogMessage().contains("基金风险等级：高风险"));
		// Two confirms: the first accepts the order summary, the second accepts the warning that
		// the fund is riskier than the client.
		confirm();
		assertTrue(latestDialogMessage().contains("高于您的风险承受能力"));
		confirm();
		assertEquals("基金申购已提交！", latestDialogMessage());
		assertTrue(anyRow(open("1-21-5-7"), "fund_code：000301", "business_name：申购", "balance：3000"));
	}

	@Test
	public void redeemShowsTheSharesAndIsSubmitted() throws Exception {
		Activity page = openWithFund("1-21-5-3", "000102");
		// Shares are read first because earlier tests may already have redeemed some.
		BigDecimal shares = new BigDecimal(text(page, R.id.fundtotalshare));
		type(page, R.id.balance, "1000");
		click(page, R.id.fund_ok_button);
		assertEquals("基金代码：000102\n赎回数量：1000", latestDialogMessage());
		confirm();
		assertEquals("基金赎回已提交！", latestDialogMessage());
		// If the page shows "5000.00", the sum is "4000.00"; the scale is kept and toPlainString
		// avoids an exponent, so the text matches the row.
		String left = shares.subtract(new BigDecimal("1000")).toPlainString();
		assertTrue(anyRow(open("1-21-5-6"), "fund_code：000102", "enable_shares：" + left));
	}

	@Test
	public void formsCheckCodeAndAmount() throws Exception {
		// Opened without a fund code, so the checks run in order: code, then amount, then amount
		// format.
		Activity subscribe = open("1-21-5-1");
		click(subscribe, R.id.fund_ok_button);
		assertEquals(subscribe.getString(R.string.codeisnull), toast());
		type(subscribe, R.id.fund_code, "000101");
		click(subscribe, R.id.fund_ok_button);
		assertEquals(subscribe.getString(R.string.balanceisnull), toast());
		type(subscribe, R.id.balance, "12a");
		click(subscribe, R.id.fund_ok_button);
		assertEquals("认购金额错误", toast());
		// An unknown code is reported as soon as it is typed, without a click.
		type(subscribe, R.id.fund_code, "999999");
		assertEquals(subscribe.getString(R.string.nullsuchfund), toast());

		Activity redeem = openWithFund("1-21-5-3", "000101");
		// Each pair is an input and the name of the string resource its toast must show; the empty
		// input comes first.
		for (String[] amount : new String[][] {{"", "amountisnull"}, {"0", "amountiszero"}, {"-5", "amountisnegative"}, {"x", "amountiserror"}}) {
			type(redeem, R.id.balance, amount[0]);
			click(redeem, R.id.fund_ok_button);
			// Resolves the resource name at run time through getIdentifier.
			assertEquals(redeem.getString(redeem.getResources().getIdentifier(amount[1], "string", redeem.getPackageName())), toast());
		}
	}

	@Test
	public void serverRefusesTooLittleMoneyOrShares() throws Exception {
		// The second account has too little cash and no shares of this fund.
		login("10000002", "222222");
		Activity purchase = openWithFund("1-21-5-2", "000102");
		type(purchase, R.id.balance, "6000");
		click(purchase, R.id.fund_ok_button);
		confirm();
		// After the order summary, a second dialog whose text contains "（1）" is shown before the
		// server's refusal.
		assertTrue(latestDialogMessage().contains("（1）"));
		confirm();
		assertEquals("可用资金不足", toast());

		Activity redeem = openWithFund("1-21-5-3", "000102");
		type(redeem, R.id.balance, "10");
		click(redeem, R.id.fund_ok_button);
		confirm();
		assertEquals("可用份额不足", toast());
	}

	@Test
	public void webPageOpensTheSubscriptionWithTheFundCode() throws Exception {
		// Opens web page 1-26 with a url extra, so the page builds its WebView.
		Activity web = open("1-26", new Intent().putExtra("url", "http://example.com/fund.html"));
		// Takes the script interface that the WebView registered under the name "hybrid".
		HybridContext bridge = (HybridContext) shadowOf(find(web.getWindow().getDecorView())).getJavascriptInterface("hybrid");
		// Calls openFundTrade as page script would, with a JSON argument array and a callback id.
		bridge.exec("WinnerFrame", "openFundTrade", "[{\"code\":\"000102\",\"type\":\"fundSubscription\",\"kind\":\"0\"}]", "cb1");
		idle();
		Intent next = shadowOf(web).getNextStartedActivity();
		assertEquals("1-21-5-1", next.getStringExtra("activity_id"));
		// The bridge only starts the intent, so the form is built from it here.
		Activity form = Robolectric.buildActivity(FundRengouActivity.class, next).setup().get();
		idle();
		assertEquals("000102", text(form, R.id.fund_code));
		assertEquals("示例稳健债券", text(form, R.id.fund_name));
	}

	private static WebView find(View view) {
		// Searches depth first and returns the first WebView found, or null if there is none.
		if (view instanceof WebView) return (WebView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView web = find(((ViewGroup) view).getChildAt(i));
			if (web != null) return web;
		}
		return null;
	}
}
