package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.model.trade.EntrustConstants;

/**
 * The order form of the buy and sell pages: security code, its name and holder account, price,
 * the amount available and the amount to order, and the submit button. The exchange type and the
 * holder account come with the looked-up security (setStockInfo); the entrust property is the
 * limit-price one unless set.
 */
public class TradeNormalEntrustView extends TradeEntrustMainView {
	public EditText codeEdit;
	public EditText priceEdit;
	public EditText amountEdit;
	public Button submitButton;
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView nameText;
	private TextView accountText;
	private TextView availableLabel;
	private TextView priceLabel;
	private TextView availableText;
	protected TextView amountLabel;
	private String exchangeType = "";
	private String entrustProperty = EntrustConstants.LIMIT_PRICE_PROP;
	private int amountUnit = 1;

	public TradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Built from TradeEntrustMainView's constructor, before this class's field initializers. */
	@Override
	protected void initViews() {
		codeLabel = label("证券代码");
		codeEdit = edit(InputType.TYPE_CLASS_NUMBER);
		nameLabel = label("证券名称");
		nameText = label("");
		label("股东账号");
		accountText = label("");
		priceLabel = label("委托价格");
		priceEdit = edit(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		availableLabel = label("可买");
		availableText = label("");
		amountLabel = label("委托数量");
		amountEdit = edit(InputType.TYPE_CLASS_NUMBER);
		submitButton = new Button(getContext());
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

	@Override
	public TextView getInputView(DateConstants field) {
		switch (field) {
		case code: return codeEdit;
		case name: return nameText;
		case stockaccount: return accountText;
		case price: return priceEdit;
		case enableamount: return availableText;
		case amount: return amountEdit;
		default: return null;
		}
	}

	@Override
	public TextView getLabelView(DateConstants field) {
		switch (field) {
		case code: return codeLabel;
		case name: return nameLabel;
		case enableamount: return availableLabel;
		case price: return priceLabel;
		case amount: return amountLabel;
		default: return null;
		}
	}

	/** Shows the looked-up security: its name, exchange type and the holder account there. */
	public void setStockInfo(String name, String exchangeType, String stockAccount) {
		nameText.setText(name);
		this.exchangeType = exchangeType == null ? "" : exchangeType;
		accountText.setText(stockAccount);
	}

	@Override
	public String getExchangeType() {
		return exchangeType;
	}

	@Override
	public String getEntrustProperty() {
		return entrustProperty;
	}

	public void setEntrustProperty(String entrustProperty) {
		this.entrustProperty = entrustProperty;
	}

	/** The amount available ("可买" or "可卖"), shown rounded down to the amount unit. */
	@Override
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

	/** The step of the amounts, 100 for stock buys. */
	@Override
	public void setAmountUnit(int amountUnit) {
		this.amountUnit = amountUnit;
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
