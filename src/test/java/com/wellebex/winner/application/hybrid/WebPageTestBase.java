package com.wellebex.winner.application.hybrid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wellebex.hybrid.HybridContext;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.LoginSession;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Opens the in-app web page "1-26" and hands links and commands to it as the page does. */
public abstract class WebPageTestBase {
	WebPageActivity page;

	@Before
	public void openPage() {
		LoginSession.open(WinnerApplication.getInstance().getConfigManager().getValue("site_current"));
		Intent intent = new Intent(WinnerApplication.getInstance(), WebPageActivity.class);
		intent.putExtra("activity_id", "1-26");
		intent.putExtra("url", "http://example.com/index.html");
		page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
	}

	/** A link the page follows; true = the app took it. */
	boolean link(String url) {
		return shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
	}

	/** A command through the page's JavaScript object "hybrid"; the synchronous answer. */
	JSONObject exec(String command, String arguments) throws Exception {
		HybridContext bridge = (HybridContext) shadowOf(page.webView).getJavascriptInterface("hybrid");
		JSONObject answer = new JSONObject(bridge.exec("WinnerFrame", command, arguments, "cb1"));
		shadowOf(Looper.getMainLooper()).idle();
		return answer;
	}

	/** The last answer handed to the page's callback: hybrid.callback("cb1", answer). */
	JSONObject callback() throws Exception {
		String js = shadowOf(page.webView).getLastEvaluatedJavascript();
		return new JSONObject(js.substring(js.indexOf(',') + 1, js.length() - 1));
	}

	Intent opened() {
		return shadowOf(page).getNextStartedActivity();
	}
}
