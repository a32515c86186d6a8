package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import java.util.EnumMap;
import java.util.Map;

/**
 * The form of the refinancing entrust pages: labelled rows of text fields, spinners, a check box
 * and read-only figures, each view tagged with its field's name (the page finds spinners and rows
 * by tag). Subclasses add their rows in addFields.
 */
public abstract class RefinanceEntrustView extends TradeEntrustMainView {
	private Map<DateConstants, TextView> labels;
	private Map<DateConstants, TextView> inputs;

	public RefinanceEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		labels = new EnumMap<DateConstants, TextView>(DateConstants.class);
		inputs = new EnumMap<DateConstants, TextView>(DateConstants.class);
		addFields();
	}

	protected abstract void addFields();

	private LinearLayout addRow(DateConstants field, String label, View input) {
		LinearLayout row = new LinearLayout(getContext());
		TextView labelView = new TextView(getContext());
		labelView.setText(label);
		row.addView(labelView);
		input.setTag(field.name());
		row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(row);
		labels.put(field, labelView);
		return row;
	}

	protected final EditText addInput(DateConstants field, String label) {
		EditText input = new EditText(getContext());
		addRow(field, label, input);
		inputs.put(field, input);
		return input;
	}

	protected final Spinner addSpinner(DateConstants field, String label, String... items) {
		Spinner spinner = new Spinner(getContext());
		spinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items));
		addRow(field, label, spinner);
		return spinner;
	}

	protected final CheckBox addCheckBox(DateConstants field, String label) {
		CheckBox box = new CheckBox(getContext());
		addRow(field, label, box);
		return box;
	}

	/** A read-only figure in a row tagged rowField, hidden until the page shows it. */
	protected final void addFigure(DateConstants rowField, DateConstants field, String label) {
		TextView figure = new TextView(getContext());
		LinearLayout row = addRow(field, label, figure);
		row.setTag(rowField.name());
		row.setVisibility(GONE);
		inputs.put(field, figure);
	}

	@Override
	public TextView getInputView(DateConstants field) {
		return inputs.get(field);
	}

	@Override
	public TextView getLabelView(DateConstants field) {
		return labels.get(field);
	}
}
