/*
 * Receives network replies for StraitBillActivity and closes its progress dialog on reset and on
 * each reply. It passes the reply's function id and body to a StraitBillResultTask run on the UI
 * thread. Error replies are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class StraitBillHandler extends TradeResponseHandler {
    final StraitBillActivity activity;

    StraitBillHandler(StraitBillActivity straitbillactivity) {
        activity = straitbillactivity;
    }

    @Override
    public final void onReset() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void handleError(ResponseMessage responsemessage) {
    }

    @Override
    public final void handleMessage(Message message) {
        // The dialog is closed before the body check, so a reply with no body still ends the wait.
        activity.dismissProgressDialog();
        StraitBillActivity straitbillactivity = activity;
        ResponseMessage responsemessage = (ResponseMessage) message.obj;
        int i = responsemessage.getFunctionId();
        byte body[] = responsemessage.getBody();
        if (body != null)
            straitbillactivity.runOnUiThread(new StraitBillResultTask(straitbillactivity, i, body));
    }
}
