/*
 * Order page for a convention return. The base entrust page builds ConventionReturnEntrustView and
 * lists contracts via ConventionContractQuery. Selecting a row fills code and amount from that
 * record. Submission sends a ConventionReturnPacket with those two values, and only a 9016 reply
 * gets a success or failure message after base handling.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionContractQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionReturnPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class ConventionReturnActivity extends WinnerTradeEntrustPage {
    @Override
    protected final TradeEntrustMainView createEntrustView() {
        return new ConventionReturnEntrustView(this);
    }

    @Override
    protected final void submitEntrust() {
        ConventionReturnPacket packet = new ConventionReturnPacket();
        // Sent as the form text now shown, whether filled from a picked row or typed.
        packet.setCode(getEntrustValue(DateConstants.code));
        packet.setAmount(getEntrustValue(DateConstants.amount));
        TradeRequestSender.sendRequest(packet, this.responseHandler, false);
    }

    @Override
    protected final String getConfirmMessage() {
        return "确认进行委托？";
    }

    @Override
    protected final RequestPacket createQueryPacket() {
        return new ConventionContractQuery();
    }

    @Override
    protected final void handleResponse(ResponseMessage responseMessage) {
        super.handleResponse(responseMessage);
        // Other function ids pass through with only the base handling; an empty or "0" error
        // number counts as success.
        if (responseMessage.getFunctionId() == 9016) {
            ConventionReturnPacket packet = new ConventionReturnPacket(responseMessage.getData());
            if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
                StringUtils.showMessage(this, "委托成功，申请编号：" + packet.getSerialNo());
            } else {
                StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
            }
        }
    }

    @Override
    protected final void onListItemSelected(String str) {
        // Unlike the refer page, the code comes from compact_id, not cashcompact_id;
        // compact_balance still fills the amount.
        setEntrustValue(DateConstants.code, getSelectedRecord().getString("compact_id"));
        setEntrustValue(DateConstants.amount, getSelectedRecord().getString("compact_balance"));
    }
}
