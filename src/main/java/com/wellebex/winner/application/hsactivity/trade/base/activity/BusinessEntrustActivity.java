package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.comm.core.model.packet.trade.stock.BusinessEnablePacket;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeBusinessEntrustView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

public class BusinessEntrustActivity extends EntrustBusinessActivity {
    /** The function ids of the list of posted quotes and of the order (the account query's is queryFunctionId). */
    protected int listFunctionId, submitFunctionId;
    /** The page's two-sided order form, the entrustView of its layout (null on a page with the stock form). */
    protected TradeBusinessEntrustView inputPanel;
    private RequestPacket pendingOrder;

    /** The answers: the order's to showEntrustResult, the account query's to handleAccountResponse, the list's to the list protocol_quote_list, the rest as the form takes them. */
    {
        final TradeResponseHandler formHandler = tradeHandler;
        tradeHandler = new TradeResponseHandler() {
            @Override
            public void handleResponse(Message msg) {
                ResponseMessage response = (ResponseMessage) msg.obj;
                if (response.getFunctionId() == submitFunctionId) {
                    showEntrustResult(response);
                } else if (response.getFunctionId() == queryFunctionId) {
                    dismissProgressDialog();
                    handleAccountResponse(response);
                } else if (response.getFunctionId() == listFunctionId) {
                    dismissProgressDialog();
                    ProtocolQuoteList.show(BusinessEntrustActivity.this, new RequestPacket(response.getData()));
                } else {
                    formHandler.handleResponse(msg);
                }
            }

            @Override
            public void onReset() {
                dismissProgressDialog();
            }
        };
    }

    @Override
    public void initEntrustPage(Bundle bundle) {
        super.initEntrustPage(bundle);
        inputPanel = entrustView instanceof TradeBusinessEntrustView ? (TradeBusinessEntrustView) entrustView : null;
        queryStockHolding();
    }

    /** Asks the account's data the page starts from; its answer goes to handleAccountResponse. */
    protected void queryStockHolding() {
    }

    protected void handleAccountResponse(ResponseMessage response) {
    }

    /** Asks the amount the account can buy at the price. */
    protected void checkStockCode(String price) {
    }

    /** The code changed: the looked-up security is gone. */
    protected void onCodeCleared(String price) {
    }

    /** After the lookup: the buyable amount at the typed price, else at the last price. */
    @Override
    protected void fillDefaultPrice(String code, String name, String price) {
        checkStockCode(StringUtils.isEmpty(entrustView.getPrice()) ? price : entrustView.getPrice());
    }

    @Override
    protected void resetStockInfo(boolean clear) {
        super.resetStockInfo(clear);
        onCodeCleared(entrustView.getPrice());
    }

    /** Holds the order and shows its summary for confirmation (showOrderSummary). */
    protected void sendOrderRequest(RequestPacket order, String summary) {
        pendingOrder = order;
        showOrderSummary(summary);
    }

    protected void showOrderSummary(String summary) {
    }

    /** Sends the held order as the page's order function (submitFunctionId). */
    public void sendRequest() {
        showProgressDialog();
        pendingOrder.setFunctionId(submitFunctionId);
        TradeRequestSender.sendRequest(pendingOrder, tradeHandler, false);
    }

    /** The held order is gone once sent. */
    public void onRequestSent() {
        pendingOrder = null;
    }

    /** Sends what waits for the first order's result; nothing here. */
    public void submitDeferredOrder() {
    }

    protected void showEntrustResult(ResponseMessage response) {
    }

    @Override
    protected final void onQuoteChanged(String lastPrice,
                                        String buyPrice1, String buyCount1, String sellPrice1, String sellCount1) {
        super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);
        final String pri = sellPrice1;
        submitOrder(pri);
    }

    @Override
    protected boolean handleResponse(ResponseMessage event) {

        if (300 == event.getFunctionId()) {
            final BusinessEnablePacket entrustdata = new BusinessEnablePacket(event.getMessageBody());
            final String error = entrustdata.getErrorNo();
            // The enable amount is read from the first row only when at least one row came back
            // and the error number is empty or "0". Any other reply shows "0" as the amount.
            if(entrustdata.getRowCount() > 0 && (StringUtils.isEmpty(error)  || "0".equals(error))) {
                entrustdata.setIndex(0);
                entrustView.setAvailableAmount(entrustdata.getEnableAmount());
            }else {
                entrustView.setAvailableAmount("0");
            }
            // A function 300 reply is always consumed here, even when it carried an error.
            return true;
        }
        return false;
    }

    @Override
    protected void submitOrder(final String pri) {
        TradeRequestSender.sendEntrustRequest(false, tradeHandler, entrustView.getStockCode(), entrustView.getExchangeType(), false, entrustView.getStockAccount(), entrustView.getEntrustProperty(), pri);
    }

    @Override
    protected final void onPriceChanged(final String price) {
        super.onPriceChanged(price);
        String amount = entrustView.getPrice();
        try {
            // A price that is zero, negative, below 1e-05 or not a number never triggers an
            // availability query.
            if (1e-05 > Float.parseFloat(amount)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // query only once the stock code has its full length
        int volDecimal = WinnerApplication.getInstance().getConfig().useFiveDigitCode() ? 5 : 6;
        // volDecimal is the required code length: 5 when the trade config uses five-digit codes,
        // otherwise 6. A shorter or longer code sends nothing.
        if (entrustView.getStockCode().length() == volDecimal) {
            final String pri = entrustView.getPrice();
            submitOrder(pri);
            checkStockCode(pri);
        }
    }

}
