/*
 * Builds the query packet for gold transfer-out entrusts. It is a GoldEntrustRequest of type "02"
 * whose begin and end dates are both today, formatted by StringUtils.formatDate. handleOtherEvent
 * leaves any reply passed to it unhandled.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.model.packet.trade.gold.GoldEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class GoldTransApplyEntrust extends TradeBusiness implements TradeBusinessHandler {

    public GoldTransApplyEntrust(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        GoldEntrustRequest request = new GoldEntrustRequest();
        // Type "02" matches what GoldTransApply sends with its entrusts, so this query returns
        // those.
        request.setEntrustType("02");
        
        // One date string used for both bounds makes the query cover only the day the packet is
        // built.
        String date = StringUtils.formatDate(Calendar.getInstance());
        request.setBeginDate(date);
        request.setEndDate(date);

        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {

    }

}
