package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import java.util.EnumMap;
import java.util.Map;

/**
 * The strait order form: contract code and its unit, direction (买入 / 卖出) and reason (订立 /
 * 转让) spinners tagged with their field names, price, amount, the largest amount and the money.
 */
public class StraitBuyEntrustView extends TradeEntrustMainView {
	private Map<DateConstants, TextView> inputs;
	private Map<DateConstants, TextView> labels;

	public StraitBuyEntrustView(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		inputs = new EnumMap<DateConstants, TextView>(DateConstants.class);
		labels = new EnumMap<DateConstants, TextView>(DateConstants.class);
		row(DateConstants.code, "合约代码", new EditText(getContext()), InputType.TYPE_CLASS_TEXT);
		row(DateConstants.unit, "单位", new TextView(getContext()), 0);
		spinner(DateConstants.bs, "买卖方向", "买入", "卖出");
		spinner(DateConstants.reason, "订立转让", "订立", "转让");
		row(DateConstants.price, "委托价格", new EditText(getContext()), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		row(DateConstants.amount, "委托数量", new EditText(getContext()), InputType.TYPE_CLASS_NUMBER);
		row(DateConstants.maxcanamount, "最大可订", new TextView(getContext()), 0);
		inputs.put(DateConstants.maxcanlable, labels.get(DateConstants.maxcanamount));
		row(DateConstants.enable_balance, "可用资金", new TextView(getContext()), 0);
	}

	private void row(DateConstants field, String label, TextView input, int inputType) {
		LinearLayout row = new LinearLayout(getContext());
		TextView name = new TextView(getContext());
		name.setText(label);
		row.addView(name);
		if (inputType != 0) input.setInputType(inputType);
		row.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(row);
		labels.put(field, name);
		inputs.put(field, input);
	}

	private void spinner(DateConstants field, String label, String... items) {
		LinearLayout row = new LinearLayout(getContext());
		TextView name = new TextView(getContext());
		name.setText(label);
		row.addView(name);
		Spinner spinner = new Spinner(getContext());
		spinner.setTag(field.name());
		spinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items));
		row.addView(spinner);
		addView(row);
		labels.put(field, name);
	}

	@Override
	public TextView getInputView(DateConstants field) {
		return inputs.get(field);
	}

	@Override
	public TextView getLabelView(DateConstants field) {
		return labels.get(field);
	}

	@Override
	public void resetFields() {
		inputs.get(DateConstants.price).setText("");
		inputs.get(DateConstants.amount).setText("");
	}
}
