/*
 * Handles every click on the login screen by view id: card login, captcha request, cancel, delete
 * saved account, captcha redraw, and login submit. Login builds one of three request packets,
 * chosen by the current login account's trade type, fills it from the form, and sends it through
 * TradeRequestSender with the activity's handler; the returned handle is stored on the activity.
 * The legacy path sends a LoginRequest through LoginSession instead. Replies arrive on that
 * handler, and the progress dialog shown before each send is not dismissed in this class.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.wellebex.sdk.comm.packet.trade.margin.FuturesLoginRequest;
import com.wellebex.sdk.core.business.packet.login.LoginRequest;
import com.wellebex.sdk.core.business.packet.trade.secondary.StockTradeLoginRequest;
import com.wellebex.sdk.core.business.packet.trade.stock.StockCaptchaRequest;
import com.wellebex.sdk.comm.packet.trade.stock.login.StockLoginRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.BrokerInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 登录页面登录点击事件
 */
final class LoginButtonClickListener2 implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ids not listed below reach the default branch and do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.card_login_btn:
                // Opens the page registered as "1-47" and forwards the login activity's own launch
                // intent.
                ActivityNavigator.openPageWithIntent(this.activity, "1-47", this.activity.getIntent());
                break;
            // Requests a captcha for the typed account and for the branch at branchSpinner's
            // position, taken from the current login account's branch list.
            case R.id.getCode: {
                String accountNumber = this.activity.accountInput.getText().toString();
                int selectedBranchIndex = this.activity.branchSpinner.getSelectedItemPosition();
                // An empty account shows the invalid-input dialog and sends nothing.
                if (accountNumber.length() == 0) {
                    new AlertDialog.Builder(this.activity)
                            .setMessage(R.string.longin_invalid_dialog_text)
                            .setPositiveButton(R.string.dialog_ok_btn_text, null)
                            .show();
                } else {
                    // The progress dialog is cancelable, so the user can back out while waiting
                    // for the reply on the handler.
                    this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
                    this.activity.progressDialog.setCancelable(true);
                    // Id and name both come from the same index into getBranches(), so the spinner
                    // and the branch list must be in the same order.
                    String branchId = this.activity.currentLoginAccount.getBranches().get(selectedBranchIndex).id;
                    String branchName = this.activity.currentLoginAccount.getBranches().get(selectedBranchIndex).name;
                    Handler handler = this.activity.handler;

                    StockCaptchaRequest captchaRequest = new StockCaptchaRequest();
                    captchaRequest.setBranchId(branchId);
                    captchaRequest.setBranchName(branchName);
                    captchaRequest.setAccount(accountNumber);
                    TradeRequestSender.send(captchaRequest, handler, false);
                }
                break;
            }
            case R.id.cancel_btn:
                this.activity.finish();
                break;
            case R.id.del:
                // Returns when there is no spinner or no selected item. Otherwise the selected
                // item's text identifies the account passed to LoginActivity.removeSavedAccount.
                if ((this.activity.savedAccountSpinner == null) || (this.activity.savedAccountSpinner.getSelectedItem() == null)) {
                    return;
                }
                String selectedSavedAccount = this.activity.savedAccountSpinner.getSelectedItem().toString();
                LoginActivity.removeSavedAccount(this.activity, selectedSavedAccount);
                break;
            case R.id.captcha_reload:
                // Only requests a redraw of the captcha view.
                this.activity.captchaView.invalidate();
                break;
            case R.id.login_btn:
                // The legacy path requires account, password and captcha to be non-empty, but it
                // only checks that a captcha is present and never puts the captcha into the
                // request.
                if (this.activity.useLegacyLogin) {
                    // 使用物理登录号登录
                    this.activity.legacyLoginRequest = new LoginRequest();

                    String account = this.activity.accountInput.getText().toString();
                    String password = this.activity.passwordInput.getText().toString();
                    String captcha = this.activity.captchaInput.getText().toString();

                    if ((account.length() == 0) || (password.length() == 0) || (captcha.length() == 0)) {
                        new AlertDialog.Builder(this.activity)
                                .setMessage(R.string.longin_invalid_dialog_text)
                                .setPositiveButton(R.string.dialog_ok_btn_text, null)
                                .show();
                    } else {
                        this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
                        this.activity.progressDialog.setCancelable(true);
                        this.activity.legacyLoginRequest.setAccount(account);
                        this.activity.legacyLoginRequest.setPassword(password);
                        this.activity.legacyLoginRequest.setClientCode("10000");

                        // The returned handle goes into legacyLoginHandle, which is kept apart
                        // from tradeRequestHandle used by the other login path.
                        this.activity.legacyLoginHandle = LoginSession.send(this.activity.legacyLoginRequest, this.activity.handler, false);
                    }

                    // loginPending is cleared on this path whether or not a request was sent,
                    // including after the invalid-input dialog.
                    this.activity.loginPending = false;
                } else {
                    // Creates only the packet for the current trade type: 1 and 4 share
                    // StockLoginRequest, 2 uses StockTradeLoginRequest, and 3 uses
                    // FuturesLoginRequest. For any other trade type, no packet is created, filled
                    // or sent.
                    if ((1 == this.activity.currentLoginAccount.getTradeType())
                            || (4 == this.activity.currentLoginAccount.getTradeType())) {
                        StockLoginRequest stockLoginRequest = new StockLoginRequest();
                        this.activity.stockLoginRequest = stockLoginRequest;
                    } else if (2 == this.activity.currentLoginAccount.getTradeType()) {
                        StockTradeLoginRequest stockTradeLoginRequest = new StockTradeLoginRequest();
                        this.activity.stockTradeLoginRequest = stockTradeLoginRequest;
                    } else if (3 == this.activity.currentLoginAccount.getTradeType()) {
                        FuturesLoginRequest futuresLoginRequest = new FuturesLoginRequest();
                        this.activity.futuresLoginRequest = futuresLoginRequest;
                    }

                    // The login type spinner's position indexes loginTypes, so the spinner and the
                    // list must be filled in the same order.
                    LoginTypeItem loginTypeItem = this.activity.loginTypes.get(this.activity.loginTypeSpinner.getSelectedItemPosition());
                    String loginTypeCode = loginTypeItem.getCode();

                    String accountNumber = this.activity.accountInput.getText().toString();
                    int selectedBranchIndex = this.activity.optionSpinner.getSelectedItemPosition();
                    // The option value defaults to "1001". When an option is selected and the
                    // account has an options table, row 1 of that table is read at the selected
                    // column instead; for example, index 2 reads options[1][2].
                    String branchId = "1001";

                    if ((selectedBranchIndex != -1) && (this.activity.currentLoginAccount.getOptions() != null)) {
                        String[][] options = this.activity.currentLoginAccount.getOptions();
                        branchId = options[1][selectedBranchIndex];
                    }

                    if ((1 == this.activity.currentLoginAccount.getTradeType())
                            || (4 == this.activity.currentLoginAccount.getTradeType())) {
                        // Login type, trade code and option are set before any validation, so the
                        // packet is partly filled even when the input is later rejected.
                        this.activity.stockLoginRequest.setLoginType(loginTypeCode);
                        this.activity.stockLoginRequest.setAccountCode(this.activity.currentLoginAccount.getTradeCode());
                        this.activity.stockLoginRequest.setOption(branchId);
                    } else if (2 == this.activity.currentLoginAccount.getTradeType()) {
                        this.activity.stockTradeLoginRequest.setLoginType(loginTypeCode);
                        this.activity.stockTradeLoginRequest.setAccountCode(this.activity.currentLoginAccount.getTradeCode());
                        this.activity.stockTradeLoginRequest.setOption(branchId);
                    } else if (3 == this.activity.currentLoginAccount.getTradeType()) {
                        this.activity.futuresLoginRequest.setLoginType(loginTypeCode);
                        this.activity.futuresLoginRequest.setAccountCode(this.activity.currentLoginAccount.getTradeCode());
                        this.activity.futuresLoginRequest.setOption(branchId);
                    }
                    String password = this.activity.passwordInput.getText().toString();
                    String captcha = this.activity.captchaInput.getText().toString();

                    // A password flagged by StringUtils.hasInvalidChar is rejected with a toast
                    // and no dialog, before the empty-field check runs.
                    if (StringUtils.hasInvalidChar(password)) {
                        StringUtils.showToast("密码错误，请重新输入");
                        return;
                    }

                    // Account and password are always required. A captcha is required only for
                    // login type "1", and only that type checks the captcha locally against
                    // captchaView.getCode().
                    if ((accountNumber.length() == 0) || (password.length() == 0) ||
                            ((loginTypeCode.equals("1")) && (captcha.length() == 0))) {
                        new AlertDialog.Builder(this.activity)
                                .setMessage(R.string.longin_invalid_dialog_text)
                                .setPositiveButton(R.string.dialog_ok_btn_text, null)
                                .show();
                    } else if ((loginTypeCode.equals("1")) && (!captcha.equals(this.activity.captchaView.getCode()))) {
                        // A wrong local captcha clears both the password and the captcha and moves
                        // focus back to the password before the captcha error dialog appears.
                        this.activity.passwordInput.setText("");
                        this.activity.passwordInput.requestFocus();
                        this.activity.captchaInput.setText("");

                        new AlertDialog.Builder(this.activity)
                                .setMessage(R.string.longin_invalid_captcha_text)
                                .setPositiveButton(R.string.dialog_ok_btn_text, null)
                                .show();
                    } else {
                        this.activity.progressDialog = ProgressDialog.show(this.activity, null, "登录中...", true);
                        this.activity.progressDialog.setCancelable(true);

                        // The branch comes from branchSpinner, which is a different spinner from
                        // optionSpinner used for the option value; its index maps into
                        // getBranches().
                        int brokerIndex = this.activity.branchSpinner.getSelectedItemPosition();
                        // isFuturesRequest is reset first and set to true only after a futures
                        // send; isSpecialType marks trade type 4, which otherwise follows the
                        // stock path.
                        this.activity.isFuturesRequest = false;
                        this.activity.isSpecialType = (4 == this.activity.currentLoginAccount.getTradeType());

                        if ((1 == this.activity.currentLoginAccount.getTradeType())
                                || (4 == this.activity.currentLoginAccount.getTradeType())) {

                            // Stock logins, including trade type 4, carry branch id and name,
                            // account, password, and the config manager's station info.
                            this.activity.stockLoginRequest.setBranchId(this.activity.currentLoginAccount.getBranches().get(brokerIndex).id);
                            this.activity.stockLoginRequest.setBranchName(this.activity.currentLoginAccount.getBranches().get(brokerIndex).name);
                            this.activity.stockLoginRequest.setAccount(accountNumber);
                            this.activity.stockLoginRequest.setPassword(password);
                            this.activity.stockLoginRequest.setStationInfo(((WinnerApplication) this.activity.getApplication()).getConfigManager().getStationInfo());

                            // The captcha field's text carries a different credential for each
                            // login type: "2" fills both the verify code and the verify password,
                            // "3" fills the certificate code, and "6" fills the user code. Type
                            // "1" puts it in no field.
                            if (loginTypeCode.equals("2")) {
                                this.activity.stockLoginRequest.setVerifyCode(captcha);
                                this.activity.stockLoginRequest.setVerifyPassword(captcha);
                            } else if (loginTypeCode.equals("3")) {
                                this.activity.stockLoginRequest.setCertCode(captcha);
                            } else if (loginTypeCode.equals("6")) {
                                this.activity.stockLoginRequest.setUserCode(captcha);
                            }

                            // When the runtime config enables the alternate login function, the
                            // packet's subsystem and function ids are replaced with fixed values.
                            if (WinnerApplication.getInstance().getRuntimeConfig().useAlternateLoginFunction()) {
                                this.activity.stockLoginRequest.setSubsystemId(118);
                                this.activity.stockLoginRequest.setFunctionId(28017);
                            }

                            this.activity.tradeRequestHandle = TradeRequestSender.send(this.activity.stockLoginRequest, this.activity.handler, false);
                        } else if (2 == this.activity.currentLoginAccount.getTradeType()) {
                            // The trade type 2 packet gets no branch name. Only login types "2"
                            // and "3" put the captcha text into it.
                            this.activity.stockTradeLoginRequest.setBranchId(this.activity.currentLoginAccount.getBranches().get(brokerIndex).id);
                            this.activity.stockTradeLoginRequest.setAccount(accountNumber);
                            this.activity.stockTradeLoginRequest.setPassword(password);
                            this.activity.stockTradeLoginRequest.setStationInfo(((WinnerApplication) this.activity.getApplication()).getConfigManager().getStationInfo());

                            if (loginTypeCode.equals("2")) {
                                this.activity.stockTradeLoginRequest.setVerifyCode(captcha);
                            } else if (loginTypeCode.equals("3")) {
                                this.activity.stockTradeLoginRequest.setCertCode(captcha);
                            } else if (loginTypeCode.equals("6"));

                            this.activity.tradeRequestHandle = TradeRequestSender.send(this.activity.stockTradeLoginRequest, this.activity.handler, false);
                        } else if (3 == this.activity.currentLoginAccount.getTradeType()) {
                            // The futures packet is filled the same way as the stock packet,
                            // including the verify password and the user code.
                            this.activity.futuresLoginRequest.setBranchId(this.activity.currentLoginAccount.getBranches().get(brokerIndex).id);
                            this.activity.futuresLoginRequest.setBranchName(this.activity.currentLoginAccount.getBranches().get(brokerIndex).name);
                            this.activity.futuresLoginRequest.setAccount(accountNumber);
                            this.activity.futuresLoginRequest.setPassword(password);
                            this.activity.futuresLoginRequest.setStationInfo(((WinnerApplication) this.activity.getApplication()).getConfigManager().getStationInfo());

                            if (loginTypeCode.equals("2")) {
                                this.activity.futuresLoginRequest.setVerifyCode(captcha);
                                this.activity.futuresLoginRequest.setVerifyPassword(captcha);
                            } else if (loginTypeCode.equals("3")) {
                                this.activity.futuresLoginRequest.setCertCode(captcha);
                            } else if (loginTypeCode.equals("6")) {
                                this.activity.futuresLoginRequest.setUserCode(captcha);
                            }

                            this.activity.tradeRequestHandle = TradeRequestSender.send(this.activity.futuresLoginRequest, this.activity.handler, false);
                            // The futures flag is raised only after the send, so it marks the
                            // request just stored in tradeRequestHandle.
                            this.activity.isFuturesRequest = true;
                        }

                        // On this path loginPending is cleared only when the request got past
                        // validation, unlike the legacy path.
                        this.activity.loginPending = false;
                    }
                }
                break;
        }
    }
}
