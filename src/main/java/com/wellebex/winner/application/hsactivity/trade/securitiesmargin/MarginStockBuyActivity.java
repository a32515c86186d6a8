package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.event.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.BuyEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Plain buy entrust at the typed price with entrust prop "0", sent under function 302.
 */
public class MarginStockBuyActivity extends BuyEntrustActivity {
    @Override
    protected final void requestData() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final void sendEntrust() {
        if (validateInput()) {
            // The special flag is set only when page "1-27" is enabled and the stock type is "Z"
            // or "S". Otherwise the request leaves it unset.
            boolean withFlag = WinnerApplication.getInstance().getPageConfig().isPageEnabled("1-27") && ("Z".equals(this.stockType) || "S".equals(this.stockType));
            BuyEntrustRequest buyEntrustRequest = new BuyEntrustRequest();
            buyEntrustRequest.setExchangeType(this.tradeEntrustView.getExchangeType());
            buyEntrustRequest.setStockCode(this.tradeEntrustView.getStockCode());
            buyEntrustRequest.setAmount(this.tradeEntrustView.getAmount());
            buyEntrustRequest.setPrice(this.tradeEntrustView.getPrice());
            buyEntrustRequest.setEntrustBs("1");
            buyEntrustRequest.setStockAccount(this.tradeEntrustView.getStockAccount());
            buyEntrustRequest.setEntrustProp("0");
            if (withFlag) {
                buyEntrustRequest.setSpecialFlag("1");
            }
            confirmEntrust(buyEntrustRequest);
        }
    }

    /**
     * Overridable layout hook. initPage calls it before super.initPage, so a subclass layout is in
     * place when the parent sets up.
     */
    protected void setEntrustContentView() {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
    }

    @Override
    public final void initPage(Bundle bundle) {
        setEntrustContentView();
        super.initPage(bundle);
        this.entrustFunctionId = 302;
    }

    @Override
    protected final String parseResponse(ResponseMessage responseMessage) {
        return new BuyEntrustRequest(responseMessage.getBody()).getEntrustNo();
    }

    @Override
    public CharSequence getPageTitle() {
        return "委托买入";
    }
}
