/*
 * Runs a fund conversion form: the user enters an out code, an in code and an amount, and
 * submitTransfer sends them as a FundConvertPacket whose reply goes to resultHandler.
 * validateAndSubmit checks the inputs first. When function 1-21-5-13 is enabled, it hands over to
 * transferRequester for a risk check instead of sending directly, and the client and fund risk
 * levels travel with the request. onCreateActivity builds the views, watchers and soft keyboard;
 * with risk checking on, it creates the checker and queries the choice status unless the account's
 * is_choice extension is "true". dialogState decides whether a dialog's positive button gets a
 * listener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.comm.packet.biz.data.trade.fund.FundConvertPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class FundPanHouZhuanHuanActivity extends TradeAbstractActivity {
	EditText inCodeEdit;
	EditText outCodeEdit;
	TextView availableAmountText;
	EditText amountEdit;
	private Button submitButton;
	protected Handler riskHandler;
	/**
	 * Built only in onCreateActivity when risk checking is enabled; validateAndSubmit uses it only
	 * in that same case.
	 */
	protected FundChoiceChecker transferRequester;
	protected Handler resultHandler = new TransferResultHandler(this);
	String fundCode;
	String fundCompany;
	/**
	 * Passed as the second argument of checkFundRisk.
	 */
	String targetCode = "";
	String dividendMethod;
	String fundRisk;
	private View.OnClickListener submitClickListener = new SubmitListener(this);

	/**
	 * -1 means no pending dialog. Only state 5 (set by RiskHandler for the risk confirm) gets a
	 * positive-button listener.
	 */
	int dialogState = -1;

	/**
	 * Reads the setting on every call, so callers always see its current value.
	 */
	static boolean isRiskConfigEnabled() {
		return WinnerApplication.getInstance().getSettings()
				.isFunctionEnabled("1-21-5-13");
	}

	public static void showResultDialog(String msg, Context context) {
		AlertDialog.Builder a = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info).setCancelable(true)
				.setTitle("交易结果").setMessage(msg);

		// OK has no listener and only dismisses; the dialog is also cancelable.
		a.setPositiveButton(android.R.string.ok, null);

		a.create().show();
	}

	static void validateAndSubmit(FundPanHouZhuanHuanActivity activity) {
		// The out code is checked before the in code, so only the first empty field is reported.
		if (StringUtils.isBlank(activity.outCodeEdit.getText().toString())) {
			showAlertDialog("转出代码不能为空！", activity);
		} else if (StringUtils.isBlank(activity.inCodeEdit.getText().toString())) {
			showAlertDialog("转入代码不能为空！", activity);
		} else {
			try {
				// checkAmount shows its own toast and returns false. Its NumberFormatException is
				// caught inside it, so this catch only sees other exceptions.
				if (!checkAmount(activity.amountEdit.getText().toString())) {
					return;
				}
			} catch (Exception e) {
				showAlertDialog("请输入转换数量！", activity);
				return;
			}
			// With risk checking on, the request is sent after the risk check
			if (isRiskConfigEnabled()) {
				// The in code text is the fund whose risk is checked; no request is sent here.
				activity.transferRequester.checkFundRisk(activity.inCodeEdit.getText().toString(), activity.targetCode, "");
			} else {
				// With risk checking off, the risk flag is an empty string.
				activity.submitTransfer("");
			}
		}
	}

	public static void showAlertDialog(String msg, Context context) {
		AlertDialog.Builder a = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
				.setTitle("提示").setMessage(msg);

		a.setPositiveButton(android.R.string.ok, null);

		a.create().show();
	}

	final void submitTransfer(String riskFlag) {
		showProgressDialog();
		FundConvertPacket request = new FundConvertPacket();
		request.setOutFundCode(this.outCodeEdit.getText().toString());
		request.setInFundCode(this.inCodeEdit.getText().toString());
		request.setAmount(this.amountEdit.getText().toString());
		request.setFundCode(this.fundCode);
		request.setFundCompany(this.fundCompany);
		request.setValue("dividendmethod", this.dividendMethod);
		request.setValue("risk_flag", riskFlag);
		// Same setting as isRiskConfigEnabled. The risk levels are added only then, with the
		// client level taken from FundChoiceChecker.getRiskInfo().
		if (WinnerApplication.getInstance().getSettings()
				.isFunctionEnabled("1-21-5-13")) {
			request.setValue("client_risklevel", FundChoiceChecker.getRiskInfo().getRiskLevel());
			request.setValue("fund_risklevel", this.fundRisk);
		}
		TradeRequestSender.sendRequest(request, this.resultHandler,
				false);
	}

	/**
	 * Returns true only for a parseable amount of at least 0.0001; every rejection shows one
	 * toast.
	 */
	static boolean checkAmount(String amount) {
		int msgId = 0;
		if (StringUtils.isEmpty(amount))
			msgId = R.string.amountisnull;
		else {
			try {
				Double amountValue = Double.parseDouble(amount);
				// Values with an absolute size under 0.0001 count as zero: "0.00005" gives
				// amountiszero, "-0.5" gives amountisnegative, "abc" gives amountiserror, and
				// "12.5" passes.
				if ((amountValue > -0.0001D) && (amountValue < 0.0001D))
					msgId = R.string.amountiszero;
				else if (amountValue <= -0.0001D)
					msgId = R.string.amountisnegative;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				msgId = R.string.amountiserror;
			}

		}

		if (msgId != 0) {
			StringUtils.showToast(msgId);
			return false;
		}

		return true;
	}

	protected final void clearInputs() {
		this.outCodeEdit.setText("");
		this.inCodeEdit.setText("");
		// "--" is the placeholder shown while no available amount is known.
		this.availableAmountText.setText("--");
		this.amountEdit.setText("");
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		// Created first so it exists when transferRequester is built at the end of this method.
		this.riskHandler = new RiskHandler(this);
		setContentView(R.layout.trade_fund_panhouzhuanhuan_activity);
		this.outCodeEdit = ((EditText) findViewById(R.id.outcode_et));
		this.inCodeEdit = ((EditText) findViewById(R.id.incode_et));
		this.availableAmountText = ((TextView) findViewById(R.id.availableamount_et));
		this.amountEdit = ((EditText) findViewById(R.id.amount_et));
		// The available amount is display-only, so it cannot take focus or show a cursor.
		this.availableAmountText.setCursorVisible(false);
		this.availableAmountText.setFocusable(false);
		this.availableAmountText.setFocusableInTouchMode(false);
		this.amountEdit.addTextChangedListener(new AmountWatcher(this));
		this.submitButton = ((Button) findViewById(R.id.submit_button));
		submitButton.setOnClickListener(this.submitClickListener);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);

		softKeyBoard.addEditText(outCodeEdit);
		softKeyBoard.addEditText(inCodeEdit);
		softKeyBoard.addEditText(amountEdit);

		// Both code fields use the same watcher settings, each with its own listener.
		DecimalInputWatcher outCodeWatcher = new DecimalInputWatcher(1, 6);
		outCodeWatcher
				.setListener(new OutCodeWatcher(this));
		DecimalInputWatcher inCodeWatcher = new DecimalInputWatcher(1, 6);
		inCodeWatcher
				.setListener(new InCodeWatcher(this));
		this.inCodeEdit.addTextChangedListener(inCodeWatcher);
		this.outCodeEdit.addTextChangedListener(outCodeWatcher);

		// The base setup runs after the views, watchers and keyboard are in place.
		super.onCreateActivity(paramBundle);

		if (isRiskConfigEnabled()) {
			String isChoiceResult = WinnerApplication
					.getInstance().getTradeManager().getCurrentAccount().getExtension()
					.get("is_choice");

			this.transferRequester = new FundChoiceChecker(this,
					this.riskHandler);
			// When is_choice is "true" only the status query is skipped; the checker itself still
			// exists for validateAndSubmit.
			if ((isChoiceResult != null) && (isChoiceResult.equals("true")))
				return;
			this.transferRequester.queryChoiceStatus();
		}
	}

	@Override
	public final CharSequence getPageTitle() {
		return "基金转换";
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// State 5 is kept and gets the confirm listener. Any other state is reset to -1 and
		// returns null, leaving the positive button without an action.
		if (5 == this.dialogState) {
			return new ConfirmDialogListener(this);
		}
		this.dialogState = -1;
		return null;
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		return null;
	}
}
