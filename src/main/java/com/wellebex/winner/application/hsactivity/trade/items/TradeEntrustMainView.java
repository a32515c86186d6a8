package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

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
}
