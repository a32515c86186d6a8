/*
 * Runnable that processes one network response for the LOF fund purchase or redeem screen, taken
 * from a Message that LofHandler hands over. It hides the progress dialog and toasts the server
 * error if there is one. Otherwise it decodes the message body into the packet that matches the
 * function id and writes the result into the activity's fields and views. The activity's
 * queryingFlag works as a one-shot gate: failure messages appear only while it is false, and
 * showing one sets it to true. Repeated empty responses therefore give a single message until
 * LofConfirmClickListener clears the flag.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.EntrustResultPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.LofFundQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.StockInfo;

final class LofTradeResponseTask implements Runnable {
    final LofHandler handler;
    final Message message;

    LofTradeResponseTask(LofHandler lofHandler, Message msg) {
        this.handler = lofHandler;
        this.message = msg;
    }

    @Override
    public final void run() {
        // message.obj is cast without a check, so the handler must post only ResponseMessage
        // objects for this task.
        ResponseMessage responseMessage = (ResponseMessage) this.message.obj;
        // The progress dialog is dismissed before any branch runs, so it closes on error and
        // success paths alike.
        this.handler.activity.dismissProgressDialog();
        // A non-zero error number ends processing after a short toast of the server's error text,
        // and the body is not parsed.
        if (responseMessage.getErrorNo() != 0) {
            Toast.makeText(this.handler.activity, responseMessage.getErrorInfo(), 0).show();
            return;
        }
        byte[] data = responseMessage.getMessageBody();
        // A null body is ignored silently, and so is any function id that is not matched below.
        if (data != null) {
            int functionId = responseMessage.getFunctionId();
            if (functionId == 407) {
                ShareholderAccountQueryPacket accountQuery = new ShareholderAccountQueryPacket(data);
                if (accountQuery.getDataset() != null) {
                    // The accounts are stored whenever a dataset exists, even if it has zero rows.
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setShareholderAccounts(accountQuery.getStockAccounts());
                }
                if (accountQuery.getRowCount() > 0) {
                    // When rows are present, noAccountFlag and isQuerying each trigger a
                    // follow-up: first a fund info query, then the pending entrust submission.
                    // Both can run for the same response.
                    if (this.handler.activity.noAccountFlag) {
                        this.handler.activity.queryFundInfo();
                    }
                    if (this.handler.activity.isQuerying) {
                        this.handler.activity.submitEntrust();
                        return;
                    }
                    return;
                } else if (!this.handler.activity.queryingFlag) {
                    this.handler.activity.queryingFlag = true;
                    OTLofFundPurchaseRedeemActivity.showToast("查询股东账号失败!");
                }
            } else if (functionId == 217) {
                // Scans the rows for the code the user last entered (lastCode) and stops at the
                // first match.
                CodeQueryPacket codeQuery = new CodeQueryPacket(data);
                if (codeQuery.getDataset() == null) {
                    return;
                }
                if (codeQuery.getRowCount() > 0) {
                    for (int i = 0; i < codeQuery.getRowCount(); i++) {
                        codeQuery.setIndex(i);
                        if (this.handler.activity.lastCode.equals(codeQuery.getCode())) {
                            StockInfo codeInfo = new StockInfo(codeQuery.getCode(), codeQuery.getCodeType());
                            codeInfo.setName(codeQuery.getStockName());
                            // The matched row's exchange type is kept in shareholderCode.
                            // onStockInfoLoaded runs only when both the name and that value are
                            // non-blank, so a row with a blank name still updates shareholderCode
                            // but loads nothing.
                            this.handler.activity.shareholderCode = codeQuery.getExchangeType();
                            if (codeQuery.getStockName().trim().length() > 0 && this.handler.activity.shareholderCode.trim().length() > 0) {
                                OTLofFundPurchaseRedeemActivity.onStockInfoLoaded(this.handler.activity, codeInfo);
                            }
                            return;
                        }
                    }
                    // When no row matches lastCode the method returns without any message, unlike
                    // the zero-row case below.
                    return;
                } else {
                    OTLofFundPurchaseRedeemActivity.showToast("查找基金代码失败");
                }
            } else if (functionId == 405) {
                // Writes enable_balance from the first row into enableMoneyValueText. An empty
                // dataset shows a one-time toast, gated by queryingFlag.
                TradeQueryPacket balanceQuery = new TradeQueryPacket(data);
                if (balanceQuery.getDataset() != null) {
                    if (balanceQuery.getRowCount() > 0) {
                        balanceQuery.setIndex(0);
                        this.handler.activity.enableMoneyValueText.setText(balanceQuery.getInfoByParam("enable_balance"));
                    } else if (!this.handler.activity.queryingFlag) {
                        this.handler.activity.queryingFlag = true;
                        OTLofFundPurchaseRedeemActivity.showToast("当前没有可用资金!");
                    }
                }
            } else if (functionId == 301) {
                // Shows the limit value in upLimitText. Zero rows give the gated toast instead.
                LofFundQueryPacket fundQuery = new LofFundQueryPacket(data);
                if (fundQuery.getDataset() == null) {
                    return;
                }
                if (fundQuery.getRowCount() > 0) {
                    this.handler.activity.upLimitText.setText(fundQuery.getLimitValue());
                } else if (!this.handler.activity.queryingFlag) {
                    this.handler.activity.queryingFlag = true;
                    OTLofFundPurchaseRedeemActivity.showToast("当前没有可以申购的LOF基金!");
                }
            } else if (functionId == 403) {
                // Writes enable_amount into the same enableMoneyValueText that the 405 branch
                // fills with a balance, so the text shows whichever of the two responses arrived
                // last.
                TradeQueryPacket amountQuery = new TradeQueryPacket(data);
                if (amountQuery.getDataset() == null) {
                    return;
                }
                if (amountQuery.getRowCount() > 0) {
                    amountQuery.setIndex(0);
                    this.handler.activity.enableMoneyValueText.setText(amountQuery.getInfoByParam("enable_amount"));
                    return;
                }
                // A dataset with zero rows shows "0" instead of leaving the previous value in
                // place.
                this.handler.activity.enableMoneyValueText.setText("0");
            } else if (functionId != 302) {
            } else {
                // This is the entrust result. On success it shows the entrust number and resets
                // the inputs. With zero rows it shows a purchase or redeem failure dialog, chosen
                // by isPurchase and gated by queryingFlag.
                EntrustResultPacket entrustResult = new EntrustResultPacket(data);
                if (entrustResult.getDataset() == null) {
                    return;
                }
                if (entrustResult.getRowCount() > 0) {
                    OTLofFundPurchaseRedeemActivity.showTipDialog(this.handler.activity, "委托成功,委托编号：" + entrustResult.getEntrustNo());
                    OTLofFundPurchaseRedeemActivity.resetInputs(this.handler.activity);
                } else if (!this.handler.activity.queryingFlag) {
                    this.handler.activity.queryingFlag = true;
                    OTLofFundPurchaseRedeemActivity.showTipDialog(this.handler.activity, this.handler.activity.isPurchase ? "申购操作失败!" : "赎回操作失败!");
                }
            }
        }
    }
}
