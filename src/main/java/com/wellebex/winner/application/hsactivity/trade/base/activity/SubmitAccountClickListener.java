/*
 * Dialog handler that sends a StockAccountRequest built from the login form and the dialog's text
 * field, then dismisses the dialog and refreshes the activity's account list. The name typed in
 * the dialog is also saved on the activity as accountName. Account type and trade type come from
 * the activity's fields, account and password from its inputs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;

import com.wellebex.sdk.core.business.packet.trade.stock.StockAccountRequest;
import com.wellebex.winner.model.BrokerInfo;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 提交账户信息点击处理器
 */
final class SubmitAccountClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final EditText editText;

    SubmitAccountClickListener(LoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = this.activity.accountInput.getText().toString();
        this.activity.accountName = this.editText.getText().toString();
        int selectedItemPosition = this.activity.branchSpinner.getSelectedItemPosition();
        String displayName = this.activity.accountName;
        String accountType = this.activity.accountType;
        String tradeType = this.activity.tradeType;
        String password = this.activity.passwordInput.getText().toString();
        // Branch id and name come from the current login account's branch at branchSpinner's
        // position, so the spinner and getBranches() must be in the same order.
        String brokerId = this.activity.currentLoginAccount.getBranches().get(selectedItemPosition).id;
        String bankName = this.activity.currentLoginAccount.getBranches().get(selectedItemPosition).name;
        Handler h = this.activity.handler;
        StockAccountRequest request = new StockAccountRequest();
        request.setAccountName(displayName);
        request.setAccountType(accountType);
        request.setTradeType(tradeType);
        request.setAccount(name);
        request.setPassword(password);
        request.setBranchId(brokerId);
        request.setBranchName(bankName);
        TradeRequestSender.send(request, h, false);
        dialog.dismiss();
        this.activity.refreshAccountList();
    }
}
