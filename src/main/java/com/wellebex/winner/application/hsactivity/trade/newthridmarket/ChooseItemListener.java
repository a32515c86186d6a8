/*
 * Handles a tap on one quote row in the choice dialog. It points the quote packet at the tapped
 * row, copies that row's code, name, price, amount and agreement number into the activity's entry
 * fields, submits the order and closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketQuotePacket;

/**
 * 选中记录后填充委托输入框
 * <br>  
 */
final class ChooseItemListener implements DialogInterface.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	final ThirdMarketQuotePacket chosenItem;

	ChooseItemListener(NewthridmarketConfirmBuySellActivity activity, ThirdMarketQuotePacket request) {
		this.activity = activity;
		this.chosenItem = request;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NewthridmarketConfirmBuySellActivity.resetSubmitting(activity);
		// setIndex(which) must come before the getters below, because they read the row the packet
		// is positioned on.
		chosenItem.setIndex(which);
		// autoFillEnabled is off only while codeEdit is set from code, so any handling gated on
		// that flag skips this change; it is turned back on right after.
		activity.autoFillEnabled = false;
		activity.codeEdit.setText(chosenItem.getStockCode());
		activity.autoFillEnabled = true;
		activity.stockNameView.setText(NewthridmarketConfirmBuySellActivity.stockNameByCode.get(chosenItem.getStockCode()));
		activity.priceEdit.setText(chosenItem.getPrice());
		activity.amountEdit.setText(chosenItem.getAmount());
		activity.agreementNoEdit.setText(chosenItem.getAgreementNo());
		
		// Runs only after every field is filled, since submitOrder works from the form's current
		// contents.
		activity.submitOrder();
		dialog.dismiss();
	}
}
