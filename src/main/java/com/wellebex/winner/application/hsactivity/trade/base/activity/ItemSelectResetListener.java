/*
 * On every selection, clears the captcha input. If the login activity has login types loaded, it
 * then applies the type at the selected position through LoginActivity.selectLoginType.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选项切换时清空验证码并刷新登录方式
 */
final class ItemSelectResetListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    ItemSelectResetListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView,
            View view, int position, long id) {
        this.activity.captchaInput.setText("");

        // The captcha is cleared even when no login types are loaded, because the clearing runs
        // before this check.
        if ((this.activity.loginTypes == null) || (this.activity.loginTypes.size() == 0))
            return;

        LoginActivity.selectLoginType(this.activity, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
