/*
 * Fills the form from the order picked in a list dialog, then clears the activity's open-choice
 * flag so a later query can show the list again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;

/** The chosen order fills the code and the agreement number; the choice closes. */
final class EntrustChoiceListener implements DialogInterface.OnClickListener {
	private final ShareTransferEachBuyActivity activity;
	private final ThirdMarketEntrustQueryPacket orders;

	EntrustChoiceListener(ShareTransferEachBuyActivity activity, ThirdMarketEntrustQueryPacket orders) {
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the clicked position. The packet's getters read its current row, so the index
		// must be set before reading the code and the agreement number.
		orders.setIndex(which);
		activity.codeEdit.setText(orders.getStockCode());
		((EditText) activity.findViewById(R.id.agreementno_et)).setText(orders.getAgreementNo());
		ShareTransferEachBuyActivity.clearChoiceDialogOpen(activity);
		dialog.dismiss();
	}
}
