/*
 * Drives the trading login screen, whose tabs each bind loginAccount to the trade manager's
 * account of type 1, 3 or 4. onCreateActivity builds the views, restores remembered accounts and
 * applies intent extras. switchToNormalLogin, switchToMarginLogin and switchToOptionLogin swap
 * loginAccount and reload the saved accounts for the new type. login() checks the inputs and sends
 * a stock packet for types 1 and 4, or a futures packet for any other type, with requestListener
 * taking the reply. onLoginResponse registers the returned account, saves the remember choice and
 * runs a finish task; validationRequired and authType let a second login() call resend the same
 * credentials with a security code.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.trade.margin.FuturesLoginRequest;
import com.wellebex.sdk.comm.packet.trade.stock.login.StockLoginRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.HsNumSoftKeyBoard;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSwitchListener;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.LoginAccount;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class FzzqLoginActivity extends TradeAbstractActivity {
    LinearLayout normalAccountLayout;
    LinearLayout tokenLayout;
    AutoCompleteTextView accountEdit;
    EditText passwordEdit;
    HsNumSoftKeyBoard keyboard;
    EditText tokenEdit;
    EditText captchaEdit;
    ImageAffix captchaView;
    String account;
    String password;
    /**
     * When true, login() skips reading and checking the account, password and captcha fields and
     * reuses the account and password from the previous call, adding the text of tokenEdit as a
     * security code; onLoginResponse then also skips its finish task.
     */
    boolean validationRequired;
    private HsTabView tabView;
    private CheckBox rememberCheck;
    private ImageButton homeButton;
    private ImageView logoView;
    private String tradeCode;
    ProgressBar progressBar;
    Button searchButton;
    ProgressDialog loginProgressDialog;
    /**
     * Decides where login() puts the token text: "2" fills both the communication and auth
     * passwords, "3" the dynamic token, any other non-empty code is sent alone, and an empty code
     * falls back to "3" with the token.
     */
    String authType;
    /**
     * Account of the current tab; restoreAccount and updateAccountDropdown find no saved accounts
     * while it is null, and login() then builds no request.
     */
    LoginAccount loginAccount;
    /** The account current when this login opened: for the guarantee account's login (1-21-9-4-6), the margin account. */
    final AccountInfo openingAccount = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
    private TradeResponseHandler requestListener = new LoginRequestListener(this);
    /**
     * onLoginResponse sets this to 0 on every reply, before it checks the function id.
     */
    int loginStatus;
    private View.OnClickListener buttonClickListener = new LoginButtonClickListener(this);
    private TabSwitchListener tabChangeListener = new LoginTabListener(this);

    @Override
    protected final void initTitle() {
        if (!hasCustomTitle()) {
            getWindow().setFeatureInt(7, R.layout.winner_title_fzzq_login);
            this.screenLayout = (RelativeLayout) findViewById(R.id.screen);
            this.titleText = (TextView) findViewById(R.id.title_text);
            this.homeButton = (ImageButton) findViewById(R.id.home_button);
            this.homeButton.setOnClickListener(getNavClickListener());
            this.searchButton = (Button) findViewById(R.id.search_button);
            this.searchButton.setOnClickListener(this.navClickListener);
            this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
            // this.keyboard must already be assigned by onCreateActivity, otherwise this throws
            // NullPointerException.
            this.keyboard.setActionButton(this.searchButton);
            this.titleText.setText("交易登录");
        }
    }

    /**
     * Uses only the first saved account of the current trade type. With one, it ticks the remember
     * box and moves focus to the password; with none, or with no loginAccount, it unticks the box
     * and focuses the account field. Either way it overrides the box state set earlier in
     * onCreateActivity.
     */
    final void restoreAccount() {
        String[] lastAccountTypeAndCode = null;
        String lastAccount = null;
        if (this.loginAccount != null) {
            lastAccountTypeAndCode = AccountUtils.getSavedAccounts(this.loginAccount.getTradeType());
        }
        if (lastAccountTypeAndCode != null && lastAccountTypeAndCode.length > 0) {
            lastAccount = lastAccountTypeAndCode[0];
        }
        if (!StringUtils.isEmpty(lastAccount)) {
            this.rememberCheck.setChecked(true);
            this.accountEdit.setText(lastAccount);
            this.passwordEdit.requestFocus();
            return;
        }
        this.rememberCheck.setChecked(false);
        this.accountEdit.requestFocus();
    }

    final void updateAccountDropdown() {
        String[] userData = null;
        if (this.loginAccount != null) {
            userData = AccountUtils.getSavedAccounts(this.loginAccount.getTradeType());
        }
        // When no list comes back, the previous adapter stays, so switching to a type with no
        // saved accounts keeps the old suggestions.
        if (userData != null) {
            ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<>(this, R.layout.trade_login_account_dropdown_item, userData);
            this.accountEdit.setAdapter(arrayAdapter);
        }
    }

    final void loadAccountList() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new ShowLoginDialogTask(this));
    }

    /**
     * The account record goes through saveAccountInfo first, then the three remember keys are
     * written or removed in one database transaction, all under a lock on the shared
     * SettingsHelper instance. The account key carries the trade type, e.g. "fzzq_account3" for
     * type 3, while "fzzq_tradetype" keeps only the latest type, which onCreateActivity reads to
     * choose the tab. loginAccount must be non-null.
     */
    final void saveRememberedLogin() {
        SettingsHelper instance = SettingsHelper.getInstance(getApplicationContext());
        if (this.rememberCheck.isChecked()) {
            synchronized (instance) {
                saveAccountInfo(instance, true);
                instance.getDatabase().beginTransaction();
                instance.put("fzzq_remember", "true");
                instance.put("fzzq_account" + this.loginAccount.getTradeType(), this.accountEdit.getText().toString());
                instance.put("fzzq_tradetype", String.valueOf(this.loginAccount.getTradeType()));
                instance.getDatabase().setTransactionSuccessful();
                instance.getDatabase().endTransaction();
            }
            return;
        }
        synchronized (instance) {
            saveAccountInfo(instance, false);
            instance.getDatabase().beginTransaction();
            instance.remove("fzzq_remember");
            instance.remove("fzzq_account" + this.loginAccount.getTradeType());
            instance.remove("fzzq_tradetype");
            instance.getDatabase().setTransactionSuccessful();
            instance.getDatabase().endTransaction();
        }
    }

    public final void login() {
        boolean isKeyboardShown = true;
        if (!this.validationRequired) {
            this.account = String.valueOf(this.accountEdit.getText());
            this.password = String.valueOf(this.passwordEdit.getText());
            if (this.loginAccount != null) {
                this.tradeCode = this.loginAccount.getTradeCode();
            }
            // A null or empty trade code, from loginAccount or left over from an earlier call,
            // falls back to "7".
            if (StringUtils.isEmpty(this.tradeCode)) {
                this.tradeCode = "7";
            }
            // If the soft keyboard rejects its input, the method returns before any request,
            // dialog or captcha check.
            if (!this.keyboard.validateInput()) {
                return;
            }
            String captcha = String.valueOf(this.captchaEdit.getText());
            String validLoginCode = this.captchaView.getCode();
            // The captcha is checked only while its field is shown. The comparison with
            // captchaView's code is exact and case-sensitive, and an empty or wrong entry shows a
            // toast and clears isKeyboardShown so the method returns.
            if (this.captchaEdit.isShown()) {
                if (StringUtils.isEmpty(captcha)) {
                    isKeyboardShown = false;
                    StringUtils.showToast("验证码不能为空！");
                } else if (!captcha.equals(validLoginCode)) {
                    isKeyboardShown = false;
                    StringUtils.showToast("验证码不正确！");
                }
            }
            if (!isKeyboardShown) {
                return;
            }
        }
        if (this.loginAccount != null) {
            // Types 1 and 4 use the stock packet sent through LoginSession; every other type,
            // including 3, uses the futures packet sent through TradeRequestSender. Both branches
            // fill the same fields by the same rules.
            if (this.loginAccount.getTradeType() != 1 && this.loginAccount.getTradeType() != 4) {
                FuturesLoginRequest request = new FuturesLoginRequest();
                request.setAccount(this.account);
                request.setPassword(this.password);
                request.setInputType("6");
                request.setTradeCode(this.tradeCode);
                // A first login sends auth type "1"; on the validation pass the token text goes
                // where authType directs.
                if (this.validationRequired) {
                    String securityCode = this.tokenEdit.getText().toString();
                    if (!StringUtils.isEmpty(this.authType)) {
                        if (this.authType.equals("2")) {
                            request.setCommPassword(securityCode);
                            request.setAuthPassword(securityCode);
                        } else if (this.authType.equals("3")) {
                            request.setDynamicToken(securityCode);
                        }
                        request.setAuthType(this.authType);
                    } else {
                        request.setAuthType("3");
                        request.setDynamicToken(securityCode);
                    }
                } else {
                    request.setAuthType("1");
                }
                TradeRequestSender.sendRequest(request, this.requestListener, false);
            } else {
                StockLoginRequest stockLoginRequest = new StockLoginRequest();
                stockLoginRequest.setAccount(this.account);
                stockLoginRequest.setPassword(this.password);
                stockLoginRequest.setInputType("6");
                stockLoginRequest.setTradeCode(this.tradeCode);
                if (this.validationRequired) {
                    String securityCode2 = this.tokenEdit.getText().toString();
                    if (!StringUtils.isEmpty(this.authType)) {
                        if (this.authType.equals("2")) {
                            stockLoginRequest.setCommPassword(securityCode2);
                            stockLoginRequest.setAuthPassword(securityCode2);
                        } else if (this.authType.equals("3")) {
                            stockLoginRequest.setDynamicToken(securityCode2);
                        }
                        stockLoginRequest.setAuthType(this.authType);
                    } else {
                        stockLoginRequest.setAuthType("3");
                        stockLoginRequest.setDynamicToken(securityCode2);
                    }
                } else {
                    stockLoginRequest.setAuthType("1");
                }
                LoginSession.sendLogin(stockLoginRequest, this.requestListener, false);
            }
        }
        // Visibility 0 and 8 are View.VISIBLE and View.GONE: the progress bar takes the search
        // button's place while the reply is pending, and the user can cancel the dialog.
        this.loginProgressDialog = ProgressDialog.show(this, null, "登录中...", true);
        this.loginProgressDialog.setCancelable(true);
        this.progressBar.setVisibility(0);
        this.searchButton.setVisibility(8);
    }

    /**
     * Each tab switch calls this before loginAccount changes, so the old account text never shows
     * under the new type.
     */
    final void clearAccountInput() {
        this.accountEdit.setText("");
        resetLoginView();
    }

    final void resetLoginView() {
        runOnUiThread(new ResetLoginTask(this));
    }

    /**
     * Stores the account as "account,tradeType,6" with the remember flag; for account 12345 on
     * type 3 the record is "12345,3,6". A null helper falls back to the application singleton, and
     * loginAccount must be non-null.
     */
    private void saveAccountInfo(SettingsHelper settingsHelper, boolean remember) {
        if (settingsHelper == null) {
            settingsHelper = SettingsHelper.getInstance(getApplicationContext());
        }
        int accountType = this.loginAccount.getTradeType();
        AccountUtils.saveAccount(settingsHelper, new StringBuilder(this.accountEdit.getText().toString()).append(",").append(accountType).append(",").append("6").toString(), remember);
    }

    /**
     * Argument positions decide where each value lands: the first goes to the init_date extension,
     * the second becomes the client name, the third the fund account, the fourth both client id
     * and user id, the fifth the branch number, and the last five fill SessionNo, UserCode and
     * UserParam1 to UserParam3. Account and password come from the fields login() read, and the
     * finished AccountInfo is added to the trade manager.
     */
    final void submitLoginRequest(String nonce, String account, String openId, String inputContent, String connectId, String orgNo, String branchNo, String branchName, String requestId, String requestType) {
        Map<String, String> extension = new HashMap<>();
        extension.put("init_date", nonce);
        AccountInfo userInfo = new AccountInfo();
        userInfo.setExtension(extension);
        userInfo.setFundAccount(openId);
        userInfo.setClientId(inputContent);
        userInfo.setUserId(inputContent);
        userInfo.setClientName(account);
        userInfo.setBranchNo(connectId);
        userInfo.setAccount(this.account);
        userInfo.setPassword(this.password);
        userInfo.setLoginAccount(this.loginAccount);
        userInfo.setAccountLabel("客户编号");
        userInfo.setInputType("6");
        extension.put("SessionNo", orgNo);
        extension.put("UserCode", branchNo);
        extension.put("UserParam1", branchName);
        extension.put("UserParam2", requestId);
        extension.put("UserParam3", requestType);
        WinnerApplication.getInstance().getTradeManager().addAccountInfo(userInfo);
    }

    /**
     * onCreateActivity hides the row, and showValidationRow is the path that shows it again.
     */
    private void setValidationRowVisible(boolean b) {
        if (b) {
            findViewById(R.id.validation_row).setVisibility(0);
        } else {
            findViewById(R.id.validation_row).setVisibility(8);
        }
    }

    // Handles the login reply: trade types 1 and 4 use the stock packet, type 3 the margin packet.
    static void onLoginResponse(FzzqLoginActivity activity, ResponseMessage message) {
        activity.loginStatus = 0;
        // Only replies with function id 200 are handled; any other id, or a trade type outside 1,
        // 3 and 4, changes nothing beyond loginStatus.
        if (200 == message.getFunctionId() && (activity.loginAccount.getTradeType() == 1 || activity.loginAccount.getTradeType() == 4)) {
            StockLoginRequest response = new StockLoginRequest(message.getData());
            String fundAccount = response.getFundAccount();
            if (StringUtils.isEmpty(fundAccount)) {
                StringUtils.showToast("柜台没有返回资金账号！");
            } else {
                String clientId = response.getClientId();
                String sessionNo = response.getSessionNo();
                String userCode = response.getUserCode();
                // The fund account stands in when the counter returns no user code, so UserCode is
                // never empty in this branch.
                String userCodeOrAccount = StringUtils.isEmpty(userCode) ? fundAccount : userCode;
                String branchNo = response.getBranchNo();
                response.getOrgNo();
                // In this call sessionNo fills the SessionNo extension, userCodeOrAccount fills
                // UserCode, branchNo fills the branch number, and no init date is given.
                activity.submitLoginRequest(null, AccountUtils.formatName(response.getClientName(), response.getClientAlias()), fundAccount, clientId, branchNo, sessionNo, userCodeOrAccount, response.getUserParam1(), response.getUserParam2(),
                        response.getUserParam3());
                // The client type goes onto whatever account the trade manager reports as current
                // right after addAccountInfo.
                WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setClientType(response.getClientType());
                activity.saveRememberedLogin();
                TradeRequestSender.queryAccounts(fundAccount, "2", true);
                // With validationRequired set, the finish task does not run from here.
                if (!activity.validationRequired) {
                    AccountUtils.afterLogin(new StockLoginFinishTask(activity));
                }
            }
        } else if (200 == message.getFunctionId() && activity.loginAccount.getTradeType() == 3) {
            FuturesLoginRequest response = new FuturesLoginRequest(message.getData());
            String fundAccount = response.getFundAccount();
            if (StringUtils.isEmpty(fundAccount)) {
                StringUtils.showToast("柜台没有返回资金账号！");
            } else {
                String clientId = response.getClientId();
                String branchNo = response.getBranchNo();
                // Unlike the stock branch, this passes the init date and gives UserCode the raw
                // user code with no fund-account fallback.
                activity.submitLoginRequest(response.getInitDate(), AccountUtils.formatName(response.getClientName(), response.getClientAlias()), fundAccount, clientId, branchNo, response.getSessionNo(), response.getUserCode(), response.getUserParam1(),
                        response.getUserParam2(), response.getUserParam3());
                activity.saveRememberedLogin();
                TradeRequestSender.queryAccounts(fundAccount, "2", true);
                if (!activity.validationRequired) {
                    AccountUtils.afterLogin(new MarginLoginFinishTask(activity));
                }
            }
        }
    }

    static void openWebPage(FzzqLoginActivity activity, String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("key_url", url);
        intent.putExtra("title", title);
        // The URL and title reach page "1-90" as the extras key_url and title.
        ActivityNavigator.openPageWithIntent(activity, "1-90", intent);
    }

    /**
     * The three switch methods differ only in the type passed to getLoginAccount: 1 here, 3 for
     * margin and 4 for options. Input is cleared before loginAccount changes, then the new type's
     * saved accounts refill the field and dropdown. The token field takes focus only when both it
     * and its layout are visible.
     */
    static void switchToNormalLogin(FzzqLoginActivity activity) {
        activity.clearAccountInput();
        activity.loginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccount(1);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.restoreAccount();
        activity.updateAccountDropdown();
        if (activity.tokenLayout.getVisibility() == 0 && activity.tokenEdit.getVisibility() == 0) {
            activity.tokenEdit.requestFocus();
        }
    }

    // Display name of a security mode code; anything other than 0, 1 or 2 is the dynamic token.
    static String getAuthTypeName(String type) {
        // Example: "2" yields the communication-password label, while null, "" or "5" all yield
        // the dynamic-token label.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) {
                return "无安全方式";
            }
            if (type.equals("1")) {
                return "泉友令检验码";
            }
            if (type.equals("2")) {
                return "泉友令通讯密码";
            }
            type.equals("3");
        }
        return "泉友令动态令牌";
    }

    /**
     * Same steps as switchToNormalLogin with type 3, which login() sends as a futures packet and
     * openNextActivity routes to "1-21-9".
     */
    static void switchToMarginLogin(FzzqLoginActivity activity) {
        activity.clearAccountInput();
        activity.loginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccount(3);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.restoreAccount();
        activity.updateAccountDropdown();
        if (activity.tokenLayout.getVisibility() == 0 && activity.tokenEdit.getVisibility() == 0) {
            activity.tokenEdit.requestFocus();
        }
    }

    /**
     * Same steps with type 4, which uses the stock packet; its tab exists only when function
     * "1-21-24" is enabled.
     */
    static void switchToOptionLogin(FzzqLoginActivity activity) {
        activity.clearAccountInput();
        activity.loginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccount(4);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.restoreAccount();
        activity.updateAccountDropdown();
        if (activity.tokenLayout.getVisibility() == 0 && activity.tokenEdit.getVisibility() == 0) {
            activity.tokenEdit.requestFocus();
        }
    }

    /**
     * A next_activity_id extra that differs from this page's id takes priority, except that a
     * type-3 login goes to "1-21-9" unless the target already starts with that prefix: "1-21-4"
     * becomes "1-21-9" while "1-21-9-4-6" is kept. Without such an extra, types 1, 3 and 4 open
     * their default pages and any other type opens nothing. The launching intent is passed on in
     * every case.
     */
    static void openNextActivity(FzzqLoginActivity activity) {
        Intent intent = activity.getIntent();
        String nextActivityId = intent.getStringExtra("next_activity_id");
        if (nextActivityId != null && !nextActivityId.equals(activity.getActivityId())) {
            if (activity.loginAccount.getTradeType() == 3 && !nextActivityId.startsWith("1-21-9")) {
                ActivityNavigator.openPageWithIntent(activity, "1-21-9", intent);
            } else {
                ActivityNavigator.openPageWithIntent(activity, nextActivityId, intent);
            }
        } else if (activity.loginAccount.getTradeType() == 1) {
            ActivityNavigator.openPageWithIntent(activity, "1-21-4", intent);
        } else if (activity.loginAccount.getTradeType() == 3) {
            ActivityNavigator.openPageWithIntent(activity, "1-21-9", intent);
        } else if (activity.loginAccount.getTradeType() == 4) {
            ActivityNavigator.openPageWithIntent(activity, "1-21-24", intent);
        }
    }

    static void updateLoginState(FzzqLoginActivity activity) {
        // Posting through runOnUiThread lets callers off the UI thread use this.
        activity.runOnUiThread(new LoginStateTask(activity));
    }

    static void showValidationRow(FzzqLoginActivity activity) {
        activity.setValidationRowVisible(true);
    }

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        // The content view and LoginSession.reset come before super.onCreateActivity.
        setContentView(R.layout.trade_fzzq_login_activity);
        LoginSession.reset();
        super.onCreateActivity(savedInstanceState);
        // The type-1 account is the default until a tab switch or an extra changes it.
        this.loginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccount(1);
        this.tabView = (HsTabView) findViewById(R.id.tabview);
        // All tabs share the same content view id. The option tab is added last and only when
        // function "1-21-24" is enabled, so index 1 is always the margin tab.
        this.tabView.addTab(R.string.fzzq_normal_login, R.id.sv);
        this.tabView.addTab(R.string.fzzq_margin_login, R.id.sv);
        if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-21-24")) {
            this.tabView.addTab(R.string.fzzq_option_login, R.id.sv);
        }
        this.tabView.setTabSwitchListener(this.tabChangeListener);
        this.logoView = (ImageView) findViewById(R.id.login_logo);
        this.normalAccountLayout = (LinearLayout) findViewById(R.id.normal_account_layout);
        this.tokenLayout = (LinearLayout) findViewById(R.id.token_layout);
        this.accountEdit = (AutoCompleteTextView) findViewById(R.id.fzzq_login_account);
        // The dropdown is filled as soon as the field exists, using the type-1 account chosen
        // above.
        updateAccountDropdown();
        this.passwordEdit = (EditText) findViewById(R.id.fzzq_login_pass);
        this.captchaEdit = (EditText) findViewById(R.id.fzzq_login_code);
        this.rememberCheck = (CheckBox) findViewById(R.id.remember);
        this.captchaView = (ImageAffix) findViewById(R.id.captcha_view);
        this.captchaView.setOnClickListener(new CaptchaClickListener(this));
        setValidationRowVisible(false);
        this.tokenEdit = (EditText) findViewById(R.id.fzzq_login_token);
        // initTitle dereferences this field, so it must be set here. The keyboard serves only the
        // account and password fields.
        this.keyboard = (HsNumSoftKeyBoard) findViewById(R.id.keyboard);
        this.keyboard.setActivity(this);
        this.keyboard.addEditText(this.accountEdit);
        this.keyboard.addEditText(this.passwordEdit);
        this.keyboard.setKeyboardListener(new KeyboardListener(this));
        this.keyboard.setAutoShow(false);
        findViewById(R.id.fzzq_login_booking).setOnClickListener(this.buttonClickListener);
        findViewById(R.id.fzzq_login_help).setOnClickListener(this.buttonClickListener);
        findViewById(R.id.fzzq_login_site_info).setOnClickListener(this.buttonClickListener);
        loadAccountList();
        SettingsHelper instance = SettingsHelper.getInstance(getApplicationContext());
        String remember = instance.get("fzzq_remember");
        String tradeTypeStr = instance.get("fzzq_tradetype");
        if ("true".equals(remember)) {
            this.rememberCheck.setChecked(true);
            // A remembered margin login, stored as type "3", reopens on tab 1; restoreAccount
            // below may still untick the box if no account is saved for the selected type.
            if ("3".equals(tradeTypeStr)) {
                this.tabView.setCurrentTab(1);
            }
        }
        restoreAccount();
        // Extras are applied after restoreAccount, so a passed login_account replaces the restored
        // one. The timeout dialog takes priority over the token-error dialog, and either one skips
        // the account and tab extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("ifshowdialog")) {
                new AlertDialog.Builder(this).setMessage(R.string.tip_trade_outtime).setPositiveButton("确定", new OutOfTimeDialogListener(this)).show();
            } else if (bundle.getBoolean("SHOW_TOKEN_ERROR")) {
                new AlertDialog.Builder(this).setMessage(R.string.tip_trade_token_error).setPositiveButton("确定", new TokenErrorDialogListener(this)).show();
            } else {
                String tradeAccount = bundle.getString("login_account");
                bundle.getString("login_account_type");
                String loginTradeType = bundle.getString("login_trade_type");
                if (!StringUtils.isEmpty(loginTradeType)) {
                    // Any login_trade_type other than "3" selects the first tab.
                    if ("3".equals(loginTradeType)) {
                        this.tabView.setCurrentTab(1);
                    } else {
                        this.tabView.setCurrentTab(0);
                    }
                }
                if (!StringUtils.isEmpty(tradeAccount)) {
                    this.accountEdit.setText(tradeAccount);
                    this.passwordEdit.requestFocus();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
