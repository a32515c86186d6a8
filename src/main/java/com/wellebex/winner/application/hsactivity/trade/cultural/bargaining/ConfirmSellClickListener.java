/*
 * Dialog listener bound to one ConfirmSellActivity; pressing any button calls its
 * queryEntrustStatus, whatever dialog or button index arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.content.DialogInterface;

final class ConfirmSellClickListener implements
		DialogInterface.OnClickListener {

	final ConfirmSellActivity activity;

	ConfirmSellClickListener(ConfirmSellActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.queryEntrustStatus();
	}

}
