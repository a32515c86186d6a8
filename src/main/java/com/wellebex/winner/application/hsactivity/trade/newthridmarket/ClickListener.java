/*
 * Buttons are told apart by view id: the price and amount buttons step their field up or down, and
 * submit calls confirmOrder.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

import java.math.BigDecimal;

/** The order form's buttons: the price steps by 0.01, the amount by 1000 (neither below 0), submit confirms the order. */
final class ClickListener implements View.OnClickListener {
	private final NewthridmarketEntrustBaseActivity activity;

	ClickListener(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.price_reduce_bt || id == R.id.price_add_bt) {
			// For example, "1.00" with the reduce button becomes "0.99".
			step(activity.priceEdit, new BigDecimal(id == R.id.price_add_bt ? "0.01" : "-0.01"));
		} else if (id == R.id.numberreduce_bt || id == R.id.numberadd_bt) {
			// For example, "2000" with the reduce button becomes "1000".
			step(activity.amountEdit, new BigDecimal(id == R.id.numberadd_bt ? "1000" : "-1000"));
		} else if (id == R.id.submit_button) {
			activity.confirmOrder();
		}
	}

	private static void step(EditText edit, BigDecimal step) {
		BigDecimal value;
		try {
			// The text is trimmed first, so surrounding spaces still parse; an empty or
			// non-numeric field throws NumberFormatException.
			value = new BigDecimal(edit.getText().toString().trim()).add(step);
		} catch (NumberFormatException e) {
			// An unreadable field counts as zero, so an empty field stepped up shows the step
			// itself, such as "0.01".
			value = step;
		}
		// A negative result is shown as "0": "0.00" minus 0.01 gives -0.01, which shows "0".
		// toPlainString keeps the text free of exponent notation.
		edit.setText(value.signum() < 0 ? "0" : value.toPlainString());
	}
}
