/*
 * Order page for a convention exchange. The base entrust page builds the form from
 * ConventionExchangeEntrustView and lists contracts from ConventionContractQuery. The string
 * handed over for a picked list item fills the code field. Submitting sends a
 * ConventionExchangePacket with code, amount, day term and type. onCreateActivity fills the day
 * spinner after the base setup, and a 9015 reply is shown as a success message with the serial
 * number or a failure message with the error text.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionContractQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionExchangePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionExchangeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class ConventionExchangeActivity extends WinnerTradeEntrustPage {
    /**
     * Parallel to dayValues: spinner position n shows dayLabels[n] and sends dayValues[n], so the
     * two arrays must keep the same length and order.
     */
    private static String[] dayLabels = {"3天", "7天", "14天", "28天", "182天"};
    private static String[] dayValues = {"3", "7", "14", "28", "182"};

    @Override
    protected final String getKeyFieldName() {
        // precompact_id is the record field this page hands to the base page as its key field
        // name.
        return "precompact_id";
    }

    @Override
    protected final TradeEntrustMainView createEntrustView() {
        return new ConventionExchangeEntrustView(this);
    }

    @Override
    protected final void submitEntrust() {
        ConventionExchangePacket packet = new ConventionExchangePacket();
        packet.setCode(getEntrustValue(DateConstants.code));
        packet.setAmount(getEntrustValue(DateConstants.amount));
        // The date spinner value is used as an index into dayValues: a value of "2" sends
        // dayValues[2] = "14". A value that is not an integer throws NumberFormatException before
        // anything is sent.
        packet.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        packet.setType(getSpinnerValue(DateConstants.type));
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
    protected final void onListItemSelected(String str) {
        // The picked contract's key fills 合约编号.
        setEntrustValue(DateConstants.code, str);
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, dayLabels);
        arrayAdapter.setDropDownViewResource(17367049);
        // Runs after super.onCreateActivity, so the label adapter is attached only once the base
        // page setup has finished.
        getSpinner(DateConstants.date).setAdapter(arrayAdapter);
    }

    @Override
    protected final void handleResponse(ResponseMessage responseMessage) {
        // Base handling runs first for every reply; this page only adds a message for function
        // 9015, whose packet is rebuilt from the reply data.
        super.handleResponse(responseMessage);
        if (responseMessage.getFunctionId() == 9015) {
            ConventionExchangePacket packet = new ConventionExchangePacket(responseMessage.getData());
            if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
                StringUtils.showMessage(this, "委托成功，申请编号：" + packet.getSerialNo());
            } else {
                StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
            }
        }
    }
}
