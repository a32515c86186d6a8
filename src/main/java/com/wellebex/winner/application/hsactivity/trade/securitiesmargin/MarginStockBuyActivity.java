/*
 * Limit-price buy page for margin accounts. submitEntrust validates input, fills a
 * BuyEntrustRequest from entrustView with entrust property "0", and passes it to the parent's
 * sendEntrust; parseEntrustNo reads the number back with the same packet type. initEntrustPage
 * sets the layout through setEntrustContentView, runs the parent setup, and then sets the function
 * id 302.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.BuyEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class MarginStockBuyActivity extends BuyEntrustActivity {
    @Override
    protected final void queryStockAccounts() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final void submitEntrust() {
        if (validateInput()) {
            // Example: with function "1-27" enabled and stockPlate "Z" or "S", the special flag
            // "1" is added. With the function off, or with any other plate including null, no flag
            // is set; putting the literal first keeps a null plate from throwing.
            boolean withFlag = WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27") && ("Z".equals(this.stockPlate) || "S".equals(this.stockPlate));
            BuyEntrustRequest buyEntrustRequest = new BuyEntrustRequest();
            buyEntrustRequest.setExchangeType(this.entrustView.getExchangeType());
            buyEntrustRequest.setStockCode(this.entrustView.getStockCode());
            buyEntrustRequest.setAmount(this.entrustView.getAmount());
            buyEntrustRequest.setPrice(this.entrustView.getPrice());
            buyEntrustRequest.setEntrustBs("1");
            buyEntrustRequest.setStockAccount(this.entrustView.getStockAccount());
            buyEntrustRequest.setEntrustProp("0");
            if (withFlag) {
                buyEntrustRequest.setSpecialFlag("1");
            }
            sendEntrust(buyEntrustRequest);
        }
    }

    /**
     * Overridable layout hook. initEntrustPage calls it before super.initEntrustPage, so a subclass layout is in
     * place when the parent sets up.
     */
    protected void setEntrustContentView() {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
    }

    @Override
    public final void initEntrustPage(Bundle bundle) {
        setEntrustContentView();
        super.initEntrustPage(bundle);
        // Set after the parent's setup, so it overrides any id the parent assigned.
        this.entrustFunctionId = 302;
    }

    @Override
    protected final String parseEntrustNo(ResponseMessage responseMessage) {
        return new BuyEntrustRequest(responseMessage.getBody()).getEntrustNo();
    }

    /**
     * Left non-final, unlike the other overrides here, so a subclass can change the title along
     * with setEntrustContentView.
     */
    @Override
    public CharSequence getPageTitle() {
        return "委托买入";
    }
}
