/*
 * Lock screen for the trading session: it shows the current account's client id and account label,
 * takes a password and offers unlock and logout buttons, both handled by one LockClickListener.
 * The account comes from the trade manager when the activity is constructed. The back key does
 * nothing on this screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;

public class LockActivity extends AbstractActivity {
    AccountInfo userInfo = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
    EditText passwordEdit;
    TextView clientIdText;
    TextView usernameText;
    Button unlockButton;
    Button logoutButton;
    View.OnClickListener clickListener = new LockClickListener(this);

    @Override
    public final void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.lock_activity);
        this.passwordEdit = (EditText) findViewById(R.id.pwdEt);
        this.clientIdText = (TextView) findViewById(R.id.client_id);
        this.clientIdText.setText(this.userInfo.getClientId());
        this.usernameText = (TextView) findViewById(R.id.username);
        this.usernameText.setText(this.userInfo.getAccountLabel() + ":");
        // The app's own soft keyboard is attached to the password field only when none of the
        // system, third-party or secure keyboards is configured.
        if (!WinnerApplication.getInstance().getConfig().useSystemKeyboard() && !WinnerApplication.getInstance().getConfig().useThirdPartyKeyboard() && !WinnerApplication.getInstance().getConfig().useSecureKeyboard()) {
            this.secondSoftKeyBoard = new MySoftKeyBoard(this, 0);
            this.secondSoftKeyBoard.addEditText(this.passwordEdit);
        }
        this.unlockButton = (Button) findViewById(R.id.unlock_btn);
        this.logoutButton = (Button) findViewById(R.id.logout_btn);
        this.unlockButton.setOnClickListener(this.clickListener);
        this.logoutButton.setOnClickListener(this.clickListener);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        // The navigation and search buttons are hidden (GONE) before super.onStart runs.
        this.navigationButton.setVisibility(8);
        this.searchButton.setVisibility(8);
        super.onStart();
    }
}
