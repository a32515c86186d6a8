/*
 * Lists the current day's contracts. sendRequest sends function 28501 with the begin and end dates
 * both set to today in UTC+8. onCreateActivity sets the same function id, the layout and menuPath
 * before the parent's setup.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TodayContractQueryActivity extends TradeAbstractListActivity {
    // formats the given time as yyyyMMdd in UTC+8
    private static String formatDate(long millis) {
        Date date = new Date(millis);
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        instance.setTime(date);
        // Calendar field 2 is MONTH, counted from 0, hence the + 1; field 5 is DAY_OF_MONTH and
        // field 1 is YEAR.
        int month = instance.get(2) + 1;
        int day = instance.get(5);
        // A month or day under 10 gets a leading zero, so month 3 and day 7 become "03" and "07".
        // The year is appended as a plain number.
        return new StringBuilder().append(instance.get(1)).append(month > 9 ? Integer.toString(month) : "0" + month).append(day > 9 ? Integer.toString(day) : "0" + day).toString();
    }

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        QueryPacket queryPacket = new QueryPacket(112, 28501);
        queryPacket.setParameter("query_type", "");
        // Each date reads the clock on its own, and both are formatted in UTC+8, so the range
        // covers a single day.
        queryPacket.setParameter("begin_date", formatDate(System.currentTimeMillis()));
        queryPacket.setParameter("end_date", formatDate(System.currentTimeMillis()));
        TradeRequestSender.sendRequest(queryPacket, this.responseHandler, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        this.functionId = 28501;
        setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stocklist_activity);
        this.menuPath = "1-21-9-5-14";
        super.onCreateActivity(bundle);
    }
}
