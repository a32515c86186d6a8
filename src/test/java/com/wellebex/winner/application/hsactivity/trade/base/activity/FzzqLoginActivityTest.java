/*
 * Each test opens the trade session and a fresh trade login page, types an account and password,
 * taps login and drains the looper. Results are read from the trade manager's current account, the
 * next started activity and the latest toast. The last tests follow the page's link buttons into
 * the web page and check that the raw HTML file it loads carries the button's text as its title.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hybrid.WebPageActivity;
import com.wellebex.winner.network.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The trade login with a seeded account, a wrong password and empty fields. */
@RunWith(RobolectricTestRunner.class)
public class FzzqLoginActivityTest {
	/**
	 * Built anew before every test, so no test sees text typed in another.
	 */
	private FzzqLoginActivity activity;

	@Before
	public void open() {
		LoginSession.open("trade-server");
		activity = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
	}

	/**
	 * Types both fields, taps login and drains the looper so the login answer is handled before
	 * any assertion.
	 */
	private void login(String account, String password) {
		((EditText) activity.findViewById(R.id.fzzq_login_account)).setText(account);
		((EditText) activity.findViewById(R.id.fzzq_login_pass)).setText(password);
		activity.findViewById(R.id.search_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void seededAccountReachesTheTradeHome() {
		login("10000001", "111111");
		assertEquals("10000001", WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TradeMainActivity.class.getName(), next.getComponent().getClassName());
		// A stock account goes on to the trade home, 1-21-4.
		assertEquals("1-21-4", next.getStringExtra("activity_id"));
	}

	@Test
	public void marginTabLogsInToTheMarginHomeAndRemembersTheAccount() {
		android.view.ViewGroup tabs = (android.view.ViewGroup) activity.findViewById(R.id.tabview);
		// The second tab selects the margin login.
		tabs.getChildAt(1).performClick();
		((android.widget.CheckBox) activity.findViewById(R.id.remember)).setChecked(true);
		login("30000001", "333333");
		assertEquals(3, WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType());
		// The margin account has trade type 3 and goes on to 1-21-9.
		assertEquals("1-21-9", shadowOf(activity).getNextStartedActivity().getStringExtra("activity_id"));

		// A new login page shows the account that the checked box remembered.
		FzzqLoginActivity again = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		assertEquals("30000001", ((EditText) again.findViewById(R.id.fzzq_login_account)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheServerError() {
		login("10000001", "999999");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// A failed login leaves no current account.
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
	}

	@Test
	public void emptyAccountOrPasswordIsRefused() {
		login("", "111111");
		assertEquals("客户号不能为空！", ShadowToast.getTextOfLatestToast());
		// Each empty field gets its own toast, and neither case logs in.
		login("10000001", "");
		assertEquals("交易密码不能为空！", ShadowToast.getTextOfLatestToast());
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
	}

	@Test
	public void bookingOpensTheWebPageUnderTheButtonsTitle() {
		activity.findViewById(R.id.fzzq_login_booking).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals("1-90", web.getStringExtra("activity_id"));
		WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, web).setup().get();
		// The web page's title bar takes the booking button's text.
		assertEquals(((TextView) activity.findViewById(R.id.fzzq_login_booking)).getText().toString(),
				((TextView) page.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void loginLinksOpenTheirPagesShippedWithTheApp() throws Exception {
		for (int id : new int[] { R.id.fzzq_login_booking, R.id.fzzq_login_help, R.id.fzzq_login_site_info }) {
			activity.findViewById(id).performClick();
			WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
					shadowOf(activity).getNextStartedActivity()).setup().get();
			String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
			assertTrue(url, url.startsWith("file:///android_res/raw/"));
			String name = url.substring(url.lastIndexOf('/') + 1, url.length() - ".html".length());
			InputStream html = page.getResources().openRawResource(
					page.getResources().getIdentifier(name, "raw", page.getPackageName()));
			// The HTML title must equal the text of the button that opened the page.
			assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8)
					.contains("<title>" + ((TextView) activity.findViewById(id)).getText() + "</title>"));
		}
	}
}
