/*
 * Logs accounts in through the trade login page, then tests the trade home's menu and logout and
 * the account-switch page. The login() helper returns the intent the login page starts, which the
 * first test builds into the trade home. The trade manager fetched in open() is the shared source
 * of which account is current. rows() renders each item through the adapter, so it sees the same
 * text the list would show.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.TradeManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trade home, log out and switch account, after logins through the trade login. */
@RunWith(RobolectricTestRunner.class)
public class TradeSessionTest {
	private TradeManager trade;

	@Before
	public void open() {
		LoginSession.open("trade-server");
		trade = WinnerApplication.getInstance().getTradeManager();
	}

	/** Logs in through the login page; returns the page it opens next. */
	private Intent login(String account, String password) {
		// A new login page is built for each call, so each login starts from empty fields.
		FzzqLoginActivity login = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText(account);
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText(password);
		login.findViewById(R.id.search_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(login).getNextStartedActivity();
	}

	private static String rows(ListView list) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each item view is cast to TextView and followed by a newline, so the result can be
			// compared as a whole.
			text.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append("\n");
		}
		return text.toString();
	}

	@Test
	public void tradeHomeListsTheTradeMenuAndLogsOut() {
		TradeMainActivity home = Robolectric.buildActivity(TradeMainActivity.class, login("10000001", "111111")).setup().get();
		ListView list = (ListView) home.findViewById(android.R.id.list);
		assertTrue(rows(list).contains("持仓查询"));
		assertEquals("普通交易", ((TextView) home.findViewById(R.id.title_text)).getText().toString());

		// Logout is expected at position 3. Its text is checked first, so a change in menu order
		// fails at this check instead of clicking the wrong item.
		int logout = 3;
		assertEquals("注销", ((TextView) list.getAdapter().getView(logout, null, list)).getText().toString());
		// The item is clicked by position, with no view passed.
		list.performItemClick(null, logout, logout);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(trade.getCurrentAccount());
		assertEquals("1-21-1", shadowOf(home).getNextStartedActivity().getStringExtra("activity_id"));
		// After logout the home finishes as well as starting the login page.
		assertTrue(home.isFinishing());
	}

	@Test
	public void switchSessionMakesTheChosenAccountCurrent() {
		login("10000001", "111111");
		// Both logins keep their sessions, and the later one becomes current.
		login("10000002", "222222");
		assertEquals("10000002", trade.getCurrentAccount().getFundAccount());

		SwitchSessionActivity page = Robolectric.buildActivity(SwitchSessionActivity.class,
				new Intent().putExtra("activity_id", "1-21-2")).setup().get();
		ListView list = (ListView) page.findViewById(android.R.id.list);
		// Both logged-in accounts are listed in login order, each with its trade kind and
		// logged-in state.
		assertEquals("普通交易:10000001 ( 已登录  )\n普通交易:10000002 ( 已登录  )\n", rows(list));
		// Choosing the first row and confirming makes 10000001 current again and opens the trade
		// home 1-21-4.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10000001", trade.getCurrentAccount().getFundAccount());
		assertEquals("1-21-4", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));
		// A form opened with login_trade_type 1 fills in the current account, which shows the
		// switch took effect.
		LoginActivity form = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("activity_id", "2-1").putExtra("login_trade_type", 1)).setup().get();
		assertEquals("10000001", ((EditText) form.findViewById(R.id.account)).getText().toString());
	}
}
