package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

/**
 * The ETF share swap (股份换购) form: besides the ETF, the stock given in exchange, its amount and
 * the swap type.
 */
public class TradeETFgufenhuangouView extends TradeETFEntrustView {
	private EditText swapCode;
	private EditText swapAmount;

	public TradeETFgufenhuangouView(Context context) {
		super(context);
	}

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void addFields() {
		swapCode = addField(DateConstants.oppno, "换购代码", InputType.TYPE_CLASS_NUMBER);
		swapAmount = addField(DateConstants.intoAmount, "换购数量", InputType.TYPE_CLASS_NUMBER);
		addField(DateConstants.type, "换购类型", InputType.TYPE_CLASS_NUMBER).setText("1");
	}

	public String getSwapCode() {
		return swapCode.getText().toString().trim();
	}

	public String getSwapAmount() {
		return swapAmount.getText().toString().trim();
	}

	public String getSwapType() {
		return text(DateConstants.type);
	}

	/** Clears the swapped stock and its amount. */
	public void resetSwapInfo() {
		swapCode.setText("");
		swapAmount.setText("");
	}
}
