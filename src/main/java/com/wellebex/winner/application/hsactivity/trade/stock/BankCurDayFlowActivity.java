/*
 * Queries the current day's flow records and lists them. onCreateActivity reads the current
 * account's trade type into flowType. sendRequest picks the request packet from flowType and sends
 * today's date from formatDate as both start and end. The answer comes back through
 * handleResponse, which shows an error toast or passes the parsed packet to showData. A progress
 * dialog is shown on send and closed once a ResponseMessage arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 
 * 银证当日流水查询
 */
public class BankCurDayFlowActivity extends
        TradeListActivity<SixInfoViewBsName> {
    private int flowType = 1;

    /**
     * Gives the calendar date of the instant in the GMT+8 zone as year, two-digit month and
     * two-digit day with no separators. A month of 3 and a day of 7 become 03 and 07, while 11 and
     * 25 stay as they are. The year is not padded.
     */
    public static String formatDate(long milliseconds) {
        Date date = new Date(milliseconds);
        StringBuilder tempStringDate = new StringBuilder();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tempStringDate.append(Integer.toString(year));
        if (month > 9) {
            tempStringDate.append(Integer.toString(month));
        } else {
            tempStringDate.append("0").append(month);
        }
        if (day > 9) {
            tempStringDate.append(Integer.toString(day));
        } else {
            tempStringDate.append("0").append(day);
        }
        return tempStringDate.toString();
    }

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        // Only flowType 1, 2 and 3 send a request. The second packet argument, 501 or 1012, is the
        // function id that handleResponse switches on.
        if (flowType == 2) {
            TradePacket request = new TradePacket(111, 1012);
            request.setFieldValue("start_date", formatDate(System.currentTimeMillis()));
            request.setFieldValue("end_date", formatDate(System.currentTimeMillis()));
            TradeRequestSender.send(request, responseHandler, true);
        } else if (flowType == 1) {
            TradePacket request = new TradePacket(103, 501);
            request.setFieldValue("start_date", formatDate(System.currentTimeMillis()));
            request.setFieldValue("end_date", formatDate(System.currentTimeMillis()));
            TradeRequestSender.send(request, responseHandler, true);
        } else if (flowType == 3) {
            TradePacket request = new TradePacket(112, 501);
            request.setFieldValue("start_date", formatDate(System.currentTimeMillis()));
            request.setFieldValue("end_date", formatDate(System.currentTimeMillis()));
            TradeRequestSender.send(request, responseHandler, true);
        }
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle icicle) {
        // Falls back to 1 when there is no current account.
        flowType = 1;
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
            flowType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                    .getTradeType();
        }
        setContentView(R.layout.trade_stocklist_activity);
        super.onCreateActivity(icicle);
        menuPath = "1-21-6-3";
    }

    /** The base hands the answer's bytes and function id; they go on as the message they came in. */
    @Override
    protected final void handleResponse(byte[] data, int functionId) {
        handleResponse(Message.obtain(null, functionId, new ResponseMessage(functionId, 0, 0, "", data)));
    }

    /**
     * Messages wrapped by the overload above always carry error number 0, so from that path the
     * error branch is never taken.
     */
    protected final void handleResponse(Message msg) {
        // Anything whose obj is null or not a ResponseMessage is dropped without closing the
        // progress dialog.
        if (null == msg.obj) {
            return;
        }
        if (!(msg.obj instanceof ResponseMessage)) {
            return;
        }
        dismissProgressDialog();
        ResponseMessage responseMessageInfo = (ResponseMessage) msg.obj;
        if (responseMessageInfo.getErrorNo() != 0) {
            dismissProgressDialog();
            StringUtils.showToast(responseMessageInfo.getErrorInfo());
            return;
        }
        int messageid = responseMessageInfo.getFunctionId();
        byte[] data = responseMessageInfo.getData();
        dismissProgressDialog();
        if (data == null)
            return;
        TradePacket radioBuf = new TradePacket(data);

        // Function ids other than 501 and 1012 are ignored. A packet without a dataset shows
        // nothing and raises no toast.
        switch (messageid) {
        case 501:
        case 1012:
            if (radioBuf.getDataset() != null) {
                showData(radioBuf);
                // An empty result still goes through showData before the toast, so the list is
                // cleared rather than left stale.
                if (radioBuf.getRowCount() <= 0) {
                    StringUtils.showToast("没有流水记录!");
                }
            }
            break;
        }
    }
}
