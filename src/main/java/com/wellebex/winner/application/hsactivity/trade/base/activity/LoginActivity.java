/*
 * Builds the trade login page. onCreateActivity binds the views and attaches the shared click
 * listener and spinner listeners. It then picks the login kind from the intent, restores that
 * kind's remembered account, fills the branch, login-type and option spinners, and loads the
 * saved-account list. Fields are package-visible so the separate listener and handler classes can
 * read and change the form and login state. Several helpers are static and take the activity as a
 * parameter instead of using this.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.trade.margin.FuturesLoginRequest;
import com.wellebex.sdk.comm.packet.trade.stock.login.StockLoginRequest;
import com.wellebex.sdk.common.packet.trade.stock.account.AccountLoginRequest;
import com.wellebex.sdk.core.business.packet.login.LoginRequest;
import com.wellebex.sdk.core.business.packet.trade.secondary.StockTradeLoginRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.HsNumSoftKeyBoard;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.model.BrokerInfo;
import com.wellebex.winner.model.LoginAccount;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The full login form: trade type, branch, account type, login type and safety type; a
 * verification code request, and the saved-account list (config "my_accounts", entries
 * "id&number&broker&type&tradeType&name" by commas). Its listeners and LoginResultHandler hold
 * the logic; this class holds the form and its state.
 */
