/*
 * Saves the current login inputs through AccountUtils.saveAccount as one comma-joined string of
 * account, trade type and selected branch item, passing saveAcct along. For example, account 123,
 * trade type 1 and branch text X give "123,1,X". The widgets are read when the task runs, not when
 * it is built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.SettingsHelper;

/**
 * 保存登录信息任务
 */
final class SaveLoginInfoTask implements Runnable {
    final LoginActivity activity;
    final SettingsHelper settingsHelper;
    final boolean saveAcct;

    SaveLoginInfoTask(LoginActivity loginActivity, SettingsHelper settingsHelper, boolean saveAcct) {
        this.activity = loginActivity;
        this.settingsHelper = settingsHelper;
        this.saveAcct = saveAcct;
    }

    @Override
    public final void run() {
        int selectedLoginType = this.activity.currentLoginAccount.getTradeType();
        String savedAccount = this.activity.accountInput.getText().toString();
        String selectedBranch = String.valueOf(this.activity.branchSpinner.getAdapter().getItem(this.activity.branchSpinner.getSelectedItemPosition()));
        StringBuilder sb = new StringBuilder().append(savedAccount).append(",").append(selectedLoginType).append(",").append(selectedBranch);

        AccountUtils.saveAccount(settingsHelper, sb.toString(), saveAcct);
    }
}
