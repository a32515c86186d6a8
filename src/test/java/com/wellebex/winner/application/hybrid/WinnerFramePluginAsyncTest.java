/*
 * Sends bridge commands whose result comes later. exec gets an immediate answer, then callback()
 * reads the last JavaScript the page evaluated. The expected values rest on the data of the
 * session's server, such as the account and holdings named here. The last test drives the page's
 * web client directly to check the loading dialog.
 */
package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.wellebex.hybrid.plugin.PluginResultStatus;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;

import org.json.JSONArray;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

/** The commands that answer through the page's callback, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginAsyncTest extends WebPageTestBase {
	@Test
	public void tcpSendsTheRequestAndAnswersTheCallback() throws Exception {
		// The synchronous answer is NO_RESULT because the real result arrives through the
		// callback. The argument is a JSON array holding one JSON-encoded request string.
		assertEquals(PluginResultStatus.NO_RESULT, exec("TCP",
				"[\"{\\\"subsys_id\\\":103,\\\"function_id\\\":200,\\\"account\\\":\\\"10000001\\\",\\\"password\\\":\\\"111111\\\"}\"]").getInt("status"));
		JSONObject answer = callback().getJSONObject("message");
		assertEquals("0", answer.getString("errorNo"));
		assertEquals(1, answer.getInt("resultCount"));
		assertEquals("张三", answer.getJSONArray("resultList").getJSONObject(0).getString("client_name"));
	}

	@Test
	public void queryStockInfoAnswersTheServersError() throws Exception {
		// The argument is the function id, a comma, then the request, all in one string. The wrong
		// password makes the server answer error -52 with no rows.
		exec("queryStockInfo", "[\"200,{\\\"account\\\":\\\"10000001\\\",\\\"password\\\":\\\"999999\\\"}\"]");
		JSONObject answer = callback().getJSONObject("message");
		assertEquals("-52", answer.getString("errorNo"));
		assertEquals("密码错误", answer.getString("errorInfo"));
		assertEquals(0, answer.getInt("resultCount"));
	}

	@Test
	public void stockPositionAnswersTheHoldingsAfterTheTradeLogin() throws Exception {
		// Holdings need a trade login first, done by filling and submitting the login page opened
		// as activity 1-21-1.
		FzzqLoginActivity login = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("10000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("111111");
		login.findViewById(R.id.search_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		exec("stockPosition", "[]");
		JSONArray rows = callback().getJSONObject("message").getJSONArray("resultList");
		assertEquals(2, rows.length());
		assertEquals("600001", rows.getJSONObject(0).getString("stock_code"));
		assertEquals("1000", rows.getJSONObject(0).getString("current_amount"));
	}

	@Test
	public void getStocksQuoteAnswersTheQuotesUnderThePagesKey() throws Exception {
		// The argument is a key, then #, then a comma list of code-market pairs. The answer echoes
		// the key and sets keepCallback, so the callback stays registered.
		exec("getStocksQuote", "[\"home#600001-4353,600002-4353\"]");
		JSONObject answer = callback().getJSONObject("message");
		assertEquals("home", answer.getString("key"));
		assertEquals("样本能源", answer.getJSONArray("resultList").getJSONObject(1).getString("name"));
		assertTrue(callback().getBoolean("keepCallback"));
		// A second request under the same key is answered with a null message.
		exec("getStocksQuote", "[\"home#600003-4353\"]");
		assertTrue(callback().isNull("message"));
	}

	@Test
	public void getStocksQuoteAfterATcpCommandStillAsksTheQuotes() throws Exception {
		// Checks that an earlier TCP command does not stop a following quote request from being
		// answered under its key.
		exec("TCP", "[\"{\\\"subsys_id\\\":103,\\\"function_id\\\":200,\\\"account\\\":\\\"10000001\\\",\\\"password\\\":\\\"111111\\\"}\"]");
		exec("getStocksQuote", "[\"home#600001-4353\"]");
		assertEquals("home", callback().getJSONObject("message").getString("key"));
	}

	@Test
	public void loadingDialogShowsWhileThePageLoads() {
		// Calls onPageStarted and onPageFinished directly, as the WebView would, because no page
		// really loads in the test.
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "http://example.com/", null);
		ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("页面加载中，请稍候...", shadowOf(dialog).getMessage().toString());
		shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "http://example.com/");
		assertFalse(dialog.isShowing());
	}
}
