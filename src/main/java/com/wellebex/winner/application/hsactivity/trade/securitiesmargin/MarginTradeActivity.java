/*
 * Main menu page for margin trading. onCreateActivity asks for the holder accounts and the margin
 * assets only when the current account holds none, and the replies go to the page's
 * TradeMainHandler. openPage turns a menu code into intent extras before ActivityNavigator opens
 * the page. For the two guarantee transfer codes it may redirect to the login code "1-21-9-4-6".
 * showLoginView swaps the normal menu and title for the margin menu.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequestSender;

public class MarginTradeActivity extends TradeMainActivity {
    /**
     * A single handler built on this page; both queries in onCreateActivity report to it.
     */
    private Handler handler = new TradeMainHandler(this);

    @Override
    public final void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        // Null means not loaded; any loaded value, even an empty one, skips the query.
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getHolderAccounts() == null) {
            TradeRequestSender.queryHolderAccounts(this.handler, 3);
        }
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getMarginAssets() == null) {
            TradeRequestSender.queryMarginAssets(this.handler);
        }
    }

    @Override
    protected final void openPage(String str, String str2) {
        Intent intent = new Intent();
        intent.putExtra("title", str2);
        if (str != null) {
            if (str.equals("1-21-9-4-1")) {
                // Example: a margin_guarantee_submit value of 0 or 4 with no guarantee account
                // sets dbw_login true and opens "1-21-9-4-6". Any other value, or an existing
                // guarantee account, keeps the code and sets dbw true.
                int type = WinnerApplication.getInstance().getConfig().getInt("margin_guarantee_submit");
                // the guarantee account must log in first
                if ((type == 0 || type == 4) && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getGuaranteeAccount() == null) {
                    intent.putExtra("dbw_login", true);
                    str = "1-21-9-4-6";
                } else {
                    intent.putExtra("dbw", true);
                }
            } else if (str.equals("1-21-9-4-2")) {
                // Same rule as the submit branch, keyed on margin_guarantee_back. The boolean
                // extras are false here, which is all that separates this branch from the submit
                // one in the intent.
                int type = WinnerApplication.getInstance().getConfig().getInt("margin_guarantee_back");
                if ((type == 0 || type == 4) && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getGuaranteeAccount() == null) {
                    intent.putExtra("dbw_login", false);
                    str = "1-21-9-4-6";
                } else {
                    intent.putExtra("dbw", false);
                }
            } else if (str.equals("1-21-9-5-13")) {
                intent.putExtra("page_title", "1-21-9-5-13");
            } else if (str.equals("1-21-9-5-5")) {
                intent.putExtra("query_type", "0");
            } else if (str.equals("1-21-9-5-4")) {
                intent.putExtra("query_type", "1");
            }
        }
        // A null code skips the mapping and is still passed on, with only the title extra.
        ActivityNavigator.openPageWithIntent(this, str, intent);
    }

    @Override
    protected final boolean showLoginView() {
        // The parent's result is ignored, and this page always reports true.
        super.showLoginView();
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.normalMenuView.setVisibility(8);
        this.normalTitleView.setVisibility(8);
        this.marginMenuView.setVisibility(0);
        return true;
    }

    @Override
    public final DialogInterface.OnClickListener getPositiveListener() {
        // Each call returns a new listener bound to this page.
        return new PositiveDialogListener(this);
    }

    @Override
    public final DialogInterface.OnClickListener getNegativeListener() {
        return new NegativeDialogListener(this);
    }
}
