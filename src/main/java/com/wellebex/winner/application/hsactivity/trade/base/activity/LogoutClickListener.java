/*
 * Shows a confirmation dialog before logging out. OK hands off to LogoutConfirmListener, which
 * reaches the guide activity through this listener's activity field; Cancel only closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出登陆按钮-点击监听
 */
final class LogoutClickListener implements View.OnClickListener {
    final TradeFuctionGuideActivity activity;

    LogoutClickListener(TradeFuctionGuideActivity tradeFuctionGuideActivity) {
        this.activity = tradeFuctionGuideActivity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true).setTitle("温馨提示")
                .setMessage("是否注销当前账号");

        // This overrides the setCancelable(true) above, so the back key cannot dismiss the dialog
        // and the user must choose a button.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(android.R.string.ok, new LogoutConfirmListener(this));
        alertDialog.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
