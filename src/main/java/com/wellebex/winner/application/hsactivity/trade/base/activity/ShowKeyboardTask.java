package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 弹出系统键盘处理器
 */
final class ShowKeyboardTask extends TimerTask {
    final SoftKeyboardFocusListener listener;

    ShowKeyboardTask(SoftKeyboardFocusListener onFocusChangeListener) {
        this.listener = onFocusChangeListener;
    }

    /**
     * Runs on the UI thread, posted by SoftKeyboardFocusListener. It always targets the password
     * field, whichever view lost focus.
     */
    @Override
    public final void run() {
        ((InputMethodManager) listener.activity.passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this.listener.activity.passwordInput, 0);
    }
}
