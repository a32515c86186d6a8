package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the fund tests share: the trade login of a seeded account, opening a page by its id,
 * typing, and reading lists, dialogs and toasts.
 */
final class FundTestSupport {
	private FundTestSupport() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs the seeded account in through the trade login (1-21-1): 10000001 (200000 yuan) or 10000002 (5000). */
	static void login(String number, String password) throws Exception {
		LoginSession.open(WinnerApplication.getInstance().getConfig().getString("site_current"));
		Activity page = open("1-21-1");
		type(page, R.id.fzzq_login_account, number);
		type(page, R.id.fzzq_login_pass, password);
		click(page, R.id.search_button);
	}

	static void login() throws Exception {
		login("10000001", "111111");
	}

	/** Starts the page of the id, with the extras of the intent, as ActivityNavigator does. */
	static <T extends Activity> T open(String pageId, Intent intent) throws Exception {
		intent.setClassName(WinnerApplication.getInstance(), PageManager.getInstance().findPage(pageId).getClassName());
		intent.putExtra("activity_id", pageId);
		@SuppressWarnings("unchecked")
		Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(page, intent).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T open(String pageId) throws Exception {
		return open(pageId, new Intent());
	}

	/** Opens a fund form with the extra fund_code, as WinnerFramePlugin's openFundTrade does. */
	static <T extends Activity> T openWithFund(String pageId, String fundCode) throws Exception {
		return open(pageId, new Intent().putExtra("fund_code", fundCode));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Sends a request for the logged-in account and returns its answer. */
	static RequestPacket send(RequestPacket request) {
		final RequestPacket[] answer = new RequestPacket[1];
		TradeRequestSender.send(request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				answer[0] = new RequestPacket(((ResponseMessage) msg.obj).getData());
			}
		}, false);
		idle();
		return answer[0];
	}

	/** The texts of the list's rows, one string a row. */
	static List<String> rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)).toString());
		}
		return rows;
	}

	static boolean anyRow(Activity activity, String... parts) {
		for (String row : rows(activity)) {
			boolean all = true;
			for (String part : parts) all &= row.contains(part);
			if (all) return true;
		}
		return false;
	}

	/** The operate button of the list row whose text holds the given text. */
	static Button rowButton(Activity activity, String text) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).toString().contains(text)) {
				return (Button) ((ViewGroup) row).getChildAt(1);
			}
		}
		return null;
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** The latest alert shown, progress dialogs aside. */
	static AlertDialog latestDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) return (AlertDialog) shown.get(i);
		}
		return null;
	}

	static String latestDialogMessage() {
		return shadowOf(latestDialog()).getMessage().toString();
	}

	/** Presses the positive button of the latest alert and lets the answers arrive. */
	static void confirm() {
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Whether any toast of the test showed the text. */
	static boolean toasted(String text) {
		return ShadowToast.showedToast(text);
	}
}
