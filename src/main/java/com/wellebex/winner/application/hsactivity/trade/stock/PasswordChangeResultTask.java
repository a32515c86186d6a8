/*
 * Runnable that handles the server's reply to a password change from PasswordActivity. After
 * dismissing the progress dialog, it either clears all three fields and shows the error, or picks
 * a branch from the pair of passwordType and function id. The chosen branch parses the body into
 * the matching modify packet and checks its result code. On code "0" each branch stores the new
 * password on the current trade account, shows a success dialog naming selectedType, and clears
 * the form. On any other code it shows the packet's error text and leaves the fields as they are.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.customer.CustomerPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.account.AccountPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.StockPasswordModifyPacket;
import com.wellebex.sdk.message.packet.biz.trade.unified.UnifiedPasswordModifyPacket;
import com.wellebex.winner.application.base.WinnerApplication;

final class PasswordChangeResultTask implements Runnable {
    final PasswordChangeHandler handler;
    final Message message;

    PasswordChangeResultTask(PasswordChangeHandler passwordChangeHandler, Message msg) {
        this.handler = passwordChangeHandler;
        this.message = msg;
    }

    @Override
    public final void run() {
        // Anything that is not a ResponseMessage is ignored, and in that case the progress dialog
        // stays open.
        if (this.message.obj != null && (this.message.obj instanceof ResponseMessage)) {
            this.handler.activity.dismissProgressDialog();
            ResponseMessage responseMessage = (ResponseMessage) this.message.obj;
            // A transport-level error clears all three fields, including the old password, before
            // a long toast of the error text.
            if (responseMessage.getErrorNo() != 0) {
                this.handler.activity.oldPasswordEdit.setText("");
                this.handler.activity.newPasswordEdit.setText("");
                this.handler.activity.confirmPasswordEdit.setText("");
                Toast.makeText(this.handler.activity, responseMessage.getErrorInfo(), 1).show();
                return;
            }
            int functionId = responseMessage.getFunctionId();
            byte[] data = responseMessage.getMessageBody();
            // The branch depends on passwordType together with the function id. Type 1 accepts 201
            // (stock packet) or 28018 (unified packet), type 2 accepts only 28018, and type 3
            // accepts only 201. Any other pair is dropped with no message.
            if (this.handler.activity.passwordType == 1 && functionId == 201) {
                if (data != null) {
                    StockPasswordModifyPacket stockPacket = new StockPasswordModifyPacket(data);
                    if (stockPacket.getDataset() == null) {
                        return;
                    }
                    // Only the string "0" counts as success. On any other result the fields are
                    // kept so the user can correct them.
                    if (!stockPacket.getResultCode().equals("0")) {
                        Toast.makeText(this.handler.activity, stockPacket.getErrorInfo(), 1).show();
                        return;
                    }
                    // The new password is read back from the edit box here, before the fields are
                    // cleared below. Clearing first would store an empty string.
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPassword(this.handler.activity.newPasswordEdit.getText().toString());
                    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(this.handler.activity.selectedType + "修改成功").show();
                    this.handler.activity.oldPasswordEdit.setText("");
                    this.handler.activity.newPasswordEdit.setText("");
                    this.handler.activity.confirmPasswordEdit.setText("");
                }
            } else if (this.handler.activity.passwordType == 1 && functionId == 28018) {
                if (data != null) {
                    UnifiedPasswordModifyPacket unifiedPacket = new UnifiedPasswordModifyPacket(data);
                    if (unifiedPacket.getDataset() == null) {
                        return;
                    }
                    if (!unifiedPacket.getResultCode().equals("0")) {
                        Toast.makeText(this.handler.activity, unifiedPacket.getErrorInfo(), 1).show();
                        return;
                    }
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPassword(this.handler.activity.newPasswordEdit.getText().toString());
                    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(this.handler.activity.selectedType + "修改成功").show();
                    this.handler.activity.oldPasswordEdit.setText("");
                    this.handler.activity.newPasswordEdit.setText("");
                    this.handler.activity.confirmPasswordEdit.setText("");
                }
            } else if (this.handler.activity.passwordType == 2 && functionId == 28018) {
                // Type 2 uses the same success and failure handling with the account packet.
                if (data != null) {
                    AccountPasswordModifyPacket accountPacket = new AccountPasswordModifyPacket(data);
                    if (accountPacket.getDataset() == null) {
                        return;
                    }
                    if (!accountPacket.getResultCode().equals("0")) {
                        Toast.makeText(this.handler.activity, accountPacket.getErrorInfo(), 1).show();
                        return;
                    }
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPassword(this.handler.activity.newPasswordEdit.getText().toString());
                    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(this.handler.activity.selectedType + "修改成功").show();
                    this.handler.activity.oldPasswordEdit.setText("");
                    this.handler.activity.newPasswordEdit.setText("");
                    this.handler.activity.confirmPasswordEdit.setText("");
                }
            } else if (this.handler.activity.passwordType == 3 && functionId == 201 && data != null) {
                CustomerPasswordModifyPacket customerPacket = new CustomerPasswordModifyPacket(data);
                if (customerPacket.getDataset() == null) {
                    return;
                }
                if (!customerPacket.getResultCode().equals("0")) {
                    Toast.makeText(this.handler.activity, customerPacket.getErrorInfo(), 1).show();
                    return;
                }
                WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setPassword(this.handler.activity.newPasswordEdit.getText().toString());
                new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle("密码修改").setMessage(this.handler.activity.selectedType + "修改成功").show();
                this.handler.activity.oldPasswordEdit.setText("");
                this.handler.activity.newPasswordEdit.setText("");
                this.handler.activity.confirmPasswordEdit.setText("");
            }
        }
    }
}
