package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Message;

import com.wellebex.sdk.core.net.message.ResponseMessage;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class StraitBillHandler extends TradeResponseHandler {
    final StraitBillActivity activity;

    StraitBillHandler(StraitBillActivity straitbillactivity) {
        activity = straitbillactivity;
    }

    @Override
    public final void onFailure() {
        activity.dismissProgress();
    }

    @Override
    public final void onResponse(ResponseMessage responsemessage) {
    }

    @Override
    public final void handleMessage(Message message) {
        // Progress is cleared before the body check, so a response without a body still hides the
        // spinner.
        activity.dismissProgress();
        StraitBillActivity straitbillactivity = activity;
        ResponseMessage responsemessage = (ResponseMessage) message.obj;
        int i = responsemessage.getFunctionId();
        byte body[] = responsemessage.getBody();
        // A response without a body is dropped; otherwise the result is applied on the UI thread.
        if (body != null)
            straitbillactivity.runOnUiThread(new StraitBillResultTask(straitbillactivity, i, body));
    }
}
