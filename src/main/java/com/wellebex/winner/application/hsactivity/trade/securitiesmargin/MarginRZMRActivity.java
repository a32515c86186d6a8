/*
 * Margin financing buy page that sends two kinds of packets built from entrustView. submitEntrust
 * validates input and passes a MarketBuyRequest to the parent's sendEntrust. submitOrder and
 * sendDefaultRepay build a RepayRequest and send it straight through TradeRequestSender on
 * tradeHandler. handleResponse reads each reply with function id 702 to fill the available amount
 * and passes every other reply to the parent. initEntrustPage must run first, because it sets the
 * layout, the function id 704 and the marketEntrustView field.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.MarketBuyRequest;
import com.wellebex.sdk.common.packet.biz.trade.RepayRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class MarginRZMRActivity extends BuyEntrustActivity {
    /**
     * Holds the same object as entrustView, cast once in initEntrustPage; it is null until that
     * runs.
     */
    TradeMarketEntrustView marketEntrustView;

    @Override
    protected final void queryStockAccounts() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final void submitEntrust() {
        if (validateInput()) {
            MarketBuyRequest marketBuyRequest = new MarketBuyRequest();
            marketBuyRequest.setStockAccount(this.entrustView.getStockAccount());
            marketBuyRequest.setStockCode(this.entrustView.getStockCode());
            marketBuyRequest.setExchangeType(this.entrustView.getExchangeType());
            marketBuyRequest.setAmount(this.entrustView.getAmount());
            marketBuyRequest.setBusinessFlag("6");
            marketBuyRequest.setEntrustBs("1");
            // The price comes from the view only when the price type equals LIMIT_PRICE_TYPE; any
            // other type sends the fixed price "1". The cast needs entrustView to be a
            // TradeMarketEntrustView, which initEntrustPage also assumes.
            if (EntrustConstants.LIMIT_PRICE_TYPE.equals(((TradeMarketEntrustView) this.entrustView).getPriceType())) {
                marketBuyRequest.setPrice(this.entrustView.getPrice());
            } else {
                marketBuyRequest.setPrice("1");
            }
            marketBuyRequest.setEntrustProp(((TradeMarketEntrustView) this.entrustView).getEntrustProperty());
            sendEntrust(marketBuyRequest);
        }
    }

    /**
     * Passes a null price, so submitOrder sends only when the entrust property is non-empty and
     * not LIMIT_PRICE_PROP. With an empty or limit property, the null price fails the number check
     * and nothing is sent.
     */
    public final void sendDefaultRepay() {
        submitOrder((String) null);
    }

    @Override
    public final void initEntrustPage(Bundle bundle) {
        // The layout is set before super.initEntrustPage, so the parent's setup runs on this
        // layout.
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
        super.initEntrustPage(bundle);
        // Cleared after the parent's setup, so it replaces whatever value the parent left.
        this.needPrice = false;
        this.marketEntrustView = (TradeMarketEntrustView) this.entrustView;
        this.marketEntrustView.initViews();
        this.marketEntrustView.setPriceType("1");
        // 0 is View.VISIBLE, which shows the extra controls of the market view.
        this.marketEntrustView.setExtraViewVisibility(0);
        this.entrustFunctionId = 704;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        // A null message is not passed to the parent; it is reported as unhandled by returning
        // false.
        if (responseMessage == null) {
            return false;
        }
        if (702 != responseMessage.getFunctionId()) {
            return super.handleResponse(responseMessage);
        }
        RepayRequest repayRequest = new RepayRequest(responseMessage.getBody());
        // An empty or "0" error number counts as success. For example, error "0" with enable
        // amount "500" sets the available amount to 500. A non-zero error with empty error info
        // shows nothing, and the reply is still reported as handled.
        if (StringUtils.isEmpty(repayRequest.getErrorNo()) || "0".equals(repayRequest.getErrorNo())) {
            this.entrustView.setAvailableAmount(repayRequest.getEnableAmount());
        } else if (!StringUtils.isEmpty(repayRequest.getErrorInfo())) {
            StringUtils.showToast(repayRequest.getErrorInfo());
        }
        return true;
    }

    @Override
    protected final void submitOrder(String str) {
        if (this.stock != null) {
            String stockAccount = this.entrustView.getStockAccount();
            if (stockAccount != null && stockAccount.length() > 0) {
                String entrustProp = this.entrustView.getEntrustProperty();
                // Example: a non-empty property other than LIMIT_PRICE_PROP forces price "1". An
                // empty property falls to the limit branch, where a price of "12.5" passes and the
                // property becomes LIMIT_PRICE_PROP.
                if (!StringUtils.isEmpty(entrustProp) && !EntrustConstants.LIMIT_PRICE_PROP.equals(entrustProp)) {
                    str = "1";
                } else {
                    // a limit order needs a valid numeric price
                    if (StringUtils.isEmpty(str) || !StringUtils.isNumber(str)) {
                        return;
                    }
                    entrustProp = EntrustConstants.LIMIT_PRICE_PROP.toString();
                }
                RepayRequest repayRequest = new RepayRequest();
                repayRequest.setStockAccount(stockAccount);
                repayRequest.setExchangeType(this.entrustView.getExchangeType());
                repayRequest.setStockCode(this.stock.getCode());
                repayRequest.setPrice(str);
                repayRequest.setEntrustProp(entrustProp);
                repayRequest.setBusinessFlag("6");
                // Sent directly rather than through sendEntrust. handleResponse reads the 702
                // replies as RepayRequest.
                TradeRequestSender.sendRequest(repayRequest, this.tradeHandler, false);
            } else {
                StringUtils.showToast("股东代码不存在!");
            }
        }
    }

    @Override
    protected final String parseEntrustNo(ResponseMessage responseMessage) {
        // Reads the entrust number from the reply body with the same packet type that
        // submitEntrust sends.
        return new MarketBuyRequest(responseMessage.getBody()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "融资买入";
    }
}
