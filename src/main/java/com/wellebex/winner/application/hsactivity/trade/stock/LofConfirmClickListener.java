/*
 * Confirm-button handler for the LOF fund purchase or redeem dialog. It keeps the code, price and
 * amount captured when the dialog was built. On click it sends them as an entrust request through
 * the activity while a progress dialog is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class LofConfirmClickListener implements DialogInterface.OnClickListener {
    final String fieldAmount;
    final String fieldCode;
    final String fieldPrice;
    final OTLofFundPurchaseRedeemActivity activity;

    LofConfirmClickListener(OTLofFundPurchaseRedeemActivity activity, String code, String price, String amount) {
        this.activity = activity;
        this.fieldCode = code;
        this.fieldPrice = price;
        this.fieldAmount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears queryingFlag so that a failure in the coming response can show its message again,
        // because LofTradeResponseTask only shows failure messages while this flag is false.
        this.activity.queryingFlag = false;
        dialogInterface.dismiss();
        this.activity.showProgressDialog();
        this.activity.sendEntrustRequest(this.fieldCode, this.fieldPrice, this.fieldAmount);
        this.activity.entrustButton.setEnabled(true);
    }
}
