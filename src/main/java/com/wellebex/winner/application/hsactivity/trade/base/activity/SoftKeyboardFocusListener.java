package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


/**
 * 密码输入框焦点获取及丢弃处理
 */
final class SoftKeyboardFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    SoftKeyboardFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        System.out.println("hasFocus = " + hasFocus);
        // Gaining focus hides the custom soft keyboard, if there is one.
        if (hasFocus) {
            if (this.activity.softKeyboard != null) {
                System.out.println("mSoftKeyBoardForEditText.dismiss()");
                this.activity.softKeyboard.dismiss();
            }
        } else {
            // Losing focus with an active input method toggles the keyboard and schedules the
            // system keyboard for the password field 300 ms later on the view's message queue. The
            // keyboard for this view's window is then hidden.
            InputMethodManager im = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                // 切换键盘显示
                im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // 延迟300ms显示系统输入键盘
                v.postDelayed(new ShowKeyboardTask(this), 300);
            }
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
