package com.wellebex.winner.application.hsactivity.trade;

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
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What the trade tests share (the fund, futures, ETF, new-third-market and strait supports build on
 * it): the trade login, opening a page by its id, typing, and reading lists, dialogs and toasts.
 */
public class ThirdTestSupport {
	protected ThirdTestSupport() {
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs the seeded account in through the trade login (1-21-1), with the login's extras (next_activity_id: the page it goes on to); returns the login page. */
	public static Activity login(String number, String password, Intent intent) {
		LoginSession.open("trade-server");
		return login(Robolectric.buildActivity(FzzqLoginActivity.class, intent.putExtra("activity_id", "1-21-1")).setup().get(), number, password);
	}

	/** Logs in on the login page that a page id opens (as 银期转账 1-21-7, with its page-table extras). */
	public static Activity login(String pageId, String number, String password) throws Exception {
		LoginSession.open("trade-server");
		return login(open(pageId), number, password);
	}

	private static Activity login(Activity login, String number, String password) {
		type(login, R.id.fzzq_login_account, number);
		type(login, R.id.fzzq_login_pass, password);
		click(login, R.id.search_button);
		return login;
	}

	/** The seeded stock accounts: 10000001 (200000 yuan) or 10000002 (5000). */
	public static AccountInfo login(String number, String password) {
		login(number, password, new Intent());
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
	}

	public static void login() {
		login("10000001", "111111");
	}

	/** Starts the page of the id through ActivityNavigator, with the extras of the intent. */
	public static <T extends Activity> T open(String pageId, Intent intent) throws Exception {
		return StockTrade.open(pageId, intent);
	}

	public static <T extends Activity> T open(String pageId) throws Exception {
		return open(pageId, new Intent());
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
		idle();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Sends a request for the logged-in account and returns its answer. */
	public static RequestPacket send(RequestPacket request) {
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

	/** The texts of the list's rows, each followed by a line "--". */
	public static String rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.append(texts(list.getAdapter().getView(i, null, list))).append("\n--\n");
		}
		return rows.toString();
	}

	/** Whether a row of the list holds all the parts. */
	public static boolean anyRow(Activity activity, String... parts) {
		for (String row : rows(activity).split("\n--\n")) {
			boolean all = true;
			for (String part : parts) all &= row.contains(part);
			if (all) return true;
		}
		return false;
	}

	/** The texts of the view, each followed by a space. */
	public static String texts(View view) {
		if (view instanceof TextView) return ((TextView) view).getText() + " ";
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}

	/** Taps the list rows whose text holds the part. */
	public static void tapRow(Activity activity, String part) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (texts(list.getAdapter().getView(i, null, list)).contains(part)) list.performItemClick(null, i, i);
	}

	/** The operate button of the list row whose text holds all the given parts. */
	public static Button rowButton(Activity activity, String... parts) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			boolean all = true;
			for (String part : parts) all &= texts(row).contains(part);
			if (all) return button(row);
		}
		return null;
	}

	public static Button button(View view) {
		if (view instanceof Button) return (Button) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button b = button(((ViewGroup) view).getChildAt(i));
			if (b != null) return b;
		}
		return null;
	}

	/** The latest alert shown, progress dialogs aside. */
	public static AlertDialog latestDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) return (AlertDialog) shown.get(i);
		}
		return null;
	}

	public static String latestDialogMessage() {
		return shadowOf(latestDialog()).getMessage().toString();
	}

	/** Presses the positive button of the latest alert and lets the answers arrive. */
	public static void confirm() {
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Whether any toast of the test showed the text. */
	public static boolean toasted(String text) {
		return ShadowToast.showedToast(text);
	}
}
