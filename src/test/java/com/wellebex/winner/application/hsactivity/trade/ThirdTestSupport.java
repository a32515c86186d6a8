package com.wellebex.winner.application.hsactivity.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.page.PageManager;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the new-third-market and strait tests share: the login, opening a page by its id, reading lists and dialogs. */
public final class ThirdTestSupport {
	private ThirdTestSupport() {
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs the seeded stock account 10000001 in through the trade login (1-21-1). */
	public static void login() {
		LoginSession.open("trade-server");
		Activity login = Robolectric.buildActivity(FzzqLoginActivity.class, new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("10000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("111111");
		login.findViewById(R.id.search_button).performClick();
		idle();
	}

	public static <T extends Activity> T open(String pageId) throws Exception {
		Intent intent = new Intent().setClassName(WinnerApplication.getInstance(), PageManager.getInstance().findPage(pageId).getClassName());
		@SuppressWarnings("unchecked")
		Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(page, intent.putExtra("activity_id", pageId)).setup().get();
		idle();
		return activity;
	}

	public static String rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return rows.toString();
	}

	public static String texts(View view) {
		if (view instanceof TextView) return ((TextView) view).getText() + " ";
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}

	public static Button button(View view) {
		if (view instanceof Button) return (Button) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button b = button(((ViewGroup) view).getChildAt(i));
			if (b != null) return b;
		}
		return null;
	}

	public static AlertDialog latestDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog ? (AlertDialog) d : null;
	}

}
