/*
 * Opens the card login, stores a card account in settings and taps login three times: with empty
 * fields, with a wrong captcha, and with the code the captcha view itself holds. Each failure is
 * read from the latest alert. Success is read from the toast, the stored card list and the page
 * finishing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The card login checks its fields and the captcha, then logs in and remembers the card. */
@RunWith(RobolectricTestRunner.class)
public class CardLoginActivityTest {
	@Test
	public void checksInputThenLogsInAndRemembersTheCard() {
		LoginSession.open("trade-server");
		CardLoginActivity page = Robolectric.buildActivity(CardLoginActivity.class,
				new Intent().putExtra("activity_id", "1-47")).setup().get();
		SettingsHelper.getInstance(page).put("winner_card_account", "910000001");
		EditText account = (EditText) page.findViewById(R.id.accountedit);
		EditText password = (EditText) page.findViewById(R.id.password);
		EditText captcha = (EditText) page.findViewById(R.id.safety_password);

		page.findViewById(R.id.login_btn).performClick();
		assertEquals("请输入账号、密码和验证码", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

		account.setText("10000001");
		password.setText("111111");
		captcha.setText("x");
		page.findViewById(R.id.login_btn).performClick();
		assertEquals("验证码不正确，请重新输入", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
		// A wrong captcha clears the password, so the password is typed again before the next try.
		assertEquals("", password.getText().toString());

		password.setText("111111");
		// The code is read from the captcha view so that the typed value matches it.
		captcha.setText(page.captchaView.getCode());
		page.findViewById(R.id.login_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// The logged-in account goes in front of the stored list, joined by a comma: 910000001
		// becomes 10000001,910000001.
		assertEquals("10000001,910000001", SettingsHelper.getInstance(page).get("winner_card_account"));
		assertTrue(page.isFinishing());
	}
}
