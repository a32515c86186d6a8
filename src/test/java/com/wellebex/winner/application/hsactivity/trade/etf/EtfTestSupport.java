package com.wellebex.winner.application.hsactivity.trade.etf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.LoginSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logs in through the trade login and opens pages by id, as the trade home does. */
public final class EtfTestSupport {
	private EtfTestSupport() {
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in with the seeded account 10000008 (its shareholder accounts come with the login). */
	public static void login() {
		LoginSession.open("trade-server");
		FzzqLoginActivity login = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("10000008");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("888888");
		login.findViewById(R.id.search_button).performClick();
		idle();
	}

	/** Opens the page through ActivityNavigator and starts the activity it asks for. */
	@SuppressWarnings("unchecked")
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

	/** Presses the positive button of the dialog shown last. */
	public static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The texts of the dialog shown last. */
	public static String dialogTexts() {
		return texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** The texts of the list's rows, and a press on the operate button of the row holding text. */
	public static String rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		StringBuilder text = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			text.append(texts(list.getAdapter().getView(i, null, list))).append("\n--\n");
		}
		return text.toString();
	}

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

	public static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
		}
		return text.toString();
	}
}
