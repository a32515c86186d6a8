package com.wellebex.winner.application.hsactivity.trade.futures;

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

import com.wellebex.sdk.packet.model.base.trade.futures.FuturesEntrustPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the futures tests share: the futures login, opening a page by its id, placing an order and
 * reading the screen.
 */
final class FuturesTestSupport {
	private FuturesTestSupport() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs the seeded futures account (50000001) in through the trade login (1-21-1). */
	static void login() {
		login(new Intent());
	}

	/** The same, with the login's extras (next_activity_id: the page it goes on to); returns the login page. */
	static Activity login(Intent intent) {
		LoginSession.open("trade-server");
		Activity login = Robolectric.buildActivity(FzzqLoginActivity.class, intent.putExtra("activity_id", "1-21-1")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("50000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("555555");
		login.findViewById(R.id.search_button).performClick();
		idle();
		return login;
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

	static Intent contract(String code, String name) {
		StockInfo contract = new StockInfo(code, 16384);
		contract.setName(name);
		return new Intent().putExtra("stock_key", contract);
	}

	/** Sends an order for the logged-in account; returns its entrust number. */
	static String order(String code, String bs, String direction, String price, String amount) {
		FuturesEntrustPacket order = new FuturesEntrustPacket();
		order.setContractCode(code);
		order.setEntrustBs(bs);
		order.setFuturesDirection(direction);
		order.setHedgeType("0");
		order.setEntrustPrice(price);
		order.setEntrustAmount(amount);
		final String[] no = new String[1];
		TradeRequestSender.send(order, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				no[0] = new FuturesEntrustPacket(((com.wellebex.sdk.comm.event.net.ResponseMessage) msg.obj).getData()).getEntrustNo();
			}
		}, false);
		idle();
		return no[0];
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

	/** The operate button of the list row whose text holds all the given parts. */
	static Button rowButton(Activity activity, String... parts) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			boolean all = true;
			for (String part : parts) all &= texts(row).toString().contains(part);
			if (all) return button(row);
		}
		return null;
	}

	private static Button button(View view) {
		if (view instanceof Button) return (Button) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button button = button(((ViewGroup) view).getChildAt(i));
			if (button != null) return button;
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

	/** Presses the positive button of the latest alert and lets the answers arrive. */
	static void confirm() {
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String latestDialogMessage() {
		return shadowOf(latestDialog()).getMessage().toString();
	}
}
