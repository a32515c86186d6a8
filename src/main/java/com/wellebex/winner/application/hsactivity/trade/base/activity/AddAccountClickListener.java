/*
 * On click, sets add_stock_account_login to true on the activity's launch intent, or on a fresh
 * intent when there is none, then opens the page registered as "1-21-1" from the session-switching
 * screen, passing the activity's own intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * 添加账户点击处理
 */
final class AddAccountClickListener implements View.OnClickListener {
    final SwitchSessionActivity activity;

    AddAccountClickListener(SwitchSessionActivity switchSessionActivity) {
        this.activity = switchSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.activity.getIntent() == null ? new Intent() : this.activity.getIntent();
        intent.putExtra("add_stock_account_login",true);
        ActivityNavigator.openPageWithIntent(this.activity, "1-21-1", this.activity.getIntent());
    }
}
