/*
 * Dialog button handler bound to the login activity; its click body is empty, so pressing the
 * button adds nothing to what the dialog itself does.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * 取消按钮点击处理器，不做任何操作
 */
final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    CancelDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {

    }
}
