package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import java.util.EnumMap;
import java.util.Map;

/**
 * The forms of the cultural exchange's money pages: labelled rows of fields, spinners tagged with
 * their field's name (WinnerTradeEntrustPage.getSpinner finds them so), the rest text fields.
 */
abstract class CulturalGoldFormView extends TradeEntrustMainView {
	private Map<DateConstants, TextView> labels;
	private Map<DateConstants, TextView> inputs;

	CulturalGoldFormView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		labels = new EnumMap<DateConstants, TextView>(DateConstants.class);
		inputs = new EnumMap<DateConstants, TextView>(DateConstants.class);
		addFields();
	}

	/** Adds the form's rows in order. */
	protected abstract void addFields();

	private TextView addRow(String label, View input) {
		LinearLayout row = new LinearLayout(getContext());
		TextView labelView = new TextView(getContext());
		labelView.setText(label);
		row.addView(labelView);
		row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(row);
		return labelView;
	}

	protected final void addSpinner(DateConstants field, String label) {
		Spinner spinner = new Spinner(getContext());
		spinner.setTag(field.name());
		labels.put(field, addRow(label, spinner));
	}

	/** A text field; InputType.TYPE_NULL makes it read-only. */
	protected final void addField(DateConstants field, String label, int inputType) {
		TextView input = inputType == InputType.TYPE_NULL ? new TextView(getContext()) : new EditText(getContext());
		input.setInputType(inputType);
		labels.put(field, addRow(label, input));
		inputs.put(field, input);
	}

	/** The input of a field, or the chosen item of a spinner field. */
	@Override
	public TextView getInputView(DateConstants field) {
		TextView input = inputs.get(field);
		if (input == null && labels.containsKey(field)) {
			Object item = ((Spinner) findViewWithTag(field.name())).getSelectedItem();
			input = new TextView(getContext());
			input.setText(item == null ? "" : item.toString());
		}
		return input;
	}

	@Override
	public TextView getLabelView(DateConstants field) {
		return labels.get(field);
	}

	/** Every editable field must be filled. */
	@Override
	public boolean checkInput() {
		for (Map.Entry<DateConstants, TextView> input : inputs.entrySet()) {
			if (input.getValue() instanceof EditText && input.getValue().getText().toString().trim().length() == 0) {
				com.wellebex.winner.quotecell.StringUtils.showToast(labels.get(input.getKey()).getText() + "不能为空");
				return false;
			}
		}
		return true;
	}

	@Override
	public void resetFields() {
		for (TextView input : inputs.values()) {
			if (input instanceof EditText) input.setText("");
		}
	}
}
