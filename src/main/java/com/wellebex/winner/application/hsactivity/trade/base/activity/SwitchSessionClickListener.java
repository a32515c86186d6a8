/*
 * Handles the switch-account dialog buttons on SwitchSessionActivity. On the positive button, a
 * logged-in item becomes the trade manager's current account and is remembered in settings; the
 * app then either finishes or opens the trade home. An item that is not logged in instead opens
 * the page registered as "1-21-1" with its details as extras. The negative button only dismisses
 * the dialog, and the activity finishes after every positive choice.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.navigation.ActivityStack;
import com.wellebex.winner.goldenidea.GoldenIdeaConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.LoginAccount;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.SettingsHelper;

import java.util.List;

/**
 * 切换账户-点击
 */
final class SwitchSessionClickListener implements DialogInterface.OnClickListener {
    final SwitchSessionActivity activity;

    SwitchSessionClickListener(SwitchSessionActivity switchSessionActivity) {
        super();
        this.activity = switchSessionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other value, such
        // as the neutral button, falls through and does nothing.
        if (which == -1) {
            SessionItem selectedSessionItem = this.activity.accountAdapter.getItem(this.activity.selectedIndex);
            if (selectedSessionItem.isLoggedIn()) {
                List<AccountInfo> accounts = WinnerApplication.getInstance().getTradeManager().getSessionList();
                // The product type is cleared before the search for a match, even when no session
                // matches.
                GoldenIdeaConfig.getInstance().setProductType("");

                if (accounts != null && accounts.size() > 0) {
                    int accountSize = accounts.size();

                    // A session matches when its trade type, as a string, equals the item's trade
                    // type and either its fund account or its client id equals the item's account.
                    // The loop stops at the first match.
                    for (int i = 0; i < accountSize; i++) {
                        AccountInfo accountInfo = accounts.get(i);
                        if (!String.valueOf(accounts.get(i).getLoginAccount().getTradeType()).equals(selectedSessionItem.getTradeType()))
                            continue;
                        if (!accountInfo.getFundAccount().equals(selectedSessionItem.getAccount()) &&
                                !accountInfo.getClientId().equals(selectedSessionItem.getAccount()))
                            continue;
                        WinnerApplication.getInstance().getTradeManager().setCurrentAccount(accountInfo);

                        ActivityStack.getInstance().remove("1-21-4");

                        SettingsHelper mSettingsHelper = SettingsHelper.getInstance(this.activity.getApplicationContext());

                        // The four settings writes run under the settings helper's lock and inside
                        // one database transaction, so they are committed together when
                        // endTransaction runs after setTransactionSuccessful.
                        synchronized (mSettingsHelper) {
                            mSettingsHelper.getDatabase().beginTransaction();
                            String selectSessionName = selectedSessionItem.getTradeType();
                            List<LoginAccount> loginAccounts = WinnerApplication.getInstance().getTradeManager().getLoginAccounts();

                            // The keys use the position of the matching login account, not the
                            // trade type itself. For example, trade type "3" found at index 1
                            // gives remember1, account1, acctype1 and tradetype "1". With no
                            // match, the raw trade type string becomes the suffix.
                            for (int k = 0; k < loginAccounts.size(); ++k) {
                                if (selectSessionName.equals(loginAccounts.get(k).getTradeType() + "")) {
                                    selectSessionName = k + "";
                                    break;
                                }
                            }

                            mSettingsHelper.put("remember" + selectSessionName, "true");
                            mSettingsHelper.put("account" + selectSessionName, selectedSessionItem.getAccount());
                            mSettingsHelper.put("acctype" + selectSessionName, selectedSessionItem.getAccountType());
                            mSettingsHelper.put("tradetype", selectSessionName + "");
                            mSettingsHelper.getDatabase().setTransactionSuccessful();
                            mSettingsHelper.getDatabase().endTransaction();
                        }
                        // When the launch intent carries my_info_switch_account as true, the
                        // activity just finishes; otherwise LoginHelper opens the trade home.
                        if (this.activity.getIntent().getBooleanExtra("my_info_switch_account", false)) {
                            this.activity.finish();
                        } else{
                            LoginHelper.openTradeHome(this.activity);
                        }
                        break;
                    }
                }
            } else {
                // The extras pass the item's account, account type and trade type, and set
                // my_info_switch_account to true.
                Intent accountIntent = new Intent();
                accountIntent.putExtra("login_account", selectedSessionItem.getAccount());
                accountIntent.putExtra("login_account_type", selectedSessionItem.getAccountType());
                accountIntent.putExtra("login_trade_type", selectedSessionItem.getTradeType());
                accountIntent.putExtra("my_info_switch_account", true);

                ActivityNavigator.openPageWithIntent(this.activity, "1-21-1", accountIntent);
            }
            // Runs after either branch, including when no logged-in session matched, so the dialog
            // closes and the activity finishes for every positive click.
            dialogInterface.dismiss();
            this.activity.finish();
            return;
        }
        if (which == -2) {
            dialogInterface.dismiss();
            return;
        }
    }
}
