package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.model.trade.EntrustConstants;

/**
 * The order form of the buy and sell pages: security code, its name and holder account, price,
 * the amount available and the amount to order, and the submit button. The exchange type and the
 * holder account come with the looked-up security (setStockInfo); the entrust property is the
 * limit-price one unless set.
 */
public class TradeNormalEntrustView extends LinearLayout {
	public final EditText codeEdit;
	public final EditText priceEdit;
	public final EditText amountEdit;
	public final Button submitButton;
	private final TextView codeLabel;
	private final TextView nameLabel;
	private final TextView nameText;
	private final TextView accountText;
	private final TextView availableLabel;
	private final TextView availableText;
	private String exchangeType = "";
	private String entrustProperty = EntrustConstants.LIMIT_PRICE_PROP.toString();
	private int amountUnit = 1;

	public TradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		codeLabel = label("证券代码");
		codeEdit = edit(InputType.TYPE_CLASS_NUMBER);
		nameLabel = label("证券名称");
		nameText = label("");
		label("股东账号");
		accountText = label("");
		label("委托价格");
		priceEdit = edit(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		availableLabel = label("可买");
		availableText = label("");
		label("委托数量");
		amountEdit = edit(InputType.TYPE_CLASS_NUMBER);
		submitButton = new Button(context);
		submitButton.setText("委托");
		addView(submitButton);
	}

	private TextView label(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		addView(view);
		return view;
	}

	private EditText edit(int inputType) {
		EditText view = new EditText(getContext());
		view.setInputType(inputType);
		addView(view);
		return view;
	}

	/** Shows the looked-up security: its name, exchange type and the holder account there. */
	public void setStockInfo(String name, String exchangeType, String stockAccount) {
		nameText.setText(name);
		this.exchangeType = exchangeType == null ? "" : exchangeType;
		accountText.setText(stockAccount);
	}

	public String getStockCode() {
		return codeEdit.getText().toString();
	}

	public String getStockName() {
		return nameText.getText().toString();
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public String getStockAccount() {
		return accountText.getText().toString();
	}

	public String getPrice() {
		return priceEdit.getText().toString();
	}

	public void setPrice(String price) {
		priceEdit.setText(price);
	}

	public String getAmount() {
		return amountEdit.getText().toString();
	}

	public String getEntrustProperty() {
		return entrustProperty;
	}

	public void setEntrustProperty(String entrustProperty) {
		this.entrustProperty = entrustProperty;
	}

	/** The amount available ("可买" or "可卖"), shown rounded down to the amount unit. */
	public void setAvailableAmount(String amount) {
		try {
			long value = (long) Double.parseDouble(amount);
			availableText.setText(String.valueOf(value / amountUnit * amountUnit));
		} catch (RuntimeException e) {
			availableText.setText(amount);
		}
	}

	public String getAvailableAmount() {
		return availableText.getText().toString();
	}

	public void setAvailableLabel(String label) {
		availableLabel.setText(label);
	}

	/** The step of the amounts, 100 for stock buys. */
	public void setAmountUnit(int amountUnit) {
		this.amountUnit = amountUnit;
	}

	public void setCodeLabel(String label) {
		codeLabel.setText(label);
	}

	public void setNameLabel(String label) {
		nameLabel.setText(label);
	}

	/** Clears the security, and the price and amounts when all is true. */
	public void reset(boolean all) {
		setStockInfo("", "", "");
		availableText.setText("");
		if (all) {
			priceEdit.setText("");
			amountEdit.setText("");
		}
	}
}
