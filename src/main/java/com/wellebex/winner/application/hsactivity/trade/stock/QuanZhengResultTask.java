/*
 * Runnable that handles one network response for QuanZhengActivity, passed in a Message by
 * QuanZhengHandler. It hides the progress dialog and toasts any server error. Otherwise it parses
 * the body according to the function id: a code lookup stores the matched stock and fills in price
 * and volume, and a quote reply shows the quote text. An entrust reply reports success or failure,
 * and a shareholder account reply stores the accounts on the current trade account.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.EntrustResultPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.QuoteQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.winner.application.base.WinnerApplication;

final class QuanZhengResultTask implements Runnable {
    final QuanZhengHandler handler;
    final Message message;

    QuanZhengResultTask(QuanZhengHandler quanZhengHandler, Message msg) {
        this.handler = quanZhengHandler;
        this.message = msg;
    }

    @Override
    public final void run() {
        // The cast is unchecked, so only ResponseMessage objects may be posted for this task.
        ResponseMessage responseMessage = (ResponseMessage) this.message.obj;
        this.handler.activity.dismissProgressDialog();
        if (responseMessage.getErrorNo() != 0) {
            Toast.makeText(this.handler.activity, responseMessage.getErrorInfo(), 0).show();
            return;
        }
        int functionId = responseMessage.getFunctionId();
        byte[] data = responseMessage.getMessageBody();
        if (data != null) {
            switch (functionId) {
                case 217:
                    CodeQueryPacket codeQuery = new CodeQueryPacket(data);
                    if (codeQuery.getDataset() != null) {
                        // Zero rows toasts a lookup failure, while rows with no match for
                        // stockCode end silently.
                        if (codeQuery.getRowCount() <= 0) {
                            QuanZhengActivity.showToast("查找股票代码失败");
                            return;
                        }
                        for (int i = 0; i < codeQuery.getRowCount(); i++) {
                            codeQuery.setIndex(i);
                            if (this.handler.activity.stockCode.equals(codeQuery.getCode())) {
                                this.handler.activity.stockInfo = new CodeInfo(codeQuery.getCode(), (short) codeQuery.getCodeType());
                                this.handler.activity.stockInfo.setName(codeQuery.getStockName());
                                // The matched row's exchange type is kept in the price field,
                                // which QuanZhengConfirmClickListener later puts into the entrust
                                // request.
                                this.handler.activity.price = codeQuery.getExchangeType();
                                // Hides the info layout (8 is View.GONE). A later quote reply
                                // makes it visible again.
                                this.handler.activity.infoLayout.setVisibility(8);
                                // Price and volume are filled in only when both the stock name and
                                // the stored exchange value are non-blank.
                                if (codeQuery.getStockName().trim().length() > 0 && this.handler.activity.price.trim().length() > 0) {
                                    QuanZhengActivity.fillPrice(this.handler.activity);
                                    QuanZhengActivity.fillVolume(this.handler.activity);
                                }
                                return;
                            }
                        }
                    }
                    return;
                case 300:
                    QuoteQueryPacket quoteQuery = new QuoteQueryPacket(data);
                    if (quoteQuery.getDataset() != null) {
                        String quoteValue = quoteQuery.getQuoteValue();
                        // Makes the layout visible (0 is View.VISIBLE) and shows the quote text
                        // even if that text is empty.
                        this.handler.activity.infoLayout.setVisibility(0);
                        this.handler.activity.quoteText.setText(quoteValue);
                        return;
                    }
                    return;
                case 302:
                    EntrustResultPacket entrustResult = new EntrustResultPacket(data);
                    if (entrustResult.getDataset() == null) {
                        return;
                    }
                    // On success the inputs are cleared before the toast. Zero rows counts as
                    // failure.
                    if (entrustResult.getRowCount() > 0) {
                        this.handler.activity.clearInput();
                        QuanZhengActivity.showToast("委托成功！");
                        return;
                    }
                    QuanZhengActivity.showToast("委托失败！");
                    return;
                case 407:
                    ShareholderAccountQueryPacket accountQuery = new ShareholderAccountQueryPacket(data);
                    // A null dataset toasts the failure. A dataset with zero rows returns silently
                    // and leaves the stored accounts unchanged.
                    if (accountQuery.getDataset() != null) {
                        if (accountQuery.getRowCount() != 0) {
                            WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setShareholderAccounts(accountQuery.getStockAccounts());
                            return;
                        }
                        return;
                    }
                    QuanZhengActivity.showToast("查询股东账号失败!");
                    return;
                default:
                    return;
            }
        }
    }
}
