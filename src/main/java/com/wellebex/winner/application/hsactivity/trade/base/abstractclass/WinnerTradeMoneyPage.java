/*
 * Shows account funds split into one tab per currency type. At creation a MoneyHandler built by
 * reflection supplies a request, and its function id is remembered. Only the reply with that id is
 * parsed into moneyResponse; that adds a tab for each row's money_type and shows the "0" row at
 * once. Later tab changes rescan the same stored rows and set an item adapter from the matching
 * row, so onTabChanged needs that reply to have arrived first.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.winner.application.hsactivity.trade.base.handler.MoneyHandler;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.MarketRepository;

import java.lang.reflect.Constructor;

public class WinnerTradeMoneyPage extends AbstractTradeTabListActivity {

    private ResponseData moneyResponse;
    private MoneyHandler moneyHandler;
    /**
     * Stays -1 when no handler or packet exists, so no reply is taken as the funds reply in normal
     * use.
     */
    private int requestFunctionId = -1;

    @Override
    protected final void initHandler() {
        PageInfo pageInfo = getPageInfo();
        if (pageInfo instanceof ClassPageInfo) {
            Class<MoneyHandler> handlerClass = MoneyHandler.class;
            Class<?> other = ((ClassPageInfo) pageInfo).getHandlerClass();
            if (handlerClass.isAssignableFrom(other)) {
                try {
                    Constructor<?> constructor = other
                            .getConstructor(new Class[] {AbstractTradePage.class});
                    moneyHandler = (MoneyHandler) constructor.newInstance(new Object[] {this});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Without a handler or with a null packet nothing is sent and no tabs appear.
        RequestPacket packet = moneyHandler != null ? moneyHandler.onCreatePacket() : null;
        if (packet != null) {
            requestFunctionId = packet.getFunctionId();
            TradeRequestSender.send(packet, this.responseHandler, true);
        }
    }

    @Override
    protected final void onTabChanged(Object type) {
        if (type != null) {
            // Rewinds the shared cursor and scans every row; each matching row replaces the item
            // adapter, so the last match wins.
            moneyResponse.reset();
            while (moneyResponse.next()) {
                String moneyType = moneyResponse.getString("money_type");
                // A single row with a blank money_type counts as type "0", the same rule used when
                // the tabs were built, so its tab still matches.
                if ("".equals(moneyType) && moneyResponse.getRowCount() == 1) {
                    moneyType = "0";
                }
                if (type.equals(moneyType)) {
                    setItemAdapter(MarketRepository.createMoneyInfo(getApplicationContext(), moneyResponse));
                }
            }
        }
    }

    @Override
    protected final void onPacketReceived(ResponseMessage obj) {
        if (obj.getFunctionId() == requestFunctionId) {
            moneyResponse = new ResponseData(obj.getContent());
            moneyResponse.reset();
            while (moneyResponse.next()) {
                String moneyType = moneyResponse.getString("money_type");
                if ("".equals(moneyType) && moneyResponse.getRowCount() == 1) {
                    moneyType = "0";
                }
                // Each row adds a tab; type "0" is also displayed right away, without waiting for
                // a tab change.
                addTab(moneyType, moneyType);
                if ("0".equals(moneyType)) {
                    int row = moneyResponse.getCurrentIndex(); // onTabChanged moves the cursor; the loop goes on from here
                    onTabChanged(moneyType);
                    moneyResponse.setIndex(row);
                }
            }
            // Tabs are applied once, after every row has been added.
            updateTabs();
        }

    }

}