public class LoginActivity extends TradeAbstractActivity {
	EditText accountInput;
	EditText passwordInput;
	EditText captchaInput;
	ImageAffix captchaView;
	HsNumSoftKeyBoard softKeyboard;
	CheckBox rememberCheckBox;
	Spinner branchSpinner;
	Spinner accountTypeSpinner;
	Spinner loginTypeSpinner;
	Spinner safetyTypeSpinner;
	Spinner optionSpinner;
	Spinner savedAccountSpinner;
	/**
	 * Null until onCreateActivity sets it; updateLoginFields, refreshLoginForm and
	 * refreshAccountList all read it, so none of them may run earlier.
	 */
	LoginAccount currentLoginAccount;
	int selectedSessionIndex = -1;
	/**
	 * Position of currentLoginAccount in the trade manager's login-account list; it suffixes the
	 * settings keys, e.g. index 1 reads "remember1" and "account1".
	 */
	int tradeTypeKey;
	/**
	 * Replaced as a whole by refreshLoginForm each time the form is refilled.
	 */
	List<LoginTypeItem> loginTypes = new ArrayList<LoginTypeItem>();
	/**
	 * loadSafetyTypes appends to this list rather than replacing it.
	 */
	List<LoginTypeItem> safetyTypes = new ArrayList<LoginTypeItem>();
	/**
	 * Rebuilt by refreshAccountList; its size numbers the next saved entry, and its order matches
	 * the saved-account spinner positions.
	 */
	List<AccountRecord> savedAccounts = new ArrayList<AccountRecord>();
	ProgressDialog progressDialog;
	/**
	 * Created during construction with this activity, before onCreateActivity has bound any view.
	 */
	final Handler handler = new LoginResultHandler(this);
	/**
	 * Starts as the very same object as handler, so both route to LoginResultHandler until one is
	 * reassigned.
	 */
	Handler goldenIdeaHandler = handler;
	StockLoginRequest stockLoginRequest;
	StockTradeLoginRequest stockTradeLoginRequest;
	FuturesLoginRequest futuresLoginRequest;
	LoginRequest legacyLoginRequest;
	StockLoginRequest stockLoginPacket;
	AccountLoginRequest accountLoginPacket;
	FuturesLoginRequest futuresLoginPacket;
	int tradeRequestHandle;
	int legacyLoginHandle;
	boolean useLegacyLogin;
	boolean loginPending;
	boolean loginHandled;
	boolean isFuturesRequest;
	boolean isSpecialType;
	boolean isMargin;
	boolean isOption;
	boolean verifyEnabled;
	boolean needRedirect;
	boolean openPage124;
	boolean openPage125;
	boolean openPage193;
	boolean openPage134;
	boolean openPage133;
	String webTitle;
	String errorMessage;
	String loginKey = "fund_account";
	String loginValue;
	String localIpAddress;
	/**
	 * refreshAccountList stores a new entry only while this is non-empty, then resets it to null.
	 */
	String accountName;
	/**
	 * Set by refreshLoginForm from the selected content type; it goes into saved entries and
	 * getLoginOptions.
	 */
	String accountType;
	String tradeType;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, which otherwise return null.
		setContentView(R.layout.trade_login_activity);
		pageTitle = "交易登录";
		accountInput = (EditText) findViewById(R.id.account);
		passwordInput = (EditText) findViewById(R.id.password);
		captchaInput = (EditText) findViewById(R.id.captcha);
		captchaView = (ImageAffix) findViewById(R.id.captcha_view);
		rememberCheckBox = (CheckBox) findViewById(R.id.remember);
		branchSpinner = (Spinner) findViewById(R.id.branch_spinner);
		accountTypeSpinner = (Spinner) findViewById(R.id.account_type_spinner);
		loginTypeSpinner = (Spinner) findViewById(R.id.login_type_spinner);
		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type_spinner);
		optionSpinner = (Spinner) findViewById(R.id.option_spinner);
		savedAccountSpinner = (Spinner) findViewById(R.id.saved_account_spinner);
		progressDialog = new ProgressDialog(this);
		// Read once at creation; later config changes do not affect this page instance.
		useLegacyLogin = WinnerApplication.getInstance().getConfig().getBoolean("legacy_login");
		View.OnClickListener clicks = new LoginButtonClickListener2(this);
		// One listener serves all six buttons; each id must exist in the layout, or
		// setOnClickListener fails on a null view.
		for (int id : new int[] { R.id.card_login_btn, R.id.getCode, R.id.cancel_btn, R.id.del, R.id.captcha_reload, R.id.login_btn }) {
			findViewById(id).setOnClickListener(clicks);
		}
		findViewById(R.id.save_account_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSaveAccountDialog();
			}
		});
		passwordInput.setOnFocusChangeListener(new SoftKeyboardFocusListener(this));
		List<String> kinds = new ArrayList<String>();
		// Spinner items follow the order of getLoginAccounts, so the indexOf position used below
		// selects the matching name.
		for (LoginAccount kind : WinnerApplication.getInstance().getTradeManager().getLoginAccounts()) {
			kinds.add(kind.getTypeName());
		}
		accountTypeSpinner.setAdapter(adapter(kinds));
		accountTypeSpinner.setOnItemSelectedListener(new AccountTypeSelectListener(this));
		loginTypeSpinner.setOnItemSelectedListener(new ItemSelectResetListener(this));
		loadSafetyTypes(this, WinnerApplication.getInstance().getConfig().getString("login_safety_types"));
		// The trade type of the intent picks the first form; page 2-1 is the futures login.
		int type = getIntent().getIntExtra("login_trade_type", "2-1".equals(getActivityId()) ? 2 : 1);
		// The intent's type defaults to 2 on page 2-1 and to 1 otherwise.
		currentLoginAccount = WinnerApplication.getInstance().getTradeManager().getLoginAccount(type);
		accountTypeSpinner.setSelection(WinnerApplication.getInstance().getTradeManager().getLoginAccounts().indexOf(currentLoginAccount));
		// Order matters: updateLoginFields needs currentLoginAccount, and refreshLoginForm reads
		// the account-type spinner position set just above.
		updateLoginFields();
		refreshLoginForm(this);
		refreshAccountList();
	}

	private ArrayAdapter<Object> adapter(List<?> items) {
		// The items are copied into a new list, so later changes to the caller's list do not reach
		// the adapter.
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, new ArrayList<Object>(items));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/** "code-label" pairs by commas, as the config and auth_product_type give them. */
	private static List<LoginTypeItem> items(LoginActivity activity, String pairs) {
		List<LoginTypeItem> items = new ArrayList<LoginTypeItem>();
		// An empty config value yields no items; a middle empty pair, as in "1-a,,2-b", yields an
		// item whose code and label are both empty.
		for (String pair : StringUtils.isEmpty(pairs) ? new String[0] : pairs.split(",")) {
			// With a limit of 2, only the first dash splits: "2-a-b" gives code "2" and label
			// "a-b", while "3" alone becomes both code and label.
			String[] parts = pair.split("-", 2);
			items.add(new LoginTypeItem(activity, parts.length > 1 ? parts[1] : parts[0], parts[0]));
		}
		return items;
	}

	/** Restores the remembered account of the current login kind (keys end in its index, as switch account writes them). */
	void updateLoginFields() {
		tradeTypeKey = WinnerApplication.getInstance().getTradeManager().getLoginAccounts().indexOf(currentLoginAccount);
		tradeType = String.valueOf(currentLoginAccount.getTradeType());
		SettingsHelper settings = SettingsHelper.getInstance(getApplicationContext());
		// The setting is stored as text, so only the exact string "true" counts as remembered.
		boolean remember = "true".equals(settings.get("remember" + tradeTypeKey));
		rememberCheckBox.setChecked(remember);
		accountInput.setText(remember ? settings.get("account" + tradeTypeKey) : "");
		// The password is always cleared, even when the account number is restored.
		passwordInput.setText("");
	}

	/** Fills the branch, login type and option lists for the current login kind (account type). */
	static void refreshLoginForm(LoginActivity activity) {
		LoginAccount account = activity.currentLoginAccount;
		activity.branchSpinner.setAdapter(activity.adapter(account.getBranches()));
		// The account-type spinner's position indexes this kind's content types, so both lists
		// must line up; position 2 takes getContentTypes().get(2).
		activity.accountType = account.getContentTypes().get(activity.accountTypeSpinner.getSelectedItemPosition()).contentType;
		activity.loginTypes = items(activity, WinnerApplication.getInstance().getConfig().getString("login_types"));
		activity.loginTypeSpinner.setAdapter(activity.adapter(activity.loginTypes));
		activity.optionSpinner.setAdapter(activity.adapter(new ArrayList<String>()));
		// Applies the first type's captcha visibility; an empty list leaves those views as they
		// were.
		if (!activity.loginTypes.isEmpty()) selectLoginType(activity, 0);
	}

	/** Login type "1" checks the drawn code; the others take a code the user receives. */
	static void selectLoginType(LoginActivity activity, int position) {
		// Code "1" shows the captcha image and its reload button and hides getCode; every other
		// code does the reverse.
		boolean drawn = "1".equals(activity.loginTypes.get(position).getCode());
		activity.captchaView.setVisibility(drawn ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.captcha_reload).setVisibility(drawn ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.getCode).setVisibility(drawn ? View.GONE : View.VISIBLE);
	}

	static void loadSafetyTypes(LoginActivity activity, String types) {
		activity.safetyTypes.addAll(items(activity, types));
		activity.safetyTypeSpinner.setAdapter(activity.adapter(activity.safetyTypes));
	}

	/** Reloads the saved accounts from "my_accounts", after adding the one just named in the save dialog. */
	void refreshAccountList() {
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		String stored = config.getValue("my_accounts");
		stored = stored == null ? "" : stored;
		// Entries are joined with commas, so a name containing one is rejected with a toast; the
		// list is still reloaded below.
		if (!StringUtils.isEmpty(accountName) && accountName.contains(",")) {
			StringUtils.showToast("账号名称不能包含“,”");
			accountName = null;
		}
		if (!StringUtils.isEmpty(accountName)) {
			// The selected position must be a valid index into the current kind's branches.
			int brokerIndex = branchSpinner.getSelectedItemPosition();
			// With two saved accounts the new entry starts with "3", e.g. "3&<number>&<branch
			// id>&<accountType>&<tradeType>&<name>".
			String entry = (savedAccounts.size() + 1) + "&" + accountInput.getText() + "&"
					+ currentLoginAccount.getBranches().get(brokerIndex).id + "&" + accountType + "&" + tradeType + "&" + accountName;
			stored = stored.length() == 0 ? entry : stored + "," + entry;
			config.setValue("my_accounts", stored);
			// Reset so the next refresh does not append the same entry again.
			accountName = null;
		}
		savedAccounts.clear();
		List<String> names = new ArrayList<String>();
		for (String entry : stored.length() == 0 ? new String[0] : stored.split(",")) {
			// A limit of 6 keeps any "&" in the display name inside the last field.
			String[] fields = entry.split("&", 6);
			// Entries with fewer than six fields are skipped but stay in the stored string.
			if (fields.length < 6) continue;
			AccountRecord record = new AccountRecord(this);
			record.accountId = fields[0];
			record.accountNumber = fields[1];
			record.brokerId = fields[2];
			record.accountType = fields[3];
			record.tradeType = fields[4];
			record.displayName = fields[5];
			savedAccounts.add(record);
			names.add(record.displayName);
		}
		savedAccountSpinner.setAdapter(adapter(names));
	}

	/** Asks for a name under which the form's account is saved (SubmitAccountClickListener). */
	void showSaveAccountDialog() {
		// SubmitAccountClickListener receives this EditText and reads the name from it.
		EditText name = new EditText(this);
		new AlertDialog.Builder(this).setTitle("保存账号").setView(name)
				.setPositiveButton(R.string.dialog_ok_btn_text, new SubmitAccountClickListener(this, name))
				.setNegativeButton("取消", new DismissDialogClickListener(this)).show();
	}

	/** Asks before the selected saved account is deleted (DeleteAccountClickListener). */
	static void removeSavedAccount(LoginActivity activity, String name) {
		// The name only appears in the question; DeleteAccountClickListener decides which entry is
		// removed.
		new AlertDialog.Builder(activity).setMessage("是否删除账号" + name + "?")
				.setPositiveButton(R.string.dialog_ok_btn_text, new DeleteAccountClickListener(activity))
				.setNegativeButton("取消", new CancelDialogClickListener(activity)).show();
	}

	static void saveLoginSettings(LoginActivity activity, SettingsHelper settings, boolean remember) {
		// run is called directly, so the task completes on the caller's thread before this
		// returns.
		new SaveLoginInfoTask(activity, settings, remember).run();
	}

	static void saveRememberState(LoginActivity activity, boolean remember) {
		// Writes the plain "remember" key, without the kind index that updateLoginFields reads.
		SettingsHelper.getInstance(activity.getApplicationContext()).put("remember", String.valueOf(remember));
	}

	/** No login timeout is armed in this build. */
	void cancelTimeout() {
	}

	/** A second verification (fn 20056): the server's text is shown. */
	static void handleSecondVerify(LoginActivity activity, ResponseMessage response) {
		// The activity argument is unused; only the server's error text is shown.
		StringUtils.showToast(response.getErrorMessage());
	}

	static void handleExtraConfirm(LoginActivity activity, ResponseMessage response) {
		// Behaves exactly like handleSecondVerify and shows only the server's text.
		StringUtils.showToast(response.getErrorMessage());
	}

	void handleSecondaryLogin(ResponseMessage response) {
		StringUtils.showToast(response.getErrorMessage());
	}

	static void onLoginRejected() {
		// A fixed text is shown regardless of what the server answered.
		StringUtils.showToast("登录被拒绝");
	}

	/** The login form's choices, kept with the session. */
	Map<String, String> getLoginOptions() {
		Map<String, String> options = new HashMap<String, String>();
		// Stores the spinner position as text, e.g. "0", not the branch id.
		options.put("branch", String.valueOf(branchSpinner.getSelectedItemPosition()));
		options.put("account_type", accountType);
		return options;
	}

	Map<String, String> getLoginExtras() {
		Map<String, String> extras = new HashMap<String, String>();
		// Without that intent extra the value is null, which HashMap accepts.
		extras.put("next_activity_id", getIntent().getStringExtra("next_activity_id"));
		return extras;
	}
}
