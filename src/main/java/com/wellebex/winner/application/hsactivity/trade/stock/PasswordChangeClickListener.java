/*
 * Click handler for the password change form. It reads the old, new and confirmation passwords and
 * validates them in a fixed order, toasting the first problem it finds. It then builds a modify
 * request whose packet class depends on the activity's passwordType, and sends it through
 * LoginSession with the activity's handler. The label of the password kind chosen in the spinner
 * becomes a one-character type code in the request, and it is also saved in selectedType.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.message.packet.biz.customer.CustomerPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.account.AccountPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.StockPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.unified.UnifiedPasswordModifyPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

final class PasswordChangeClickListener implements View.OnClickListener {
    final PasswordActivity activity;

    PasswordChangeClickListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        String oldPassword = this.activity.oldPasswordEdit.getText().toString();
        String newPassword = this.activity.newPasswordEdit.getText().toString();
        String confirmPassword = this.activity.confirmPasswordEdit.getText().toString();
        // The checks run in order and stop at the first failure: empty old password, empty new
        // password, empty confirmation, mismatch, and finally a new password equal to the old one.
        if (TextUtils.isEmpty(oldPassword)) {
            PasswordActivity.showToast("请输入旧密码!");
        } else if (TextUtils.isEmpty(newPassword)) {
            PasswordActivity.showToast("请输入新密码!");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            PasswordActivity.showToast("请输入确认密码!");
        } else if (!newPassword.equals(confirmPassword)) {
            // On a mismatch both new fields are cleared so the user types them again, while the
            // old password is kept.
            PasswordActivity.showToast("密码输入不一致,请重试!");
            this.activity.newPasswordEdit.setText("");
            this.activity.confirmPasswordEdit.setText("");
        } else if (newPassword.equals(oldPassword)) {
            // The same clearing happens when the new password repeats the old one. The comparison
            // is an exact, case-sensitive String.equals.
            PasswordActivity.showToast("新旧密码不能相同,请重试!");
            this.activity.newPasswordEdit.setText("");
            this.activity.confirmPasswordEdit.setText("");
        } else {
            // Reads the text that the spinner is showing, so getSelectedView must return a
            // TextView. The mapping below compares against this label text.
            String typeName = ((TextView) this.activity.typeSpinner.getSelectedView()).getText().toString();
            // map the selected password kind to its request code
            String typeCode;
            // Any label other than the two checked here falls through to code "1".
            if (typeName.equals("通讯密码")) {
                typeCode = "3";
            } else if (typeName.equals("交易密码")) {
                typeCode = "2";
            } else {
                typeCode = "1";
            }
            // The display label is saved so the success dialog can name the password kind that was
            // changed.
            this.activity.selectedType = typeName;
            // passwordType selects the packet class. Any value other than 1, 2 or 3 leaves
            // requestPacket null, and nothing is sent.
            this.activity.showProgressDialog();
            int i = this.activity.passwordType;
            Handler handler = this.activity.handler;
            RequestPacket requestPacket = null;
            switch (i) {
                case 1:
                    requestPacket = new StockPasswordModifyPacket();
                    StockPasswordModifyPacket stockPacket = (StockPasswordModifyPacket) requestPacket;
                    stockPacket.setNewPassword(newPassword);
                    stockPacket.setConfirmPassword(confirmPassword);
                    stockPacket.setOldPassword(oldPassword);
                    stockPacket.setPasswordType(typeCode);
                    // When the config uses a unified password, the stock packet built above is
                    // replaced by a UnifiedPasswordModifyPacket with the same four fields, and
                    // only that packet is sent.
                    if (WinnerApplication.getInstance().getConfig().usesUnifiedPassword()) {
                        UnifiedPasswordModifyPacket unifiedPacket = new UnifiedPasswordModifyPacket();
                        unifiedPacket.setNewPassword(newPassword);
                        unifiedPacket.setConfirmPassword(confirmPassword);
                        unifiedPacket.setOldPassword(oldPassword);
                        unifiedPacket.setPasswordType(typeCode);
                        requestPacket = unifiedPacket;
                        break;
                    }
                    break;
                case 2:
                    requestPacket = new AccountPasswordModifyPacket();
                    AccountPasswordModifyPacket accountPacket = (AccountPasswordModifyPacket) requestPacket;
                    accountPacket.setNewPassword(newPassword);
                    accountPacket.setConfirmPassword(confirmPassword);
                    accountPacket.setOldPassword(oldPassword);
                    accountPacket.setPasswordType(typeCode);
                    break;
                case 3:
                    requestPacket = new CustomerPasswordModifyPacket();
                    CustomerPasswordModifyPacket customerPacket = (CustomerPasswordModifyPacket) requestPacket;
                    customerPacket.setOldPassword(oldPassword);
                    customerPacket.setNewPassword(newPassword);
                    customerPacket.setConfirmPassword(confirmPassword);
                    customerPacket.setPasswordType(typeCode);
                    // The customer packet also carries the old password in its own password field.
                    customerPacket.setPassword(oldPassword);
                    break;
            }
            if (requestPacket != null) {
                // After prepareRequest, the "password" field is set to the old password for every
                // packet type, and only then does the request go out.
                TradeRequestSender.prepareRequest(requestPacket);
                requestPacket.setField("password", oldPassword);
                LoginSession.sendRequest(requestPacket, handler, false);
            }
        }
    }
}
