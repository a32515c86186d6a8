/*
 * Shows a card-number login form with a captcha, a custom soft keyboard and a dropdown of card
 * numbers used before. initContent binds the views and routes each button's click to one shared
 * CardLoginClickListener. submitLogin checks the fields and the captcha, then sends a
 * CardLoginPacket through LoginSession, with handler2 receiving the reply. saveAccount adds the
 * card number to a comma-separated list stored in settings under winner_card_account, which
 * initContent reads back to fill the dropdown.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.comm.packet.biz.login.CardLoginPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardLoginActivity extends AbstractActivity {
	private TextView captchaReload;
	private Button tradeLoginButton;
	/**
	 * Fields without private are package-visible so the static helpers and the listener classes in
	 * this package can reach them.
	 */
	ImageAffix captchaView;
	AutoCompleteTextView accountEdit;
	EditText passwordEdit;
	EditText safetyPassword;
	private Button loginButton;
	private Button cancelButton;

	private View.OnClickListener clickListener = new CardLoginClickListener(this);

	/**
	 * Passed to LoginSession.send as the receiver of the login reply.
	 */
	public Handler handler2 = new CardLoginHandler(this);

	// 校验输入和验证码后发送卡号登录请求
	static void submitLogin(CardLoginActivity activity) {
		String account = activity.accountEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		String captcha = activity.safetyPassword.getText().toString();
		// All three fields must be non-empty; otherwise a generic invalid-input dialog is shown
		// and no request is sent.
		if (account.length() != 0 && password.length() != 0 && captcha.length() != 0) {
			// A captcha that does not match the code held by captchaView clears both the password
			// and the captcha, moves focus to the password and sends nothing.
			if (!captcha.equals(activity.captchaView.getCode())) {
				activity.passwordEdit.setText("");
				activity.passwordEdit.requestFocus();
				activity.safetyPassword.setText("");
				new AlertDialog.Builder(activity).setMessage(R.string.longin_invalid_captcha_text)
						.setPositiveButton(R.string.dialog_ok_btn_text, null).show();
			} else {
				// The progress dialog is shown before sending. Only the account and password go
				// into the packet; the captcha is checked locally only.
				activity.showProgressDialog();
				CardLoginPacket packet = new CardLoginPacket();
				packet.setAccount(account);
				packet.setPassword(password);
				LoginSession.send(packet, activity.handler2);
			}
		} else {
			new AlertDialog.Builder(activity).setMessage(R.string.longin_invalid_dialog_text)
					.setPositiveButton(R.string.dialog_ok_btn_text, null).show();
		}
	}

	// 记录登录过的卡号
	static void saveAccount(CardLoginActivity activity) {
		String account = activity.accountEdit.getText().toString();
		// The newest card goes first: a saved "111,222" plus "333" becomes "333,111,222". A card
		// already in the list leaves the stored value unchanged.
		String savedAccounts = SettingsHelper.getInstance(activity).get("winner_card_account");
		if (savedAccounts == null) {
			// With nothing stored yet, the single card number becomes the whole list.
			SettingsHelper.getInstance(activity).put("winner_card_account", account);
		} else if (!Arrays.asList(savedAccounts.split(",")).contains(account)) {
			String accounts = account + "," + savedAccounts;
			SettingsHelper.getInstance(activity).put("winner_card_account", accounts);
		}
	}

	@Override
	public final void initContent(Bundle savedInstanceState) {

		setContentView(R.layout.card_login_activity);
		accountEdit = (AutoCompleteTextView) findViewById(R.id.accountedit);
		accountEdit.setText("");
		passwordEdit = (EditText) findViewById(R.id.password);
		safetyPassword = (EditText) findViewById(R.id.safety_password);
		captchaReload = (TextView) this.findViewById(R.id.captcha_reload);
		loginButton = (Button) this.findViewById(R.id.login_btn);
		cancelButton = (Button) this.findViewById(R.id.cancel_btn);

		captchaView = (ImageAffix) findViewById(R.id.captcha_view);

		cancelButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		captchaReload.setOnClickListener(clickListener);
		tradeLoginButton = (Button) this.findViewById(R.id.trade_login_btn);
		tradeLoginButton.setOnClickListener(clickListener);

		findViewById(R.id.apply_card).setOnClickListener(clickListener);
		findViewById(R.id.active_card).setOnClickListener(clickListener);
		findViewById(R.id.know_card).setOnClickListener(clickListener);

		// 设置软键盘
		ScrollView mScrollView = (ScrollView) findViewById(R.id.sv);
		// One soft keyboard serves the captcha, account and password fields and scrolls the form's
		// ScrollView.
		secondSoftKeyBoard = new MySoftKeyBoard(this, 0);
		secondSoftKeyBoard.setScrollView(mScrollView);
		secondSoftKeyBoard.addEditText(safetyPassword);
		secondSoftKeyBoard.addEditText(accountEdit);
		secondSoftKeyBoard.addEditText(passwordEdit);

		String lastUseaccounts = SettingsHelper.getInstance(CardLoginActivity.this)
				.get("winner_card_account");
		if (lastUseaccounts != null) {
			String[] accounts = lastUseaccounts.split(",");
			List<String> list = new ArrayList<String>();
			for (String account : accounts) {
				// Empty pieces left by stray or doubled commas are skipped, so the dropdown shows
				// no blank rows.
				if (!StringUtils.isEmpty(account))
					list.add(account);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.trade_login_account_dropdown_item, list);
			accountEdit.setAdapter(adapter);
		}

	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(R.string.card_login_titile);
	}
}
