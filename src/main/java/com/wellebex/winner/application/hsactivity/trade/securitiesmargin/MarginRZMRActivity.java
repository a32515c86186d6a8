package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.event.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.MarketBuyRequest;
import com.wellebex.sdk.common.packet.biz.trade.RepayRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * Buy page that sends a MarketBuyRequest with business flag "6". Its available amount comes from
 * function 702 responses, not from the parent's handling.
 */
public class MarginRZMRActivity extends BuyEntrustActivity {
    TradeMarketEntrustView marketEntrustView;

    @Override
    protected final void requestData() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final void sendEntrust() {
        if (validateInput()) {
            MarketBuyRequest marketBuyRequest = new MarketBuyRequest();
            marketBuyRequest.setStockAccount(this.tradeEntrustView.getStockAccount());
            marketBuyRequest.setStockCode(this.tradeEntrustView.getStockCode());
            marketBuyRequest.setExchangeType(this.tradeEntrustView.getExchangeType());
            marketBuyRequest.setAmount(this.tradeEntrustView.getAmount());
            marketBuyRequest.setBusinessFlag("6");
            marketBuyRequest.setEntrustBs("1");
            // Only the limit price type sends the typed price. Every other price type sends the
            // fixed price "1" and relies on the entrust prop to say what kind of order it is.
            if (EntrustConstants.LIMIT_PRICE_TYPE.equals(((TradeMarketEntrustView) this.tradeEntrustView).getPriceType())) {
                marketBuyRequest.setPrice(this.tradeEntrustView.getPrice());
            } else {
                marketBuyRequest.setPrice("1");
            }
            marketBuyRequest.setEntrustProp(((TradeMarketEntrustView) this.tradeEntrustView).getEntrustProp());
            confirmEntrust(marketBuyRequest);
        }
    }

    @Override
    public final void sendDefaultRepay() {
        // Passing null means a limit entrust prop sends nothing, since submitOrder needs a numeric
        // price for it. Any non-empty, non-limit prop replaces the price with "1".
        submitOrder((String) null);
    }

    @Override
    public final void initPage(Bundle bundle) {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
        super.initPage(bundle);
        this.priceEditable = false;
        // The cast requires this layout to provide a TradeMarketEntrustView, so the layout and the
        // cast must change together.
        this.marketEntrustView = (TradeMarketEntrustView) this.tradeEntrustView;
        this.marketEntrustView.initViews();
        this.marketEntrustView.setPriceType("1");
        this.marketEntrustView.setExtraViewVisibility(0);
        this.entrustFunctionId = 704;
    }

    @Override
    protected final boolean handleResponse(ResponseMessage responseMessage) {
        // A null message is reported as unhandled instead of being passed to the parent.
        if (responseMessage == null) {
            return false;
        }
        if (702 != responseMessage.getFunctionId()) {
            return super.handleResponse(responseMessage);
        }
        RepayRequest repayRequest = new RepayRequest(responseMessage.getBody());
        // An empty error number or "0" counts as success. An error with empty info is dropped
        // without a toast but still reported as handled.
        if (StringUtils.isEmpty(repayRequest.getErrorNo()) || "0".equals(repayRequest.getErrorNo())) {
            this.tradeEntrustView.setAvailableAmount(repayRequest.getEnableAmount());
        } else if (!StringUtils.isEmpty(repayRequest.getErrorInfo())) {
            StringUtils.showToast(repayRequest.getErrorInfo());
        }
        return true;
    }

    @Override
    protected final void submitOrder(String str) {
        // Without a current stock nothing is sent and no message is shown.
        if (this.currentStock != null) {
            String stockAccount = this.tradeEntrustView.getStockAccount();
            if (stockAccount != null && stockAccount.length() > 0) {
                String entrustProp = this.tradeEntrustView.getEntrustProp();
                // An empty entrust prop falls through to the limit branch, so it needs a numeric
                // price like a limit order.
                if (!StringUtils.isEmpty(entrustProp) && !EntrustConstants.LIMIT_PRICE_PROP.equals(entrustProp)) {
                    str = "1";
                } else {
                    // a limit order needs a valid numeric price
                    if (StringUtils.isEmpty(str) || !StringUtils.isNumeric(str)) {
                        return;
                    }
                    // Replaces an empty prop with the limit prop, so the request always carries
                    // one.
                    entrustProp = EntrustConstants.LIMIT_PRICE_PROP.toString();
                }
                RepayRequest repayRequest = new RepayRequest();
                repayRequest.setStockAccount(stockAccount);
                repayRequest.setExchangeType(this.tradeEntrustView.getExchangeType());
                repayRequest.setStockCode(this.currentStock.getCode());
                repayRequest.setPrice(str);
                repayRequest.setEntrustProp(entrustProp);
                repayRequest.setBusinessFlag("6");
                TradeRequestSender.sendRequest(repayRequest, this.tradeHandler, false);
            } else {
                StringUtils.showToast("股东代码不存在!");
            }
        }
    }

    @Override
    protected final String parseResponse(ResponseMessage responseMessage) {
        return new MarketBuyRequest(responseMessage.getBody()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "融资买入";
    }
}
