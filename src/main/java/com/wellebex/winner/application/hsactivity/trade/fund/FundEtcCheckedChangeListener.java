package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * An agree box of the e-contract dialog: "同意" is enabled only while every box is ticked.
 */
final class FundEtcCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final FundEtcContractSignActivity activity;

	FundEtcCheckedChangeListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		boolean all = true;
		for (CheckBox box : activity.checkBoxes) {
			all &= box.isChecked();
		}
		if (activity.dialog.getPositiveButton() != null) {
			activity.dialog.getPositiveButton().setEnabled(all);
		}
	}
}
