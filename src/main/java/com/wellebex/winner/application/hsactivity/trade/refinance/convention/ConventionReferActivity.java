/*
 * Order page for a convention refer. The base entrust page builds ConventionReferEntrustView and
 * lists contracts from ConventionContractQuery. Choosing a row copies its contract id and balance
 * into the code and amount fields. Submission sends a ConventionReferPacket with just those two
 * values, and a 9012 reply becomes a success message with the serial number or a failure message
 * with the error text.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionContractQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionReferPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class ConventionReferActivity extends WinnerTradeEntrustPage {
    @Override
    protected final TradeEntrustMainView createEntrustView() {
        return new ConventionReferEntrustView(this);
    }

    @Override
    protected final void submitEntrust() {
        ConventionReferPacket packet = new ConventionReferPacket();
        // Code and amount are sent as the text now in the form, whether prefilled from a row or
        // entered by hand.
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
        // Only 9012 results are shown here (9015 is the exchange page's); an empty or "0" error number counts as success.
        if (responseMessage.getFunctionId() == 9012) {
            // The packet is rebuilt from the reply data to read its error number, serial number
            // and error text.
            ConventionReferPacket packet = new ConventionReferPacket(responseMessage.getData());
            if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
                StringUtils.showMessage(this, "委托成功，申请编号：" + packet.getSerialNo());
            } else {
                StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
            }
        }
    }

    @Override
    protected final void onListItemSelected(String str) {
        // Both values come from getSelectedRecord rather than the passed string: cashcompact_id
        // becomes the code and compact_balance the amount, so the full balance is prefilled.
        setEntrustValue(DateConstants.code, getSelectedRecord().getString("cashcompact_id"));
        setEntrustValue(DateConstants.amount, getSelectedRecord().getString("compact_balance"));
    }
}
