/*
 * Replays a stored ResponseMessage into the login result handler when a dialog button is pressed.
 * It wraps the response in a Message with what 0 and calls handleMessage directly, so it runs at
 * once instead of being queued.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

/**
 * 弹窗点击回调，将响应交给结果处理器
 */
final class PendingActionClickListener implements DialogInterface.OnClickListener {
    final LoginResultHandler handler;
    final ResponseMessage message;

    PendingActionClickListener(LoginResultHandler handler, ResponseMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
        this.handler.handleMessage(this.handler.obtainMessage(0, this.message));
    }
}
