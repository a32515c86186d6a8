/*
 * Validates the bank transfer form and, when every check passes, builds one transfer request and
 * sends it to the trade server. Each click reads the passwords, amount and spinner choices from
 * BankSecuritiesActivity and picks the bank entry in activity.bankArray by the bank spinner's
 * position. It stops at the first failing check with a toast or dialog. activity.marketType
 * chooses the request class, and for marketType 1 the config's commerce flag chooses between two
 * classes. The request goes through TradeRequestSender with activity.tradeCallback after the
 * progress dialog is shown, and the reply comes back through that callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.packet.biz.fund.FundTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.commerce.BankTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.securities.SecuritiesTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;

final class TransferClickListener implements View.OnClickListener {
    /**
     * The activity supplies the form widgets, the loaded bank list, the mode flags and the
     * callback used when sending.
     */
    final BankSecuritiesActivity activity;

    TransferClickListener(BankSecuritiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Passwords are kept untrimmed; the checks below trim them only to test for blanks, so the
        // text sent keeps any spaces the user typed.
        String bankPwd = this.activity.bankPwdEdit.getText().toString();
        String securitiesPwd = this.activity.securitiesPwdEdit.getText().toString();
        // This position indexes activity.bankArray directly below, so the spinner must list the
        // banks in the same order as that array; -1 means nothing is selected.
        int bankNo = this.activity.bankTypeSpinner.getSelectedItemPosition();
        // Stays empty when activity.bankNames is null or empty, and that empty string is then sent
        // as the money type.
        String moneytype = "";
        if (this.activity.bankNames != null && this.activity.bankNames.size() > 0) {
            int moneyNo = this.activity.moneyTypeSpinner.getSelectedItemPosition();
            // The currency position is bounded by the size of activity.bankNames, the list the
            // value is read from. For example, with two names, position 2 fails because 2 > 1,
            // while 0 and 1 pass; -1 also fails.
            if (moneyNo == -1 || (this.activity.bankNames != null && moneyNo > this.activity.bankNames.size() - 1)) {
                this.activity.defaultMessage = "币种选择错误！";
                // The error text is placed in activity.defaultMessage before showDialog(3) is
                // called, and the click ends without sending.
                this.activity.showDialog(3);
                return;
            }
            moneytype = this.activity.bankNames.get(moneyNo);
        }
        // When bankNames is non-empty and both spinners are unselected, the currency error is
        // reported, because it is checked first.
        if (bankNo == -1) {
            this.activity.defaultMessage = "银行选择错误！";
            this.activity.showDialog(3);
            return;
        }
        // These values feed every request: bankNo1 is the bank number, the variable bankAccount
        // holds the entry's fund account, and bankID holds its bank account.
        String bankNo1 = this.activity.bankArray[bankNo].getBankNo();
        String bankAccount = this.activity.bankArray[bankNo].getFundAccount();
        String bankID = this.activity.bankArray[bankNo].getBankAccount();
        // Both directions read the bank's one password type, getPasswordType. 1 means fund
        // password, 2 means bank password and 3 means both; any other value needs neither. The
        // same mapping decides which passwords go on the request below, so change both together.
        if (this.activity.bankMode) {
            if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                // Each failing check shows a toast and returns, so only the first missing password
                // is reported; with type 3 and both fields blank, only the bank password toast
                // appears.
                if (bankPwd.trim().length() <= 0) {
                    BankSecuritiesActivity.showToast("银行密码不能为空！");
                    return;
                }
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                if (securitiesPwd.trim().length() <= 0) {
                    BankSecuritiesActivity.showToast("资金密码不能为空！");
                    return;
                }
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                if (bankPwd.trim().length() <= 0) {
                    BankSecuritiesActivity.showToast("银行密码不能为空！");
                    return;
                } else if (securitiesPwd.trim().length() <= 0) {
                    BankSecuritiesActivity.showToast("资金密码不能为空！");
                    return;
                }
            }
        } else if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
            if (bankPwd.trim().length() <= 0) {
                BankSecuritiesActivity.showToast("银行密码不能为空！");
                return;
            }
        } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
            if (securitiesPwd.trim().length() <= 0) {
                BankSecuritiesActivity.showToast("资金密码不能为空！");
                return;
            }
        } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
            if (bankPwd.trim().length() <= 0) {
                BankSecuritiesActivity.showToast("银行密码不能为空！");
                return;
            } else if (securitiesPwd.trim().length() <= 0) {
                BankSecuritiesActivity.showToast("资金密码不能为空！");
                return;
            }
        }
        // The amount is parsed only to validate it; the request carries the raw text, not the
        // parsed number.
        String transferMoney = this.activity.balanceEdit.getText().toString();
        try {
            // Any text Double.parseDouble accepts passes, including a leading sign, an exponent
            // such as 1e3 and surrounding spaces; an empty field throws NumberFormatException and
            // is rejected.
            Double.parseDouble(transferMoney);
        } catch (NumberFormatException e) {
            // This error uses a one-off AlertDialog with a plain button instead of defaultMessage
            // and the activity's dialog id.
            new AlertDialog.Builder(this.activity).setMessage("转账金额不正确").setNegativeButton("确定", null).show();
            return;
        }
        // marketType picks the request class. A value of 1 gives BankTransferRequest or
        // StockTransferRequest depending on the commerce flag, 3 gives FundTransferRequest and 2
        // gives SecuritiesTransferRequest. Any other value returns without a message and without
        // showing the progress dialog.
        if (this.activity.marketType == 1) {
            if (WinnerApplication.getInstance().getConfig().isCommerceTransfer()) {
                BankTransferRequest transferRequest = new BankTransferRequest();
                // The password setters follow the same type mapping as the checks above, so a
                // password field is set only after its check has ensured it is not blank.
                if (this.activity.bankMode) {
                    if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                        transferRequest.setBankPassword(bankPwd);
                    } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                        transferRequest.setFundPassword(securitiesPwd);
                    } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                        transferRequest.setBankPassword(bankPwd);
                        transferRequest.setFundPassword(securitiesPwd);
                    }
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                    transferRequest.setBankPassword(bankPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                    transferRequest.setFundPassword(securitiesPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                    transferRequest.setBankPassword(bankPwd);
                    transferRequest.setFundPassword(securitiesPwd);
                }
                transferRequest.setMoneyType(moneytype);
                transferRequest.setBankNo(bankNo1);
                transferRequest.setTransferAmount(transferMoney);
                // An entry without its own fund account falls back to the current trade account's
                // fund account. Commerce bank lists loaded by TransferResultTask set every entry's
                // fund account to the empty string, so those entries take this fallback.
                if (bankAccount == null || "".equals(bankAccount)) {
                    transferRequest.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
                } else {
                    transferRequest.setFundAccount(bankAccount);
                }
                // Same value as bankID, read from the entry again.
                transferRequest.setBankAccount( this.activity.bankArray[bankNo].getBankAccount());
                // bankMode true sends direction "1" and false sends "2"; the same flag chose which
                // password branch ran above.
                transferRequest.setTransferDirection(this.activity.bankMode ? "1" : "2");
                // The progress dialog goes up before sending; in this document it is closed by
                // TransferMessageHandler.onReset and by TransferResultTask when a ResponseMessage
                // arrives.
                this.activity.showProgressDialog();
                TradeRequestSender.send(transferRequest, this.activity.tradeCallback, false);
                // Returning here keeps the commerce request from also falling through to the
                // StockTransferRequest built below.
                return;
            }
            // Without the commerce flag, marketType 1 sends a StockTransferRequest whose bank
            // account comes from bankID.
            StockTransferRequest transferRequest2 = new StockTransferRequest();
            if (this.activity.bankMode) {
                if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                    transferRequest2.setBankPassword(bankPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                    transferRequest2.setFundPassword(securitiesPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                    transferRequest2.setBankPassword(bankPwd);
                    transferRequest2.setFundPassword(securitiesPwd);
                }
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                transferRequest2.setBankPassword(bankPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                transferRequest2.setFundPassword(securitiesPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                transferRequest2.setBankPassword(bankPwd);
                transferRequest2.setFundPassword(securitiesPwd);
            }
            transferRequest2.setMoneyType(moneytype);
            transferRequest2.setBankNo(bankNo1);
            transferRequest2.setTransferAmount(transferMoney);
            if (bankAccount == null || "".equals(bankAccount)) {
                transferRequest2.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
            } else {
                transferRequest2.setFundAccount(bankAccount);
            }
            transferRequest2.setBankAccount(bankID);
            transferRequest2.setTransferDirection(this.activity.bankMode ? "1" : "2");
            this.activity.showProgressDialog();
            TradeRequestSender.send(transferRequest2, this.activity.tradeCallback, false);
            return;
        } else if (this.activity.marketType == 3) {
            // marketType 3 fills a FundTransferRequest with the same fields and the same
            // fund-account fallback as the stock request.
            FundTransferRequest transferRequest3 = new FundTransferRequest();
            if (this.activity.bankMode) {
                if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                    transferRequest3.setBankPassword(bankPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                    transferRequest3.setFundPassword(securitiesPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                    transferRequest3.setBankPassword(bankPwd);
                    transferRequest3.setFundPassword(securitiesPwd);
                }
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                transferRequest3.setBankPassword(bankPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                transferRequest3.setFundPassword(securitiesPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                transferRequest3.setBankPassword(bankPwd);
                transferRequest3.setFundPassword(securitiesPwd);
            }
            transferRequest3.setMoneyType(moneytype);
            transferRequest3.setBankNo(bankNo1);
            transferRequest3.setTransferAmount(transferMoney);
            transferRequest3.setBankAccount( this.activity.bankArray[bankNo].getBankAccount());
            if (bankAccount == null || "".equals(bankAccount)) {
                transferRequest3.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
            } else {
                transferRequest3.setFundAccount(bankAccount);
            }
            transferRequest3.setTransferDirection(this.activity.bankMode ? "1" : "2");
            this.activity.showProgressDialog();
            TradeRequestSender.send(transferRequest3, this.activity.tradeCallback, false);
            return;
        } else if (this.activity.marketType == 2) {
            // marketType 2 fills a SecuritiesTransferRequest the same way; TransferResultTask
            // reads the marketType 2 transfer reply as function 1011.
            SecuritiesTransferRequest transferRequest4 = new SecuritiesTransferRequest();
            if (this.activity.bankMode) {
                if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                    transferRequest4.setBankPassword(bankPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                    transferRequest4.setFundPassword(securitiesPwd);
                } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                    transferRequest4.setBankPassword(bankPwd);
                    transferRequest4.setFundPassword(securitiesPwd);
                }
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 2) {
                transferRequest4.setBankPassword(bankPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 1) {
                transferRequest4.setFundPassword(securitiesPwd);
            } else if (this.activity.bankArray[bankNo].getPasswordType() == 3) {
                transferRequest4.setBankPassword(bankPwd);
                transferRequest4.setFundPassword(securitiesPwd);
            }
            transferRequest4.setMoneyType(moneytype);
            transferRequest4.setBankNo(bankNo1);
            transferRequest4.setTransferAmount(transferMoney);
            transferRequest4.setBankAccount( this.activity.bankArray[bankNo].getBankAccount());
            if (bankAccount == null || "".equals(bankAccount)) {
                transferRequest4.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
            } else {
                transferRequest4.setFundAccount(bankAccount);
            }
            transferRequest4.setTransferDirection(this.activity.bankMode ? "1" : "2");
            this.activity.showProgressDialog();
            TradeRequestSender.send(transferRequest4, this.activity.tradeCallback, false);
            return;
        } else {
            return;
        }
    }
}
