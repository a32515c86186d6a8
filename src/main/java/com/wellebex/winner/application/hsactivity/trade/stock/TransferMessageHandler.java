/*
 * Relays trade responses to the bank transfer screen: onReset only closes the progress dialog,
 * while handleResponse wraps each message in a TransferResultTask and runs it on the activity's UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.winner.quotecell.TradeResponseHandler;

final class TransferMessageHandler extends TradeResponseHandler {
    final BankSecuritiesActivity activity;

    TransferMessageHandler(BankSecuritiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReset() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void handleResponse(Message msg) {
        this.activity.runOnUiThread(new TransferResultTask(this, msg));
    }
}
