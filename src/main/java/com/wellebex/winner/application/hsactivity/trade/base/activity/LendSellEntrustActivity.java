/*
 * Sell-side entrust page titled as a lending sale, built on SellEntrustActivity and sending
 * CulturalEntrustRequest packets. submitEntrust fills the packet from the entry view with entrust
 * property "0" and hands it to sendEntrust. executeEntrust shows progress, refreshes the page and
 * sends the packet through tradeHandler. A MoreEntrustHelper tracks the stock code and default
 * price, adds a note to the confirm message and performs submitOrder.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;

public class LendSellEntrustActivity extends SellEntrustActivity {
    AsyncTradeTask moreEntrustHelper = new MoreEntrustHelper(this, this);

    @Override
    protected final void queryStockAccounts() {
        // The extended-account flag from AccountUtils is passed along, and tradeHandler takes the
        // reply.
        TradeRequestSender.requestStockAccounts(this.tradeHandler, null, AccountUtils.isExtendedAccount());
    }

    @Override
    protected final String getConfirmMessage() {
        String hint = super.getConfirmMessage();
        // When the helper reports more entrusts, the note follows the base message on a new line.
        if (this.moreEntrustHelper.hasMoreEntrust()) {
            return hint + "\r\n" + getString(R.string.trade_more_entrust);
        }
        return hint;
    }

    @Override
    protected final void submitEntrust() {
        if (validateInput()) {
            CulturalEntrustRequest request = new CulturalEntrustRequest();
            request.setEntrustPrice(this.entrustView.getPrice());
            request.setExchangeType(this.entrustView.getExchangeType());
            request.setStockCode(this.entrustView.getStockCode());
            request.setStockAccount(this.entrustView.getStockAccount());
            request.setEntrustAmount(this.entrustView.getAmount());
            request.setEntrustProp("0");
            this.moreEntrustHelper.setStockCode(this.entrustView.getStockCode());
            sendEntrust(request);
        }
    }

    @Override
    public final void initEntrustPage(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_buystock_activity);
        // The layout and the sell direction are set before the super call runs.
        setTradeDirection(1, "卖出");
        super.initEntrustPage(savedInstanceState);
    }

    @Override
    protected final void fillDefaultPrice(String stockCode, String stockName, String price) {
        super.fillDefaultPrice(stockCode, stockName, price);
        this.moreEntrustHelper.setDefaultPrice(price);
    }

    @Override
    protected final void refreshPage(boolean flag) {
        super.refreshPage(flag);
        // Every refresh clears the helper's default price, including the one inside
        // executeEntrust, so a price from fillDefaultPrice lasts only until the next refresh.
        this.moreEntrustHelper.setDefaultPrice((String) null);
    }

    @Override
    protected final void executeEntrust(RequestPacket request) {
        showProgressDialog();
        // Through the override above, this refresh also clears the helper's default price before
        // the packet is sent.
        refreshPage(true);
        TradeRequestSender.sendRequest(request, this.tradeHandler, false);
    }

    @Override
    protected final void submitOrder(String date) {
        this.moreEntrustHelper.submit(this.tradeHandler, (TradeNormalEntrustView) this.entrustView, this.entrustView.getStockCode(), this.entrustView.getStockAccount(), this.entrustView.getExchangeType(), this.entrustView.getEntrustProperty(), date);
    }

    @Override
    protected final String parseEntrustNo(ResponseMessage message) {
        // The entrust number is read from the reply data parsed as the same packet type that was
        // sent.
        return new CulturalEntrustRequest(message.getData()).getEntrustNo();
    }

    @Override
    public final CharSequence getPageTitle() {
        return "借卖委托";
    }
}
