package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The two-sided order form of the market maker's page: the stock form (code, name, holder account,
 * buy price, buyable amount, buy amount) with a sell price, the sellable amount and a sell amount.
 */
public class TradeBusinessEntrustView extends TradeNormalEntrustView {
	public EditText sellPriceEdit;
	private TextView sellableText;
	public EditText sellAmountEdit;

	public TradeBusinessEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Built from the constructor: the stock form, then the sell side above the submit button. */
	@Override
	protected void initViews() {
		super.initViews();
		removeView(submitButton);
		sellPriceEdit = edit("卖出价格", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		addLabel("可卖");
		sellableText = addLabel("");
		sellAmountEdit = edit("卖出数量", InputType.TYPE_CLASS_NUMBER);
		addView(submitButton);
	}

	private TextView addLabel(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		addView(view);
		return view;
	}

	private EditText edit(String label, int inputType) {
		addLabel(label);
		EditText view = new EditText(getContext());
		view.setInputType(inputType);
		addView(view);
		return view;
	}

	public String getSellPrice() {
		return sellPriceEdit.getText().toString();
	}

	public String getSellQuantity() {
		return sellAmountEdit.getText().toString();
	}

	public String getSellableQuantity() {
		return sellableText.getText().toString();
	}

	/** The sellable amount: the holding that may be offered. */
	public void setHoldingQuantity(String amount) {
		sellableText.setText(amount);
	}

	/** Clears both sides' prices, amounts and available amounts; the code stays. */
	@Override
	public void resetFields() {
		priceEdit.setText("");
		amountEdit.setText("");
		setAvailableAmount("");
		sellPriceEdit.setText("");
		sellAmountEdit.setText("");
		sellableText.setText("");
	}
}
