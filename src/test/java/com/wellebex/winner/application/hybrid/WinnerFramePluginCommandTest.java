/*
 * Calls the bridge commands whose result comes back in exec's own answer, then checks the views,
 * the stored settings or the intent the page started. Answers carry a PluginResultStatus code and
 * a message that is either a string or a JSON object. Bad or missing arguments come back as a
 * status rather than a thrown exception, as the last two tests show.
 */
package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.hybrid.plugin.PluginResultStatus;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The synchronous commands of a web page and what the page gets back or sees. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginCommandTest extends WebPageTestBase {
	@Test
	public void setTitleShowsTheTitle() throws Exception {
		exec("setTitle", "[\"资讯中心\"]");
		assertEquals("资讯中心", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void bottomMenuHidesAndShows() throws Exception {
		exec("hideBottomMenu", "[]");
		assertEquals(View.GONE, page.findViewById(R.id.main_down_layout).getVisibility());
		exec("showBottomMenu", "[]");
		assertEquals(View.VISIBLE, page.findViewById(R.id.main_down_layout).getVisibility());
	}

	@Test
	public void marqueeShowsAndHides() throws Exception {
		exec("showMarquee", "[]");
		assertEquals(View.VISIBLE, page.findViewById(R.id.winner_marquee_layout).getVisibility());
		exec("hideMarquee", "[]");
		assertEquals(View.GONE, page.findViewById(R.id.winner_marquee_layout).getVisibility());
	}

	@Test
	public void getStockListGivesMyStocks() throws Exception {
		// Adds the stock to the app-wide config manager, so the list the page reads holds this one
		// stock joined as code-market.
		WinnerApplication.getInstance().getConfigManager().addMyStock(new CodeInfo("600001", 4353));
		JSONObject answer = exec("getStockList", "[]");
		assertEquals(PluginResultStatus.OK, answer.getInt("status"));
		assertEquals("600001-4353", answer.getJSONObject("message").getString("stockList"));
	}

	@Test
	public void configParamsAreSetAndRead() throws Exception {
		// Setting takes a JSON object of name-value pairs. Reading takes a comma list of names and
		// answers each under its own key, including app_type, which this test never set.
		exec("setConfigParam", "[{\"news_font\":\"large\"}]");
		JSONObject params = exec("getConfigParam", "[\"news_font,app_type\"]").getJSONObject("message");
		assertEquals("large", params.getString("news_font"));
		assertEquals("shybk", params.getString("app_type"));
	}

	@Test
	public void openHtmlPageOpensByType() throws Exception {
		// Type 2 opens in-app page 1-90 with the link under key_url, while type 3 hands the link
		// to the system as ACTION_VIEW.
		exec("openHtmlPage", "[{\"url\":\"http://example.com/k\",\"type\":\"2\"}]");
		Intent intent = opened();
		assertEquals("1-90", intent.getStringExtra("activity_id"));
		assertEquals("http://example.com/k", intent.getStringExtra("key_url"));
		exec("openHtmlPage", "[{\"url\":\"https://example.com/s\",\"type\":\"3\"}]");
		assertEquals(Intent.ACTION_VIEW, opened().getAction());
	}

	@Test
	public void clientInfo() throws Exception {
		assertEquals("Aph", exec("getClientInfo", "[\"apptype\"]").getString("message"));
		assertEquals("5.5.1.19", exec("getClientInfo", "[\"version\"]").getString("message"));
	}

	@Test
	public void accountInfoEncryptsTheFundAccount() throws Exception {
		assertEquals("", exec("getWebClientID", "[]").getString("message"));
		// Sets a current account on the trade manager so getAccountInfo has one to answer. The
		// test only checks that the fund account comes back non-empty and differs from the plain
		// number, without fixing how it is encrypted.
		AccountInfo account = new AccountInfo();
		account.setFundAccount("10000001");
		account.setBranchNo("1001");
		WinnerApplication.getInstance().getTradeManager().setCurrentAccount(account);
		JSONObject info = exec("getAccountInfo", "[]").getJSONObject("message");
		assertEquals("1001", info.getString("branch_no"));
		assertTrue(info.getString("fund_account").length() > 0);
		assertNotEquals("10000001", info.getString("fund_account"));
	}

	@Test
	public void openFundTradeChecksItsArguments() throws Exception {
		// An empty argument array, an empty code and an unknown type all fail with an
		// illegal-arguments message. Only the unknown type adds a reason to it.
		JSONObject answer = exec("openFundTrade", "[]");
		assertEquals(PluginResultStatus.ILLEGAL_ARGUMENT, answer.getInt("status"));
		assertEquals("illegal arguments", answer.getString("message"));
		assertEquals("illegal arguments", exec("openFundTrade", "[{\"code\":\"\",\"type\":\"fundSubcribe\",\"kind\":\"0\"}]").getString("message"));
		assertEquals("illegal arguments:unknow type", exec("openFundTrade", "[{\"code\":\"510001\",\"type\":\"buy\",\"kind\":\"0\"}]").getString("message"));
	}

	@Test
	public void aMissingArgumentAnswersJsonException() throws Exception {
		// With url left out, reading the argument object fails, and this is answered as status
		// JSON_EXCEPTION rather than a thrown error.
		assertEquals(PluginResultStatus.JSON_EXCEPTION, exec("openHtmlPage", "[{\"type\":\"2\"}]").getInt("status"));
	}
}
