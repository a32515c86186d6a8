/*
 * Deletes the saved account selected in the login activity's spinner from three places: the
 * activity's savedAccounts list, the my_accounts value in the config manager, and the spinner's
 * adapter. The stored value is a comma-separated list of records, and each record joins the six
 * AccountRecord fields in order with "&". After removal it shows a success toast and clears the
 * password input.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 删除保存的帐号点击处理器
 */
final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    DeleteAccountClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
        ArrayAdapter adapter = null;
        if ((this.activity.savedAccountSpinner.getAdapter() instanceof ArrayAdapter)) {
            adapter = (ArrayAdapter) this.activity.savedAccountSpinner.getAdapter();
        }

        // An empty spinner has no selection, so the handler returns before any list or setting
        // changes.
        if (this.activity.savedAccountSpinner.getCount() == 0) {
            return;
        }
        int accountSelectedIndex = this.activity.savedAccountSpinner.getSelectedItemPosition();
        AccountRecord savedAccountItem = this.activity.savedAccounts.get(accountSelectedIndex);
        // Rebuilds the record's stored text so that a plain substring search can find it; for
        // example, fields a, b, c, d, e and f give "a&b&c&d&e&f".
        StringBuffer savedAccount = new StringBuffer()
                .append(savedAccountItem.accountId)
                .append("&")
                .append(savedAccountItem.accountNumber)
                .append("&")
                .append(savedAccountItem.brokerId)
                .append("&")
                .append(savedAccountItem.accountType)
                .append("&")
                .append(savedAccountItem.tradeType)
                .append("&")
                .append(savedAccountItem.displayName);

        this.activity.savedAccounts.remove(accountSelectedIndex);

        WinnerApplication application = (WinnerApplication) this.activity.getApplication();

        ConfigManager cm = application.getConfigManager();
        String myAccounts = cm.getValue("my_accounts");
        // When the record is not found in the setting, the setting stays as it is, while the
        // in-memory list and the adapter are still updated.
        int savedAccountIndex = myAccounts.indexOf(savedAccount.toString());
        if (savedAccountIndex != -1) {
            String afterDel = "";

            // A match at the start has no comma before it, so the record and the comma after it
            // are cut off; "r1,r2" minus r1 leaves "r2". When the record is the whole value, the
            // result stays empty.
            if (savedAccountIndex == 0) {
                if (myAccounts.length() != savedAccount.toString().length())
                    afterDel = myAccounts.substring(savedAccount.toString().length() + 1);
            } else {
                // A later match is removed together with the comma before it, so "r1,r2" minus r2
                // leaves "r1"; replace drops every such occurrence.
                afterDel = myAccounts.replace("," + savedAccount.toString(), "");
            }

            cm.setValue("my_accounts", afterDel);
        }

        StringUtils.showToast("删除成功");
        this.activity.passwordInput.setText("");
        adapter.remove(this.activity.savedAccountSpinner.getSelectedItem().toString());
    }
}
