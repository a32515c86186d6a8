package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.event.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.RequestPacket;
import com.wellebex.sdk.common.packet.biz.trade.BuyEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Sell page that leaves the sending to sellHelper. The batch is started in onEntrustResponse, not
 * in sendEntrust.
 */
public class MarginStockSellActivity extends SellEntrustActivity {
    AsyncTradeTask sellHelper = new MarginSellTask(this, this);

    /**
     * Calls the protected refreshEntrustState(true) on the given activity from elsewhere in the
     * package.
     */
    static void access$1100(MarginStockSellActivity activity) {
        activity.refreshEntrustState(true);
    }

    @Override
    protected final void requestData() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final String getHintText() {
        String hintText = super.getHintText();
        return this.sellHelper.hasMoreEntrust() ? hintText + "\r\n" + getString(com.wellebex.stockwinner.shybk.R.string.trade_more_entrust) : hintText;
    }

    @Override
    protected final void sendEntrust() {
        if (validateInput()) {
            this.sellHelper.setTotalAmount(this.tradeEntrustView.getAmount());
            // No packet is built here. confirmEntrust gets null, and the helper works from the
            // total amount stored on the line above.
            confirmEntrust((RequestPacket) null);
        }
    }

    @Override
    public final void initPage(Bundle bundle) {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
        super.initPage(bundle);
        setEntrustBs("2");
        this.entrustFunctionId = 302;
    }

    @Override
    protected final void onEntrustSuccess(String str, String str2, String str3) {
        super.onEntrustSuccess(str, str2, str3);
        // Records the latest entrust number. resetHelper clears it back to null.
        this.sellHelper.setLastEntrustNo(str3);
    }

    @Override
    protected final void resetHelper(boolean flag) {
        super.resetHelper(flag);
        this.sellHelper.setLastEntrustNo((String) null);
    }

    @Override
    protected final void onEntrustResponse(RequestPacket requestPacket) {
        showProgressDialog();
        this.sellHelper.startBatch(this.tradeEntrustView.getExchangeType(), this.tradeEntrustView.getStockCode(), this.tradeEntrustView.getAmount(), this.tradeEntrustView.getPrice(), this.tradeEntrustView.getStockAccount());
        // Runs after startBatch, whose arguments were already read from the view before this
        // reset.
        resetHelper(true);
    }

    @Override
    protected final void submitOrder(String str) {
        this.sellHelper.queryEnableAmount(this.tradeHandler, (TradeNormalEntrustView) this.tradeEntrustView, this.tradeEntrustView.getStockCode(), this.tradeEntrustView.getStockAccount(), this.tradeEntrustView.getExchangeType(), this.tradeEntrustView.getEntrustProp(), str);
    }

    @Override
    protected final String parseResponse(ResponseMessage responseMessage) {
        return new BuyEntrustRequest(responseMessage.getBody()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "委托卖出";
    }
}
