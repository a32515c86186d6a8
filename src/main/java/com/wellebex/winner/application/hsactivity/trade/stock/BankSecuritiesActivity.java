/*
 * Runs a transfer screen between a bank and the securities account, in the direction set by the
 * intent's key_bank flag. onCreateActivity binds the form and wires the bank spinner and submit
 * button to listener objects. It then calls loadBanks, which either fills the spinner from the
 * current account's bank list or sends a bank query through tradeCallback. resolveTradeType maps
 * the fromActivity extra to 1, 2 or 0, and that value picks the bank list, the query and the
 * title. updatePasswordRows reads the selected bank's password type to show or hide the two
 * password rows.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.BankAccountItem;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.List;

public class BankSecuritiesActivity extends TradeAbstractActivity {

	/** 银行密码 */
	EditText bankPwdEdit;
	/** 资金密码 */
	EditText securitiesPwdEdit;
	/** 转账余额 */
	EditText balanceEdit;
	/** 交易币种 */
	Spinner moneyTypeSpinner;
	/** 交易所代码 */
	int marketType;

	/** 银行密码框布局 */
	TableRow bankPwdRow;
	/** 资金密码框布局 */
	TableRow securitiesPwdRow;
	/** 交易币种框布局 */
	TableRow moneyTypeRow;
	/** 转帐银行下拉框 */
	Spinner bankTypeSpinner;
	/** 提交按钮 */
	private Button submitButton;

	/**
	 * Banks for the current trade type, as returned by the account. Null means not loaded yet,
	 * which makes loadBanks send a query. updatePasswordRows indexes it by spinner position.
	 */
	BankAccountItem[] bankArray;
	/** true 表示银证转账； false 表示证券转银行 */
	boolean bankMode = false;

	List<String> bankNames = null;
	private String fromActivity;
	String title;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// Defaults to true (bank to securities) when the extra is missing, replacing the field's
		// initial false.
		bankMode = intent.getBooleanExtra("key_bank", true);
		fromActivity = intent.getStringExtra("fromActivity");
		setContentView(R.layout.trade_bank_activity);

		// 获取交易所类型
		marketType = 1;
		// marketType stays 1 when no account is current; otherwise it takes the account's trade
		// type, which loadBanks later passes to the counter bank query.
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			marketType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType();
		}

		// 交易币种
		moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
		// 银行密码框
		bankPwdEdit = (EditText) findViewById(R.id.bankpwd);
		// 资金密码框
		securitiesPwdEdit = (EditText) findViewById(R.id.securitiespwd);
		// 银行密码行
		bankPwdRow = (TableRow) findViewById(R.id.bankpwdRow);
		// In either pay mode both password labels read 支付密码 and the bank label reads 转账银行;
		// otherwise the layout's own labels stay.
		if (WinnerApplication.getInstance().getConfig().isPayPasswordMode()
				|| WinnerApplication.getInstance().getConfig().isPayTransferMode()) {
			((TextView) findViewById(R.id.securitiespwd_lable)).setText("支付密码");
			((TextView) findViewById(R.id.bankpwd_lable)).setText("支付密码");
			((TextView) findViewById(R.id.bankType_lable)).setText("转账银行");
		}
		// 密码行
		securitiesPwdRow = (TableRow) findViewById(R.id.securitiespwdRow);
		// 余额
		balanceEdit = (EditText) findViewById(R.id.balance);
		// 交易币种View
		moneyTypeRow = (TableRow) findViewById(R.id.moneyTypeRow);
		// 转账银行
		bankTypeSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);
		// The currency row is hidden on every visit to this screen.
		moneyTypeRow.setVisibility(View.GONE);
		bankTypeSpinner.setOnItemSelectedListener(new BankSecuritiesSpinnerListener(this));

		/* 按钮事件监听 */
		submitButton = (Button) findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new TransferClickListener(this));
		// Banks are loaded only after the views are bound, because loadBanks writes to
		// bankTypeSpinner and may open a dialog on this activity.
		loadBanks();

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard serves all three input fields and scrolls sv.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(bankPwdEdit);
		softKeyBoard.addEditText(securitiesPwdEdit);
		softKeyBoard.addEditText(balanceEdit);

	}

	@Override
	public final CharSequence getTitleText() {
		// Starts with the securities-to-bank title and switches to bank-to-securities when
		// bankMode is set. For trade type 2 it takes the superclass title instead. The result is
		// also stored in title for the empty-bank alert.
		String _tite = getResources().getString(R.string.st_stocktobank);
		if (bankMode) {
			_tite = getResources().getString(R.string.st_banktostock);
		}
		if (resolveTradeType() == 2) {
			// The bank-futures transfer pages take their titles from the page table.
			_tite = super.getTitleText().toString();
		}
		title = _tite;
		return _tite;
	}

	/**
	 * Empties both password fields and the amount.
	 */
	public final void clearInputs() {
		bankPwdEdit.setText("");
		securitiesPwdEdit.setText("");
		balanceEdit.setText("");

	}

	/**
	 * One response handler serves both bank queries that loadBanks can send.
	 */
	TradeResponseHandler tradeCallback = new TransferMessageHandler(this);

	/**
	 * There are three outcomes. A null list shows a progress dialog, sends the query that matches
	 * the trade type and returns without touching the spinner. An empty array shows an alert whose
	 * close button uses BankDialogCloseListener. Otherwise the spinner gets the account's bank
	 * names in the simple spinner layouts. For trade type 0 a null list only shows the progress
	 * dialog.
	 */
	final void loadBanks() {
		bankArray = ((WinnerApplication) getApplication()).getTradeManager().getCurrentAccount()
				.getBankAccounts(resolveTradeType());
		if (bankArray == null) {// 未设置转账时，查询一下
			showProgressDialog();
			if (resolveTradeType() == 1) {
				// 查询所有柜台可用银行信息
				TradeRequestSender.queryCounterBanks(marketType, tradeCallback);
			} else if (resolveTradeType() == 2) {
				TradeRequestSender.queryBanks(tradeCallback);
			}
			return;
		} else if (bankArray.length == 0) {
			defaultMessage = "您没有银证转账相关银行！请确认";
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setNegativeButton("关闭", new BankDialogCloseListener(this)).setTitle(title)
					.setMessage(defaultMessage).show();
		} else {
			ArrayAdapter<String> saBanks = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					((WinnerApplication) getApplication()).getTradeManager().getCurrentAccount()
							.getBankNames(resolveTradeType()));
			saBanks.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bankTypeSpinner.setAdapter(saBanks);
		}
	}

	/**
	 * 根据所选银行的密码类型显示密码行：1 只显示资金密码，2 只显示银行密码，3 都显示，4 都不显示
	 */
	static void updatePasswordRows(BankSecuritiesActivity activity) {
		// Needs bankArray to be set and the spinner's selected position to index into it. Both
		// bankMode branches apply the same mapping, and a password type outside 1 to 4 leaves both
		// rows as they were.
		BankAccountItem item = activity.bankArray[activity.bankTypeSpinner.getSelectedItemPosition()];
		if (activity.bankMode) {
			if (item.getPasswordType() == 2) {
				activity.bankPwdRow.setVisibility(View.VISIBLE);
				activity.securitiesPwdRow.setVisibility(View.GONE);
			} else if (item.getPasswordType() == 1) {
				activity.bankPwdRow.setVisibility(View.GONE);
				activity.securitiesPwdRow.setVisibility(View.VISIBLE);
			} else if (item.getPasswordType() == 3) {
				activity.bankPwdRow.setVisibility(View.VISIBLE);
				activity.securitiesPwdRow.setVisibility(View.VISIBLE);
			} else if (item.getPasswordType() == 4) {
				activity.bankPwdRow.setVisibility(View.GONE);
				activity.securitiesPwdRow.setVisibility(View.GONE);
			}
		} else if (item.getPasswordType() == 2) {
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		} else if (item.getPasswordType() == 1) {
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		} else if (item.getPasswordType() == 3) {
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		} else if (item.getPasswordType() == 4) {
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		}
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// The positive button of the confirm dialog hands off to TransferConfirmListener.
		return new TransferConfirmListener(this);
	}

	/**
	 * Traces: fromActivity null, 1-21-6-1 or 1-21-6-2 gives 1; 1-21-7-2 or 1-21-7-3 gives 2; any
	 * other value falls through to balanceType and gives 0.
	 */
	private int resolveTradeType() {
		int balanceType = 0;
		if (fromActivity != null && (!fromActivity.equals("1-21-6-2")) && !fromActivity.equals("1-21-6-1")) {
			if(fromActivity.equals("1-21-7-3") || fromActivity.equals("1-21-7-2"))
				return 2;
		}else
			return 1;
		return balanceType;
	}

}
