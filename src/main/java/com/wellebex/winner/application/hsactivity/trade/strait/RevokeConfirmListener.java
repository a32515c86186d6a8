/*
 * Handles the revoke confirmation dialog. On the positive button it reads entrust_no and
 * exchange_type from the activity's current tradeData row, shows a progress dialog, and sends a
 * StraitWithdrawPacket whose reply goes to the activity's responseHandler.
 */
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
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button falls through with no effect.
        if (i == -1) {
            String s = activity.tradeData.getString("entrust_no");
            // A null or blank entrust number sends no request and shows an error message instead.
            if (s != null && s.trim().length() > 0) {
                activity.showProgressDialog();
                com.wellebex.sdk.comm.packet.base.trade.strait.StraitWithdrawPacket withdrawPacket =
                        new com.wellebex.sdk.comm.packet.base.trade.strait.StraitWithdrawPacket();
                // The exchange type sent is the row's.
                withdrawPacket.setExchangeType(activity.tradeData.getString("exchange_type"));
                withdrawPacket.setEntrustNo(s);
                TradeRequestSender.sendRequest(withdrawPacket, activity.responseHandler, false);
            } else {
                activity.showMessage("数据错误！缺少委托号");
            }
        }
    }
}
