/*
 * Runs on the UI thread to turn one trade server response into screen updates for
 * BankSecuritiesActivity. It closes the progress dialog, handles a non-zero return code, and
 * otherwise dispatches on the activity's marketType and the response's function id. Bank-list
 * replies rebuild activity.bankArray from the response rows, hand the array to the current trade
 * account and call loadBanks; an empty list shows a message instead. Transfer replies show a
 * success or failure dialog and clear the form on success. Each close listener built here receives
 * this task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.fund.FundBankListResponse;
import com.wellebex.sdk.comm.packet.biz.fund.FundTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.bank.BankListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.commerce.BankTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.commerce.TransferBankListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.securities.SecuritiesBankListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.securities.SecuritiesTransferRequest;
import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.BankAccountItem;

import java.util.LinkedList;

final class TransferResultTask implements Runnable {
    final TransferMessageHandler handler;
    final Message message;

    TransferResultTask(TransferMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Messages whose obj is null or not a ResponseMessage are ignored entirely, and the
        // progress dialog is not closed on this path.
        if (this.message.obj != null && (this.message.obj instanceof ResponseMessage)) {
            // Closing the progress dialog first means every response that reaches this point
            // clears it, error or not, including pairs that show nothing.
            handler.activity.dismissProgressDialog();
            ResponseMessage response = (ResponseMessage) this.message.obj;
            // A non-zero return code stores errorInfo in defaultMessage and shows it, without
            // parsing the body. The close listener and title depend on the commerce flag.
            if (response.getReturnCode() != 0) {
                handler.activity.defaultMessage = response.getErrorInfo();
                if (WinnerApplication.getInstance().getConfig().isCommerceTransfer()) {
                    new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new ServerErrorCloseListener(this)).setTitle("银商转账").setMessage(handler.activity.defaultMessage).show();
                    return;
                } else {
                    new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new DismissDialogListener(this)).setTitle(handler.activity.title).setMessage(handler.activity.defaultMessage).show();
                    return;
                }
            }
            // These locals are shared by the branches below, each of which reuses them for its own
            // row loop.
            int functionid = response.getFunctionId();
            byte[] content = response.getBody();
            int bankCount;
            int i;
            String _banks;
            // Dispatch is on marketType together with functionid. 9601, 452 and 1010 (commerce) are
            // bank lists, and 500 and 1011 are transfer results. Any other pair is dropped without a message.
            if (handler.activity.marketType == 1 && functionid == 9601) {
                if (content != null) {
                    BankListResponse listResponse = new BankListResponse(content);
                    bankCount = listResponse.getRowCount();
                    // A row count of 0 or a null dataset counts as no banks; bankArray is then
                    // left as it was and the message dialog is shown.
                    if (bankCount == 0 || listResponse.getDataset() == null) {
                        handler.activity.defaultMessage = "您没有银证转账相关银行！请确认";
                        new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new NoBankAccountCloseListener(this)).setTitle(handler.activity.title).setMessage(handler.activity.defaultMessage).show();
                        return;
                    }
                    // beforeFirst rewinds the row cursor so that each nextRow call in the loop
                    // moves one row forward, starting at the first; bankCount calls visit every
                    // row once.
                    listResponse.beforeFirst();
                    // A linked list lets the main bank be inserted at the front before the result
                    // is copied to an array.
                    LinkedList<BankAccountItem> banks = new LinkedList<BankAccountItem>();
                    for (i = 0; i < bankCount; i++) {
                        listResponse.nextRow();
                        BankAccountItem bankAccount = new BankAccountItem();
                        bankAccount.setBankName(listResponse.getBankName());
                        bankAccount.setMoneyType(listResponse.getMoneyType());
                        bankAccount.setBankNo(listResponse.getBankNo());
                        bankAccount.setBankAccount(listResponse.getBankAccount());
                        bankAccount.setFundAccount(listResponse.getFundAccount());
                        // The password requirement comes from bank_password_require, or from
                        // showpassword when that column is null or blank; the string is stored on
                        // the item as read.
                        String pwdctrl = listResponse.getString("bank_password_require");
                        if (pwdctrl == null || pwdctrl.trim().length() <= 0) {
                            pwdctrl = listResponse.getString("showpassword");
                        }
                        bankAccount.setPasswordRequire(pwdctrl);
                        // The main bank goes to the front of the list
                        if (listResponse.getMainFlag().equals("1")) {
                            banks.add(0, bankAccount);
                        } else {
                            banks.add(bankAccount);
                        }
                    }
                    // This list is stored with the main bank first.
                    handler.activity.bankArray = banks.toArray(new BankAccountItem[0]);
                    ((WinnerApplication) handler.activity.getApplication()).getTradeManager().getCurrentAccount().setBankAccounts(handler.activity.bankArray);
                    // loadBanks runs only after bankArray has been replaced and handed to the
                    // current trade account through setBankAccounts.
                    handler.activity.loadBanks();
                    return;
                }
                // A null body on a 9601 reply changes nothing and shows nothing.
                return;
            } else if (handler.activity.marketType == 1 && (functionid == 452 || functionid == 1010)) {
                if (content != null) {
                    if (WinnerApplication.getInstance().getConfig().isCommerceTransfer()) {
                        TransferBankListResponse bankListResponse3 = new TransferBankListResponse(content);
                        bankCount = bankListResponse3.getRowCount();
                        if (bankCount == 0 || bankListResponse3.getDataset() == null) {
                            handler.activity.defaultMessage = "您没有银商转账相关银行！请确认";
                            new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new NoCommerceBankCloseListener(this)).setTitle("银商转账").setMessage(handler.activity.defaultMessage).show();
                            return;
                        }
                        bankListResponse3.beforeFirst();
                        handler.activity.bankArray = new BankAccountItem[bankCount];
                        for (i = 0; i < bankCount; i++) {
                            bankListResponse3.nextRow();
                            handler.activity.bankArray[i] = new BankAccountItem();
                            handler.activity.bankArray[i].setBankName(bankListResponse3.getBankName());
                            handler.activity.bankArray[i].setMoneyType(bankListResponse3.getMoneyType());
                            handler.activity.bankArray[i].setBankNo(bankListResponse3.getBankNo());
                            // Commerce rows read the bank account from the bank_account column and
                            // store an empty fund account, so TransferClickListener falls back to
                            // the current account's fund account for them.
                            handler.activity.bankArray[i].setBankAccount(bankListResponse3.getString("bank_account"));
                            handler.activity.bankArray[i].setFundAccount("");
                            // Commerce rows take getPasswordRequire as is, with no showpassword
                            // fallback, unlike the other bank-list branches.
                            _banks = bankListResponse3.getPasswordRequire();
                            handler.activity.bankArray[i].setPasswordRequire(_banks);
                        }
                        ((WinnerApplication) handler.activity.getApplication()).getTradeManager().getCurrentAccount().setBankAccounts(handler.activity.bankArray);
                        handler.activity.loadBanks();
                    } else {
                        // The stock list takes the fund account from getFundAccount and falls back
                        // to getShowPassword when the password requirement is null or blank.
                        StockBankListResponse bankListResponse = new StockBankListResponse(content);
                        bankCount = bankListResponse.getRowCount();
                        if (bankCount == 0 || bankListResponse.getDataset() == null) {
                            handler.activity.defaultMessage = "您没有银证转账相关银行！请确认";
                            new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new NoTransferBankCloseListener(this)).setTitle(handler.activity.title).setMessage(handler.activity.defaultMessage).show();
                            return;
                        }
                        bankListResponse.beforeFirst();
                        handler.activity.bankArray = new BankAccountItem[bankCount];
                        for (i = 0; i < bankCount; i++) {
                            bankListResponse.nextRow();
                            handler.activity.bankArray[i] = new BankAccountItem();
                            handler.activity.bankArray[i].setBankName(bankListResponse.getBankName());
                            handler.activity.bankArray[i].setMoneyType(bankListResponse.getMoneyType());
                            handler.activity.bankArray[i].setBankNo(bankListResponse.getBankNo());
                            handler.activity.bankArray[i].setBankAccount(bankListResponse.getBankAccount());
                            handler.activity.bankArray[i].setFundAccount(bankListResponse.getFundAccount());
                            _banks = bankListResponse.getPasswordRequire();
                            if (_banks == null || _banks.trim().length() <= 0) {
                                _banks = bankListResponse.getShowPassword();
                            }
                            handler.activity.bankArray[i].setPasswordRequire(_banks);
                        }
                        ((WinnerApplication) handler.activity.getApplication()).getTradeManager().getCurrentAccount().setBankAccounts(handler.activity.bankArray);
                        handler.activity.loadBanks();
                    }
                } else {
                    return;
                }
            } else if (handler.activity.marketType == 1 && functionid == 500) {
                StockTransferRequest tzr = new StockTransferRequest(content);
                if (tzr.getErrorNo().equals("0")) {
                    new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage("转账委托成功，请查询流水！").show();
                    // clearInputs runs only on success, so after a failure the typed values stay
                    // in the form.
                    handler.activity.clearInputs();
                    return;
                }
                // Failure shows the server's errorInfo; null or empty text falls back to the fixed
                // failure message, because TextUtils.isEmpty treats both as empty.
                String message = tzr.getErrorInfo();
                if (TextUtils.isEmpty(message)) {
                    message = "转账委托失败！";
                }
                new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage(message).show();
                return;
            } else if (handler.activity.marketType == 1 && functionid == 1011) {
                new BankTransferRequest(content);
                new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle("银商转账").setMessage("转账委托成功，请查询流水！").show();
                handler.activity.clearInputs();
                return;
            } else if (handler.activity.marketType == 3 && functionid == 452) {
                if (content != null) {
                    FundBankListResponse bankListResponse2 = new FundBankListResponse(content);
                    bankCount = bankListResponse2.getRowCount();
                    if (bankCount == 0 || bankListResponse2.getDataset() == null) {
                        handler.activity.defaultMessage = "您没有银证转账相关银行！请确认";
                        new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new NoFundBankCloseListener(this)).setTitle(handler.activity.title).setMessage(handler.activity.defaultMessage).show();
                        return;
                    }
                    bankListResponse2.beforeFirst();
                    handler.activity.bankArray = new BankAccountItem[bankCount];
                    for (i = 0; i < bankCount; i++) {
                        bankListResponse2.nextRow();
                        handler.activity.bankArray[i] = new BankAccountItem();
                        handler.activity.bankArray[i].setBankName(bankListResponse2.getBankName());
                        handler.activity.bankArray[i].setMoneyType(bankListResponse2.getMoneyType());
                        handler.activity.bankArray[i].setBankNo(bankListResponse2.getBankNo());
                        handler.activity.bankArray[i].setBankAccount(bankListResponse2.getBankAccount());
                        handler.activity.bankArray[i].setFundAccount(bankListResponse2.getString("fund_account"));
                        _banks = bankListResponse2.getPasswordRequire();
                        if (_banks == null || _banks.trim().length() <= 0) {
                            _banks = bankListResponse2.getShowPassword();
                        }
                        handler.activity.bankArray[i].setPasswordRequire(_banks);
                    }
                    ((WinnerApplication) handler.activity.getApplication()).getTradeManager().getCurrentAccount().setBankAccounts(handler.activity.bankArray);
                    handler.activity.loadBanks();
                    return;
                }
                return;
            } else if (handler.activity.marketType == 3 && functionid == 500) {
                if (new FundTransferRequest(content).getErrorNo().equals("0")) {
                    new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage("转账委托成功，请查询流水！").show();
                    handler.activity.clearInputs();
                    return;
                }
                new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage("转账委托失败！").show();
                return;
            } else if (handler.activity.marketType != 2 || functionid != 452) {
                if (handler.activity.marketType == 2 && functionid == 1011) {
                    // marketType 2 transfer results arrive as function 1011, parsed with
                    // SecuritiesTransferRequest; an error number of "0" means success.
                    if (new SecuritiesTransferRequest(content).getErrorNo().equals("0")) {
                        new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage("转账委托成功，请查询流水！").show();
                        handler.activity.clearInputs();
                        return;
                    }
                    // The failure message here is fixed text, and the form keeps its values.
                    new AlertDialog.Builder(handler.activity).setIcon(17301551).setNegativeButton("关闭", null).setTitle(handler.activity.title).setMessage("转账委托失败！").show();
                }
            } else if (content != null) {
                SecuritiesBankListResponse bankListResponse4 = new SecuritiesBankListResponse(content);
                bankCount = bankListResponse4.getRowCount();
                if (bankCount == 0 || bankListResponse4.getDataset() == null) {
                    handler.activity.defaultMessage = "您没有银证转账相关银行！请确认";
                    new AlertDialog.Builder(handler.activity).setIcon(17301543).setNegativeButton("关闭", new NoSecuritiesBankCloseListener(this)).setTitle(handler.activity.title).setMessage(handler.activity.defaultMessage).show();
                    return;
                }
                bankListResponse4.beforeFirst();
                handler.activity.bankArray = new BankAccountItem[bankCount];
                for (i = 0; i < bankCount; i++) {
                    bankListResponse4.nextRow();
                    handler.activity.bankArray[i] = new BankAccountItem();
                    handler.activity.bankArray[i].setBankName(bankListResponse4.getBankName());
                    handler.activity.bankArray[i].setMoneyType(bankListResponse4.getMoneyType());
                    handler.activity.bankArray[i].setBankNo(bankListResponse4.getBankNo());
                    handler.activity.bankArray[i].setBankAccount(bankListResponse4.getBankAccount());
                    // The fund account comes from the fund_account column, and a blank or null
                    // password requirement falls back to the showpassword column.
                    handler.activity.bankArray[i].setFundAccount(bankListResponse4.getString("fund_account"));
                    _banks = bankListResponse4.getPasswordRequire();
                    if (_banks == null || _banks.trim().length() <= 0) {
                        _banks = bankListResponse4.getString("showpassword");
                    }
                    handler.activity.bankArray[i].setPasswordRequire(_banks);
                }
                ((WinnerApplication) handler.activity.getApplication()).getTradeManager().getCurrentAccount().setBankAccounts(handler.activity.bankArray);
                handler.activity.loadBanks();
            }
        }
    }
}
