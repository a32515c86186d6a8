/*
 * Robolectric tests of the trade password page. Each test logs in through StockTrade, opens the
 * page by its id and drives the form. Server answers are handled on the main looper, so every
 * action is followed by StockTrade.idle before a dialog, toast or field is read. The tests check
 * three things: a changed password is the one the next login accepts, each form check and the
 * server's refusal show their own toast, and the help prompt's positive button ends the session.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The trade password change takes effect at the next login; the form's checks; the help. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
	/**
	 * The login must come first because the page is opened inside the current session; the return
	 * type is taken from the generic StockTrade.open.
	 */
	private PasswordActivity open(String account, String password) throws Exception {
		StockTrade.login(account, password);
		return StockTrade.open("1-21-4-41");
	}

	/**
	 * All three fields are filled before submit is clicked, so one click checks the whole form.
	 * Idling afterwards lets the answer be handled before the caller asserts.
	 */
	private static void change(PasswordActivity page, String old, String changed, String confirm) {
		page.oldPasswordEdit.setText(old);
		page.newPasswordEdit.setText(changed);
		page.confirmPasswordEdit.setText(confirm);
		page.findViewById(R.id.password_submit).performClick();
		StockTrade.idle();
	}

	@Test
	public void changedTradePasswordLogsInNextTime() throws Exception {
		PasswordActivity page = open("10000003", "333333");
		change(page, "333333", "345678", "345678");
		assertEquals("交易密码修改成功", StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0));
		// A cleared new-password field shows that the page resets its form after a successful
		// change.
		assertEquals("", page.newPasswordEdit.getText().toString());
		// Ending the session first makes the next logins go through the login page again;
		// StockTrade.login returns null when no account becomes current, which is how the refused
		// old password shows.
		WinnerApplication.getInstance().getTradeManager().logoutCurrentSession();
		assertNull(StockTrade.login("10000003", "333333"));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("10000003", StockTrade.login("10000003", "345678").getFundAccount());
	}

	@Test
	public void formChecksAndTheServersRefusal() throws Exception {
		PasswordActivity page = open("10000002", "222222");
		change(page, "", "1", "1");
		assertEquals("请输入旧密码!", ShadowToast.getTextOfLatestToast());
		change(page, "222222", "123456", "654321");
		assertEquals("密码输入不一致,请重试!", ShadowToast.getTextOfLatestToast());
		change(page, "222222", "222222", "222222");
		assertEquals("新旧密码不能相同,请重试!", ShadowToast.getTextOfLatestToast());
		change(page, "999999", "123456", "123456");
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpLogsOut() throws Exception {
		PasswordActivity page = open("10000002", "222222");
		page.findViewById(R.id.password_help).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
	}
}
