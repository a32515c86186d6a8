package com.wellebex.winner.application.hsactivity.trade.etf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.navigation.ActivityNavigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the ETF tests add to the shared trade test support: their account, and opening pages through ActivityNavigator as the trade home does. */
public final class EtfTestSupport extends ThirdTestSupport {
	private EtfTestSupport() {
	}

	/** Logs in with the seeded account 10000008 (its shareholder accounts come with the login). */
	public static void login() {
		login("10000008", "888888");
	}

	/** Opens the page through ActivityNavigator and starts the activity it asks for. */
	public static <T extends Activity> T open(String pageId) {
		return open(pageId, new Intent());
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(String pageId, Intent extras) {
		Application app = RuntimeEnvironment.getApplication();
		ActivityNavigator.openPageWithIntent(app, pageId, extras);
		Intent intent = shadowOf(app).getNextStartedActivity();
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The rows of a configurable table page (WinnerTradeTablePage). */
	public static String table(Activity page) {
		org.junit.Assert.assertTrue(page instanceof WinnerTradeTablePage);
		ListView list = (ListView) page.findViewById(R.id.trade_list);
		StringBuilder text = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			text.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return text.toString();
	}

	/** The texts of the dialog shown last. */
	public static String dialogTexts() {
		return texts(latestDialog().getWindow().getDecorView());
	}

	/** Presses the operate button of the row holding the text. */
	public static void operate(Activity activity, String rowText) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			if (texts(row).contains(rowText)) {
				row.getChildAt(1).performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no row with " + rowText);
	}
}
