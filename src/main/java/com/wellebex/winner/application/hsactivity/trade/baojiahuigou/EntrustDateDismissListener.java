/*
 * Enables the end date field again after any dismissal of the picker, whether or not a date was
 * set.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EntrustDateDismissListener implements DialogInterface.OnDismissListener {
	final EntrustDateClickListener owner;

	EntrustDateDismissListener(EntrustDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.activity.endDateEdit.setEnabled(true);
	}
}
