/*
 * Handles the OK button of the logout confirmation: shows a success toast, then asks the trade
 * guide activity, reached through the originating click listener, to refresh itself after logout.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.quotecell.StringUtils;

/**
 * 确认注销监听
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener listener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.listener = logoutClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringUtils.showToast("注销成功");
        this.listener.activity.refreshAfterLogout();
    }
}
