package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.core.model.packet.trade.StockRequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The delivery application (交割申报) on DeliveryApplicationView: a typed code shows the name and
 * available amount of the account's holding of it (403); sends code, amount and delivery date
 * (function 306); the delivery flow (307) lists the applications with the deals.
 */
public class DeliveryApply extends EntrustBusiness {
    static final int FUNCTION_ID = 306;

    public DeliveryApply(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new DeliveryApplicationView(getContext(), this);
    }

    @Override
    public void onEntrustViewAction(int action) {
        // A typed code of the field's full length asks the account's holding of it (403) for name and available amount.
        String code = getEntrustPage().getEntrustValue(DateConstants.code);
        if (action == TradeActionType.CODE_CHANGED && code.length() == 3) {
            TradeRequestSender.requestFundShares(getHandler(), code, false);
        }
    }

    @Override
    public RequestPacket onListQuery() {
        return null;
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        return getEntrustPage().getFieldsSummary(new DateConstants[]{DateConstants.code, DateConstants.amount, DateConstants.date});
    }

    @Override
    public void onSubmit() {
        StockRequestPacket request = new StockRequestPacket(103, FUNCTION_ID);
        request.setParam("stock_code", getEntrustPage().getEntrustValue(DateConstants.code));
        request.setParam("entrust_amount", getEntrustPage().getEntrustValue(DateConstants.amount));
        request.setParam("delivery_date", getEntrustPage().getEntrustValue(DateConstants.date));
        TradeRequestSender.sendRequest(request, getHandler(), true);
    }

    @Override
    public void handleEvent(ResponseMessage msg) {
        // Refusals are toasted by the page's handler; an accepted application resets the form.
        if (FUNCTION_ID == msg.getFunctionId()) {
            StringUtils.showMessage(getContext(), "委托成功，委托号：" + new RequestPacket(msg.getData()).getString("entrust_no"));
            getEntrustPage().resetPage();
        } else if (msg.getFunctionId() == 403) {
            RequestPacket holding = new RequestPacket(msg.getData());
            getEntrustPage().setEntrustValue(DateConstants.name, holding.getRowCount() > 0 ? holding.getString("stock_name") : "");
            getEntrustPage().setEntrustValue(DateConstants.available_shares, holding.getRowCount() > 0 ? holding.getString("enable_amount") : "");
        }
    }
}
