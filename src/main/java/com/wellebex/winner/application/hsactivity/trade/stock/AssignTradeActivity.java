/*
 * Shows a screen whose ok button leads to a confirmation dialog for one fixed trade code and name.
 * showConfirmDialog greys out the button while the dialog is up. Its ok and cancel buttons hand
 * off to AssignConfirmClickListener and AssignTradeDismissClickListener, and closing the dialog
 * with back re-enables the button here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

public class AssignTradeActivity extends TradeAbstractActivity {
    Button okButton;
    Handler handler = new AssignTradeHandler(this);

    /** Disables the ok button and asks the user to confirm the order. */
    static void showConfirmDialog(AssignTradeActivity activity) {
        String message = "交易代码：799999" + "\n交易名称：登记指定";
        activity.okButton.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("确认委托")
                .setMessage(message).setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, new AssignConfirmClickListener(activity));
        builder.setNegativeButton(android.R.string.cancel, new AssignTradeDismissClickListener(activity));
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Only a cancel, such as the back key, reaches this listener. The ok and cancel
                // buttons do not, so re-enabling after them is not done here.
                activity.okButton.setEnabled(true);
            }
        });
        builder.show();
    }

    @Override
    public final void onCreateActivity(Bundle icicle) {
        super.onCreateActivity(icicle);
        setContentView(R.layout.assign_trade_layout);

        // okButton must be assigned here before any call to showConfirmDialog, which dereferences
        // it.
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(new AssignButtonClickListener(this));
    }
}
