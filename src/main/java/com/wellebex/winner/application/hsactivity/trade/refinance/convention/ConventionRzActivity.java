/*
 * Order page for a convention rz. Creation fills the day spinner, sets both dates to today, and at
 * once asks for the enable balance (9011) and the rate (9003). A type change repeats the balance
 * query and a date change repeats the rate query. Submission sends a ConventionRzPacket with term,
 * type, amount, money type and dates, and a 9013 reply is reported. The list comes from
 * ConventionEntrustQuery, and no code or stock account is involved.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionEntrustQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRateQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRzEnableQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRzPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRzEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class ConventionRzActivity extends WinnerTradeEntrustPage {
    /**
     * Parallel to dayValues: position n in the spinner shows dayLabels[n] and sends dayValues[n].
     */
    private static String[] dayLabels = {"3天", "7天", "14天", "28天", "182天"};
    private static String[] dayValues = {"3", "7", "14", "28", "182"};

    /**
     * The balance query depends only on the type spinner, so only a type change needs to re-send
     * it.
     */
    private void sendRzRequest() {
        ConventionRzEnableQuery query = new ConventionRzEnableQuery();
        query.setType(getSpinnerValue(DateConstants.type));
        TradeRequestSender.sendRequest(query, this.responseHandler, false);
    }

    private void sendRateRequest() {
        ConventionRateQuery query = new ConventionRateQuery();
        // Compact type "0", where the rq page asks with "1"; with no code or account sent, the
        // rate depends only on the day term.
        query.setCompactType("0");
        query.setQueryType("1");
        // The spinner value is used as an index: "4" sends dayValues[4] = "182".
        query.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        TradeRequestSender.sendRequest(query, this.responseHandler, false);
    }

    @Override
    protected final TradeEntrustMainView createEntrustView() {
        return new ConventionRzEntrustView(this);
    }

    @Override
    protected final void submitEntrust() {
        ConventionRzPacket packet = new ConventionRzPacket();
        // Same index mapping as the rate query; money type and type are sent as spinner values
        // without mapping.
        packet.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        packet.setType(getSpinnerValue(DateConstants.type));
        packet.setAmount(getEntrustValue(DateConstants.amount));
        packet.setMoneyType(getSpinnerValue(DateConstants.moneytype));
        packet.setStartDate(getEntrustValue(DateConstants.start_date));
        packet.setEndDate(getEntrustValue(DateConstants.end_date));
        TradeRequestSender.sendRequest(packet, this.responseHandler, false);
    }

    @Override
    protected final String getConfirmMessage() {
        return "确认进行委托？";
    }

    @Override
    protected final RequestPacket createQueryPacket() {
        return new ConventionEntrustQuery();
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, dayLabels);
        arrayAdapter.setDropDownViewResource(17367049);
        // The adapter is set before the queries below, because sendRateRequest reads the date
        // spinner.
        getSpinner(DateConstants.date).setAdapter(arrayAdapter);
        setEntrustValue(DateConstants.start_date, StringUtils.formatDate(Calendar.getInstance()));
        setEntrustValue(DateConstants.end_date, StringUtils.formatDate(Calendar.getInstance()));
        getEntrustMainView().getInputView(DateConstants.start_date).setOnClickListener(new ConventionRzStartDateListener(this));
        getEntrustMainView().getInputView(DateConstants.end_date).setOnClickListener(new ConventionRzEndDateListener(this));
        // Both queries go out on creation, so balance and rate appear without user action once
        // their replies reach handleResponse.
        sendRzRequest();
        sendRateRequest();
    }

    @Override
    protected final void handleResponse(ResponseMessage responseMessage) {
        super.handleResponse(responseMessage);
        // Each reply id maps to one outgoing request: 9013 the order, 9011 the balance, 9003 the
        // rate.
        if (responseMessage.getFunctionId() == 9013) {
            ConventionRzPacket packet = new ConventionRzPacket(responseMessage.getData());
            if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
                StringUtils.showMessage(this, "委托成功，申请编号：" + packet.getSerialNo());
            } else {
                StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
            }
        } else if (responseMessage.getFunctionId() == 9011) {
            String enableBalance = new ConventionRzEnableQuery(responseMessage.getData()).getEnableBalance();
            // An empty balance leaves enable_row as it was; otherwise the value is shown and the
            // row made visible.
            if (!StringUtils.isEmpty(enableBalance)) {
                setEntrustValue(DateConstants.enable_balance, enableBalance);
                getEntrustMainView().findViewWithTag(DateConstants.enable_row.name()).setVisibility(0);
            }
        } else if (responseMessage.getFunctionId() == 9003) {
            String rate = new ConventionRateQuery(responseMessage.getData()).getRate();
            // An empty rate is ignored; a non-empty one fills the field and makes rate_row
            // visible.
            if (!StringUtils.isEmpty(rate)) {
                setEntrustValue(DateConstants.rate, rate);
                getEntrustMainView().findViewWithTag(DateConstants.rate_row.name()).setVisibility(0);
            }
        }
    }

    @Override
    protected final void handleActionSelected(int i) {
        // The base class sees each action first; this page then re-sends only the query tied to
        // the input that changed, and ignores other action values.
        super.handleActionSelected(i);
        if (TradeActionType.TYPE_CHANGED == i) {
            sendRzRequest();
        } else if (TradeActionType.DATE_CHANGED == i) {
            sendRateRequest();
        }
    }
}
