/*
 * Lists delivery flow records for the current trade account. Each refresh first clears the
 * adapter, then sends a StockRequestPacket to the inherited responseHandler. The packet's function
 * id depends on the account's trade type, and the stock account goes in as a parameter.
 * onCreateActivity sets functionId and the layout before the superclass call. onResume queries
 * again only when AccountInfo.shouldRefresh() returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Bundle;

import com.wellebex.sdk.core.model.packet.trade.StockRequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class DeliveryFlowQueryActivity extends TradeAbstractListActivity
{

    @Override
    protected final boolean sendRequest() {
        setAdapter(null);

        // With no current account the type stays 1, which leads to function id 103.
        int ownerType = 1;
        AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
        if (account != null)
            ownerType = account.getTradeType();

        // the function id depends on the owner type
        int functionid = 103;
        // For example, trade type 3 gives 112, type 2 gives 111, and 1 or any other value gives
        // 103.
        if (ownerType == 3)
            functionid = 112;
        else if (ownerType == 2)
            functionid = 111;

        StockRequestPacket requestPacket = new StockRequestPacket(functionid, 307);

        // With no account the stock_account parameter is sent as null.
        requestPacket.setParam("stock_account", account != null ? account.getStockAccount() : null);
        TradeRequestSender.sendRequest(requestPacket, responseHandler, true);

        return true;
    }


    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        // 307 is the same value passed as the second argument of the request packet in
        // sendRequest.
        functionId = 307;
        setContentView(R.layout.trade_stocklist_activity);

        super.onCreateActivity(savedInstanceState);

        // The menu path is assigned after the superclass has finished creating the activity.
        this.menuPath = "1-21-41";
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (AccountInfo.shouldRefresh()) {
        	sendRequest();
        }

    }
}
