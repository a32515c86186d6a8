/*
 * Order page for a convention rq, built on a lookup chain. Entering a code of six or more
 * characters queries it (reply 217). A single match stores the stock account, shows name and
 * account, then asks for the rate (9003) and the enable balance (9010). The action mapped to case
 * 2 re-runs those two queries when a code is present. Submission sends a ConventionRqPacket from
 * stockAccount and the form, and a 9014 reply is reported. stockAccount links the steps: only the
 * 217 reply sets it, and all three outgoing packets read it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRateQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRqEnableQuery;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRqPacket;
import com.wellebex.sdk.comm.packet.biz.trade.convention.ConventionRqQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRqEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class ConventionRqActivity extends WinnerTradeEntrustPage {
    /**
     * Parallel to dayValues: the spinner shows dayLabels and each position n is sent as
     * dayValues[n].
     */
    private static String[] dayLabels = {"3天", "7天", "14天", "28天", "182天"};
    private static String[] dayValues = {"3", "7", "14", "28", "182"};
    /**
     * Assigned only in the one-row 217 branch; until then it is null, and the rate, repay and
     * submit packets carry whatever it holds.
     */
    private String stockAccount;

    private void sendRateRequest() {
        ConventionRateQuery query = new ConventionRateQuery();
        // Compact type "1" here, where the rz page asks with "0"; this query also carries code and
        // stock account.
        query.setCompactType("1");
        query.setQueryType("1");
        query.setCode(getEntrustValue(DateConstants.code));
        query.setStockAccount(this.stockAccount);
        // The date spinner value is used as an index: "0" sends dayValues[0] = "3". A value that
        // is not an integer throws NumberFormatException.
        query.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        TradeRequestSender.sendRequest(query, this.responseHandler, false);
    }

    private void sendRepayRequest() {
        ConventionRqEnableQuery query = new ConventionRqEnableQuery();
        query.setCode(getEntrustValue(DateConstants.code));
        query.setStockAccount(this.stockAccount);
        // The type spinner value is sent as it is; only the date value is mapped through
        // dayValues.
        query.setType(getSpinnerValue(DateConstants.type));
        query.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        TradeRequestSender.sendRequest(query, this.responseHandler, false);
    }

    @Override
    protected final TradeEntrustMainView createEntrustView() {
        return new ConventionRqEntrustView(this);
    }

    @Override
    protected final void submitEntrust() {
        ConventionRqPacket packet = new ConventionRqPacket();
        packet.setStockAccount(this.stockAccount);
        packet.setCode(getEntrustValue(DateConstants.code));
        packet.setDays(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
        packet.setType(getSpinnerValue(DateConstants.type));
        packet.setAmount(getEntrustValue(DateConstants.amount));
        // Start and end are the form texts, set to today in onCreateActivity and reached through
        // the date click listeners.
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
        return new ConventionRqQuery();
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, dayLabels);
        arrayAdapter.setDropDownViewResource(17367049);
        getSpinner(DateConstants.date).setAdapter(arrayAdapter);
        // Both dates start as today's date, formatted by StringUtils.formatDate from a fresh
        // Calendar.
        setEntrustValue(DateConstants.start_date, StringUtils.formatDate(Calendar.getInstance()));
        setEntrustValue(DateConstants.end_date, StringUtils.formatDate(Calendar.getInstance()));
        // Each date input gets a listener built with this page.
        getEntrustMainView().getInputView(DateConstants.start_date).setOnClickListener(new ConventionRqStartDateListener(this));
        getEntrustMainView().getInputView(DateConstants.end_date).setOnClickListener(new ConventionRqEndDateListener(this));
    }

    @Override
    protected final void handleResponse(ResponseMessage responseMessage) {
        String rate;
        super.handleResponse(responseMessage);
        // Code lookup reply: the row count decides among one match, none, or several.
        if (responseMessage.getFunctionId() == 217) {
            CodeQueryPacket codeQuery = new CodeQueryPacket(responseMessage.getData());
            if (codeQuery.getDataset() != null) {
                int rowCount = codeQuery.getRowCount();
                if (rowCount >= 0) { // zero rows too, so an unknown code reaches its toast
                    if (rowCount == 1) {
                        this.stockAccount = codeQuery.getStockAccount();
                        setEntrustValue(DateConstants.name, codeQuery.getStockName());
                        // The name is set before this check, so a blank name is shown beside the
                        // toast; the two follow-up queries go out only when both name and account
                        // are non-blank.
                        if (codeQuery.getStockName().trim().length() <= 0 || this.stockAccount.trim().length() <= 0) {
                            StringUtils.showToast("无此证券代码");
                        } else {
                            setEntrustValue(DateConstants.stockaccount, AccountUtils.toDisplayText(this.stockAccount));
                            sendRateRequest();
                            sendRepayRequest();
                        }
                    } else if (codeQuery.getRowCount() <= 0) {
                        StringUtils.showToast("输入的股票代码不存在！");
                    } else {
                        StringUtils.showToast("输入的股票代码不唯一！");
                    }
                }
            }
        } else if (responseMessage.getFunctionId() == 9014) {
            ConventionRqPacket packet = new ConventionRqPacket(responseMessage.getData());
            if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
                StringUtils.showMessage(this, "委托成功，申请编号：" + packet.getSerialNo());
            } else {
                StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
            }
        } else if (responseMessage.getFunctionId() == 9010) {
            // An empty balance leaves enable_row as it was; a non-empty one fills the field and
            // makes the row visible, 0 being View.VISIBLE.
            String enableBalance = new ConventionRqEnableQuery(responseMessage.getData()).getEnableBalance();
            if (!StringUtils.isEmpty(enableBalance)) {
                setEntrustValue(DateConstants.enable_balance, enableBalance);
                getEntrustMainView().findViewWithTag(DateConstants.enable_row.name()).setVisibility(0);
            }
        } else if (responseMessage.getFunctionId() == 9003 && !StringUtils.isEmpty((rate = new ConventionRateQuery(responseMessage.getData()).getRate()))) {
            setEntrustValue(DateConstants.rate, rate);
            getEntrustMainView().findViewWithTag(DateConstants.rate_row.name()).setVisibility(0);
        }
    }

    @Override
    protected final void handleActionSelected(int i) {
        // actions are numbered from 1; the map gives the case for each action
        switch (ConventionRqActionMap.cases[i - 1]) {
            case 1:
                String code = getEntrustValue(DateConstants.code);
                // Null or shorter than six characters sends nothing, so a lookup starts only once
                // six or more characters are entered.
                if (code != null && code.length() >= 6) {
                    TradeRequestSender.queryCode(this.responseHandler, 4, code);
                    return;
                }
                return;
            case 2:
                // Needs a non-empty code; it re-sends rate and balance queries with the stored
                // stockAccount and does not look the code up again.
                if (!StringUtils.isEmpty(getEntrustValue(DateConstants.code))) {
                    sendRateRequest();
                    sendRepayRequest();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
