/*
 * An ETF order form whose initViews builds a shareholder account spinner, code and amount fields,
 * any fields a subclass adds, and a disabled available-funds field. Text fields are kept by field
 * in two maps, which getInputView, getLabelView, text and resetFields read. The spinner's position
 * indexes a two-row accounts array: row 0 gives getExchangeType, row 1 gives getAccount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * The order form of the ETF screens: the shareholder account (its market is the exchange type),
 * the code, the amount, the available money and the fields a subclass adds in addFields.
 */
public abstract class TradeETFEntrustView extends TradeEntrustMainView {
	private Map<DateConstants, TextView> labels;
	private Map<DateConstants, TextView> inputs;
	/**
	 * Its position picks the same column in both rows of accounts.
	 */
	private Spinner accountSpinner;
	/**
	 * accounts[0] holds exchange types and accounts[1] the matching account numbers, column by
	 * column.
	 */
	private CharSequence[][] accounts;

	public TradeETFEntrustView(Context context) {
		super(context);
	}

	public TradeETFEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Built from TradeEntrustMainView's constructor, before this class's field initializers. */
	@Override
	protected final void initViews() {
		labels = new EnumMap<DateConstants, TextView>(DateConstants.class);
		inputs = new EnumMap<DateConstants, TextView>(DateConstants.class);
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		// With no current account the array has two empty rows, so the spinner has no items and
		// both getters return "".
		accounts = account != null ? account.getStockAccounts() : new CharSequence[2][0];
		CharSequence[] items = new CharSequence[accounts[0].length];
		for (int i = 0; i < items.length; i++) {
			// Each item is the market name of the exchange type, a dash and the account; for
			// example accounts[0][0] = "1" and accounts[1][0] = "A123" give that market's name
			// followed by "-A123".
			items[i] = StringUtils.getMarketName(accounts[0][i]) + "-" + accounts[1][i];
		}
		accountSpinner = new Spinner(getContext());
		accountSpinner.setAdapter(new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item, items));
		// The account row is kept out of labels and inputs, so only the spinner field reaches it.
		addRow("股东账号", accountSpinner);
		addField(DateConstants.code, "证券代码", InputType.TYPE_CLASS_NUMBER);
		addField(DateConstants.amount, "委托数量", InputType.TYPE_CLASS_NUMBER);
		// Subclass fields land between amount and available funds because addFields runs at this
		// point.
		addFields();
		// A disabled EditText, so it still shows text set from outside but cannot be edited.
		addField(DateConstants.enable_balance, "可用资金", InputType.TYPE_NULL).setEnabled(false);
	}

	/** Adds the subclass's own fields after code and amount. */
	protected void addFields() {
	}

	private TextView addRow(String label, android.view.View input) {
		LinearLayout row = new LinearLayout(getContext());
		TextView labelView = new TextView(getContext());
		labelView.setText(label);
		row.addView(labelView);
		row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(row);
		return labelView;
	}

	/** Adds a labelled text field, known to getInputView/getLabelView by its field. */
	protected final EditText addField(DateConstants field, String label, int inputType) {
		EditText input = new EditText(getContext());
		input.setInputType(inputType);
		labels.put(field, addRow(label, input));
		inputs.put(field, input);
		return input;
	}

	@Override
	public TextView getInputView(DateConstants field) {
		return inputs.get(field);
	}

	@Override
	public TextView getLabelView(DateConstants field) {
		return labels.get(field);
	}

	/** The code and the amount must be given. */
	@Override
	public boolean checkInput() {
		// The code is checked before the amount, so only the first empty field is reported; both
		// values are trimmed by text.
		if (getCode().length() == 0) {
			StringUtils.showToast("证券代码不能为空！");
			return false;
		}
		if (getAmount().length() == 0) {
			StringUtils.showToast("委托数量不能为空！");
			return false;
		}
		return true;
	}

	@Override
	public void resetFields() {
		// Every field except available funds is cleared, including fields a subclass added.
		for (Map.Entry<DateConstants, TextView> input : inputs.entrySet()) {
			if (input.getKey() != DateConstants.enable_balance) {
				input.getValue().setText("");
			}
		}
	}

	/**
	 * Returns "" for a field this form never added, which lets getBalance be called on any
	 * subclass.
	 */
	protected final String text(DateConstants field) {
		TextView input = inputs.get(field);
		return input == null ? "" : input.getText().toString().trim();
	}

	public String getExchangeType() {
		// getSelectedItemPosition is -1 when the spinner is empty, which gives ""; otherwise, for
		// example, position 1 returns accounts[0][1].
		int i = accountSpinner.getSelectedItemPosition();
		return i < 0 ? "" : accounts[0][i].toString();
	}

	public String getAccount() {
		int i = accountSpinner.getSelectedItemPosition();
		return i < 0 ? "" : accounts[1][i].toString();
	}

	public String getCode() {
		return text(DateConstants.code);
	}

	public String getAmount() {
		return text(DateConstants.amount);
	}

	/** The money of the order, where the form has the field (else ""). */
	public String getBalance() {
		// Only forms that add a balance field return something other than "".
		return text(DateConstants.balance);
	}
}
