package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequestSender;

final class RevokeConfirmListener implements DialogInterface.OnClickListener {
    final StraitTodayEntrustActivity activity;

    RevokeConfirmListener(StraitTodayEntrustActivity straittodayentrustactivity) {
        activity = straittodayentrustactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; other buttons do nothing.
        if (i == -1) {
            String s = activity.entrustData.getString("entrust_no");
            // A blank or missing entrust number shows an error instead of sending the withdraw
            // request.
            if (s != null && s.trim().length() > 0) {
                activity.showProgress();
                com.wellebex.sdk.core.packet.trade.futures.strait.StraitWithdrawPacket withdrawPacket =
                        new com.wellebex.sdk.core.packet.trade.futures.strait.StraitWithdrawPacket();
                // The exchange type sent is always the fixed text "futu_exch_type".
                withdrawPacket.setExchangeType("futu_exch_type");
                withdrawPacket.setEntrustNo(s);
                TradeRequestSender.sendRequest(withdrawPacket, activity.withdrawHandler, false);
            } else {
                StraitTodayEntrustActivity.showMessage("数据错误！缺少委托号");
            }
        }
    }
}
