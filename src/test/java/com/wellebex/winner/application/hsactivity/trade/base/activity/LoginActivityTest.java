/*
 * Exercises the full login form against the stub trade server. Each test starts with open(), which
 * opens a fresh session and builds a new form, then types into the fields with fill() and presses
 * buttons with click(). click() drains the main looper after each press, so server replies, toasts
 * and dialogs are in place before the test asserts. Results are read from the trade manager's
 * current account, from the activity_id of the next started intent, from the latest toast or from
 * the latest alert dialog's message. Saved accounts are kept in the config value my_accounts,
 * which the save tests compare directly.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.stub.server.Server;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The full login form (page 2-1): futures login, verification code, save and delete an account, input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private LoginActivity activity;

	@Before
	public void open() {
		// The session uses the stub named trade-server; the tests later pass the same name to
		// Server.at to read the stub's state.
		LoginSession.open("trade-server");
		activity = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("activity_id", "2-1")).setup().get();
		// Building the page can post work to the main looper; running it here means each test
		// starts from a settled form.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets all three fields every time, so a value left over from an earlier step can't leak into
	 * the next check.
	 */
	private void fill(String account, String password, String captcha) {
		((EditText) activity.findViewById(R.id.account)).setText(account);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		((EditText) activity.findViewById(R.id.captcha)).setText(captcha);
	}

	/**
	 * Each click is followed by idle(), so the posted reply, toast or dialog already exists when
	 * the next line asserts.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static String latestDialogMessage() {
		// String.valueOf turns the dialog's message into a String so it can equal a getString
		// result; a null message becomes the text "null".
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void futuresLoginReachesTheFuturesMenu() {
		// The captcha is read from the form's own captcha view, so it matches what the form
		// expects and only the account and password decide the result.
		fill("50000001", "555555", activity.captchaView.getCode());
		click(R.id.login_btn);
		// Trade type 2 together with the 2-6 next page is what this test takes as a futures login.
		assertEquals(2, WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType());
		assertEquals("50000001", WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
		assertEquals("2-6", shadowOf(activity).getNextStartedActivity().getStringExtra("activity_id"));
	}

	@Test
	public void requestedVerificationCodeLogsIn() {
		((Spinner) activity.findViewById(R.id.account_type_spinner)).setSelection(0);
		idle();
		((Spinner) activity.findViewById(R.id.login_type_spinner)).setSelection(1);
		idle();
		fill("", "", "");
		click(R.id.getCode);
		// With the account and password empty, asking for a code is refused with the same
		// invalid-input dialog that an empty login gets.
		assertEquals(activity.getString(R.string.longin_invalid_dialog_text), latestDialogMessage());

		fill("10000001", "111111", "");
		click(R.id.getCode);
		// The stub keeps the last code it issued for each account in verifyCodes, so the test can
		// read the code the server expects.
		String code = Server.at("trade-server").verifyCodes.get("10000001");
		assertNotNull(code);
		// Picks a six-digit code that surely differs from the issued one: 000001 if the issued
		// code is 000000, otherwise 000000.
		fill("10000001", "111111", "000000".equals(code) ? "000001" : "000000");
		click(R.id.login_btn);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

		// A new code is requested and then read again from the stub, because the retry must use
		// the latest issued value.
		click(R.id.getCode);
		fill("10000001", "111111", Server.at("trade-server").verifyCodes.get("10000001"));
		click(R.id.login_btn);
		assertEquals("10000001", WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
		assertEquals("1-21-4", shadowOf(activity).getNextStartedActivity().getStringExtra("activity_id"));
	}

	@Test
	public void savedAccountIsListedAndDeleted() {
		fill("50000001", "555555", "");
		click(R.id.save_account_btn);
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(save).getView()).setText("我的期货");
		save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Spinner saved = (Spinner) activity.findViewById(R.id.saved_account_spinner);
		assertEquals(1, saved.getCount());
		assertEquals("我的期货", saved.getItemAtPosition(0));

		click(R.id.del);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, saved.getCount());
		// Deleting the only saved account leaves my_accounts as the empty string, not an absent
		// value.
		assertEquals("", WinnerApplication.getInstance().getConfigManager().getValue("my_accounts"));
	}

	@Test
	public void accountNameWithACommaIsRefused() {
		// The stored value and the spinner count are taken first, so the test holds even if
		// accounts are already saved; all it requires is that they do not change.
		String stored = WinnerApplication.getInstance().getConfigManager().getValue("my_accounts");
		int count = ((Spinner) activity.findViewById(R.id.saved_account_spinner)).getCount();
		fill("50000001", "555555", "");
		click(R.id.save_account_btn);
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(save).getView()).setText("我的,期货");
		save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// A name with a comma is refused with a toast, and the stored value must be exactly as it
		// was before.
		assertEquals("账号名称不能包含“,”", ShadowToast.getTextOfLatestToast());
		assertEquals(stored, WinnerApplication.getInstance().getConfigManager().getValue("my_accounts"));
		// Reopening builds a new form, so the spinner count reflects what the form reloads, not
		// the old form's list.
		open();
		assertEquals(count, ((Spinner) activity.findViewById(R.id.saved_account_spinner)).getCount());
	}

	@Test
	public void inputChecksRefuseTheLogin() {
		// A password with a space inside is refused with the wrong-password toast even though the
		// captcha is right.
		fill("50000001", "55 5555", activity.captchaView.getCode());
		click(R.id.login_btn);
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

		fill("50000001", "", activity.captchaView.getCode());
		click(R.id.login_btn);
		assertEquals(activity.getString(R.string.longin_invalid_dialog_text), latestDialogMessage());

		// A wrong captcha shows the invalid-captcha dialog and also empties the password field,
		// which the next assert checks.
		fill("50000001", "555555", "x");
		click(R.id.login_btn);
		assertEquals(activity.getString(R.string.longin_invalid_captcha_text), latestDialogMessage());
		assertEquals("", ((EditText) activity.findViewById(R.id.password)).getText().toString());

		// A well-formed login with a password the stub rejects shows the stub's error toast and
		// leaves no current account.
		fill("50000001", "999999", activity.captchaView.getCode());
		click(R.id.login_btn);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
	}
}
