package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.model.trade.EntrustConstants;

/**
 * The form of a configurable entrust page: builds its views in initViews and gives the input
 * and label view of each field.
 */
public abstract class TradeEntrustMainView extends LinearLayout {
	public TradeEntrustMainView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		initViews();
		onPostInit();
	}

	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		initViews();
		onPostInit();
	}

	/** Called after initViews. */
	protected void onPostInit() {
	}

	/** Clears the fields but the code (after the code changed). */
	protected void clearFieldsExceptCode() {
	}

	protected final void setMaxLength(android.widget.EditText input, int length) {
		input.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(length)});
	}

	/** Whole numbers only. */
	protected final void setAmountFilter(android.widget.EditText input) {
		input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
	}

	protected abstract void initViews();

	public abstract TextView getInputView(DateConstants field);

	public abstract TextView getLabelView(DateConstants field);

	/** True when the input may be sent. */
	public boolean checkInput() {
		return true;
	}

	public void resetFields() {
	}

	public void refreshView() {
	}

	private String text(DateConstants field) {
		TextView view = getInputView(field);
		return view == null ? "" : view.getText().toString();
	}

	private void setText(TextView view, String text) {
		if (view != null) view.setText(text);
	}

	public String getStockCode() {
		return text(DateConstants.code);
	}

	public String getStockName() {
		return text(DateConstants.name);
	}

	public String getPrice() {
		return text(DateConstants.price);
	}

	public void setPrice(String price) {
		setText(getInputView(DateConstants.price), price);
	}

	public String getAmount() {
		return text(DateConstants.amount);
	}

	public String getStockAccount() {
		return text(DateConstants.stockaccount);
	}

	/** The exchange type of the security in the form; none on a form without one. */
	public String getExchangeType() {
		return "";
	}

	/** The entrust property of the order: the limit-price one unless a form has a picker. */
	public String getEntrustProperty() {
		return EntrustConstants.LIMIT_PRICE_PROP;
	}

	/** The amount available to order, and its label. */
	public void setAvailableAmount(String amount) {
		setText(getInputView(DateConstants.enableamount), amount);
	}

	public void setAvailableLabel(String label) {
		setText(getLabelView(DateConstants.enableamount), label);
	}

	public void setCodeLabel(String label) {
		setText(getLabelView(DateConstants.code), label);
	}

	public void setNameLabel(String label) {
		setText(getLabelView(DateConstants.name), label);
	}

	/** The step of the amounts; a form that rounds to it keeps it. */
	public void setAmountUnit(int amountUnit) {
	}

	public void setPriceLabel(String label) {
		setText(getLabelView(DateConstants.price), label);
	}

	public void setAmountLabel(String label) {
		setText(getLabelView(DateConstants.amount), label);
	}

	/** Once the labels are set: each empty input shows its label as its hint. */
	public void setupInputs() {
		for (DateConstants field : DateConstants.values()) {
			TextView input = getInputView(field);
			TextView label = getLabelView(field);
			if (input != null && label != null && input.getText().length() == 0) input.setHint(label.getText());
		}
	}

	/** Once the form is wired: the code input takes the focus, ready for typing. */
	public void setupActions() {
		TextView code = getInputView(DateConstants.code);
		if (code != null) code.requestFocus();
	}
}
