package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.packet.biz.trade.BuyEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Sell page that leaves the sending to sellHelper. The batch is started in executeEntrust, not
 * in submitEntrust.
 */
public class MarginStockSellActivity extends SellEntrustActivity {
    MarginSellTask sellHelper = new MarginSellTask(this, this);

    /**
     * Calls the protected refreshPage(true) on the given activity from elsewhere in the
     * package.
     */
    static void access$1100(MarginStockSellActivity activity) {
        activity.refreshPage(true);
    }

    @Override
    protected final void queryStockAccounts() {
        TradeRequestSender.queryHoldings(this.tradeHandler, null, true);
    }

    @Override
    protected final String getConfirmMessage() {
        String hintText = super.getConfirmMessage();
        return this.sellHelper.hasMoreEntrust() ? hintText + "\r\n" + getString(com.wellebex.stockwinner.shybk.R.string.trade_more_entrust) : hintText;
    }

    @Override
    protected final void submitEntrust() {
        if (validateInput()) {
            this.sellHelper.setTotalAmount(this.entrustView.getAmount());
            // No packet is built here. sendEntrust gets null, and the helper works from the
            // total amount stored on the line above.
            sendEntrust((RequestPacket) null);
        }
    }

    @Override
    public final void initEntrustPage(Bundle bundle) {
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
        super.initEntrustPage(bundle);
        setTradeDirection(1, "卖出");
        this.entrustFunctionId = 302;
    }

    /** The order's answer, from sellHelper. */
    protected final void onEntrustSuccess(String str, String str2, String str3) {
        // Records the latest entrust number. refreshPage clears it back to null.
        this.sellHelper.setLastEntrustNo(str3);
    }

    @Override
    protected final void refreshPage(boolean flag) {
        super.refreshPage(flag);
        this.sellHelper.setLastEntrustNo((String) null);
    }

    @Override
    protected final void executeEntrust(RequestPacket requestPacket) {
        showProgressDialog();
        this.sellHelper.startBatch(this.entrustView.getExchangeType(), this.entrustView.getStockCode(), this.entrustView.getAmount(), this.entrustView.getPrice(), this.entrustView.getStockAccount());
        // Runs after startBatch, whose arguments were already read from the view before this
        // reset.
        refreshPage(true);
    }

    @Override
    protected final void submitOrder(String str) {
        this.sellHelper.submit(this.tradeHandler, (TradeNormalEntrustView) this.entrustView, this.entrustView.getStockCode(), this.entrustView.getStockAccount(), this.entrustView.getExchangeType(), this.entrustView.getEntrustProperty(), str);
    }

    @Override
    protected final String parseEntrustNo(ResponseMessage responseMessage) {
        return new BuyEntrustRequest(responseMessage.getBody()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "委托卖出";
    }
}
