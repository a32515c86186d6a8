package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

/**
 * The order form of the margin repay page: the market form with the repay-mode list (auto or a
 * chosen contract) and the contract panel (its text and the contract selector).
 */
public class TradeMarginEntrustView extends TradeMarketEntrustView {
	private Spinner repayModes;
	private ArrayAdapter<String> modes;
	private TextView contractText;
	private Spinner contracts;
	private String businessType;

	public TradeMarginEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		modes = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
		repayModes = new Spinner(context, Spinner.MODE_DIALOG);
		repayModes.setAdapter(modes);
		repayModes.setVisibility(View.GONE);
		addView(repayModes, 1);
		contractText = new TextView(context);
		addView(contractText);
		contracts = new Spinner(context, Spinner.MODE_DIALOG);
		contracts.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item));
		addView(contracts);
	}

	public void setAmountLabel(String label) {
		amountLabel.setText(label);
	}

	public void setRepayModeVisible(boolean visible) {
		repayModes.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void clearRepayModes() {
		modes.clear();
	}

	public void addRepayMode(String mode) {
		modes.add(mode);
	}

	/** Auto repay unless the mode list is shown with its second (custom) entry chosen. */
	public boolean isAutoRepay() {
		return repayModes.getVisibility() != View.VISIBLE || repayModes.getSelectedItemPosition() <= 0;
	}

	public void setOnModeChangeListener(AdapterView.OnItemSelectedListener listener) {
		repayModes.setOnItemSelectedListener(listener);
	}

	/** Shows or hides the contract panel. */
	public void setContractVisible(boolean visible) {
		contractText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void resetContractView() {
		contractText.setText("");
	}

	public void setContractInfo(String info) {
		contractText.setText(info);
	}

	/** The contracts that may be chosen in custom mode. */
	@SuppressWarnings("unchecked")
	public void setContracts(List<String> contractNos) {
		ArrayAdapter<String> adapter = (ArrayAdapter<String>) contracts.getAdapter();
		adapter.clear();
		adapter.addAll(contractNos);
	}

	public void showContractSelector() {
		contracts.performClick();
	}

	public String getSelectedContractNo() {
		Object item = contracts.getSelectedItem();
		return item == null ? "" : item.toString();
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
}
