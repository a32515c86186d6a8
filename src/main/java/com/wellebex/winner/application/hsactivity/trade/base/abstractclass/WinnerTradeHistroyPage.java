/*
 * Lets the user pick a start and end date and queries trade history for that range. Both date
 * fields open a date picker instead of a keyboard. createRequestPacket runs through the inherited
 * refresh flow, checks the yyyyMMdd values and asks the HistoryHandler for the request.
 * initHandler builds that handler by reflection, and it also supplies the group given to the
 * HistoryAdapter. A page without a matching handler therefore sends nothing and gets a null group.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.handler.HistoryHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.BaseTradeAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.HistoryAdapter;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.quotecell.StringUtils;

import java.lang.reflect.Constructor;
import java.util.Calendar;

public class WinnerTradeHistroyPage extends WinnerTradeTablePage {

    /**
     * Stays null when the page info names no HistoryHandler subtype or its construction throws.
     */
    private HistoryHandler historyHandler;
    /**
     * One listener serves both date fields and the search button.
     */
    private View.OnClickListener l = new HistoryClickListener(this);
    protected EditText start, end;

    // Opens a date picker preset to the field's yyyyMMdd value, or to today if it has none
    void showDatePicker(EditText editText) {
        String text;
        int year;
        int month;
        int day;
        // Only text of exactly eight characters is parsed; the month is made zero-based as
        // Calendar and DatePickerDialog expect, so "03" becomes 2.
        if (editText != null && (text = editText.getText().toString()).length() == 8) {
            month = 0;
            try {
                year = Integer.parseInt(text.substring(0, 4));
                month = Integer.parseInt(text.substring(4, 6)) - 1;
                day = Integer.parseInt(text.substring(6));
            } catch (Exception e) {
                // A failed parse leaves year at 0, which the check below replaces with today's
                // date.
                day = 0;
                year = 0;
            }
        } else {
            day = 0;
            month = 0;
            year = 0;
        }
        if (year == 0) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        new DatePickerDialog(this, new DatePickListener(this, editText), year, month, day).show();
    }

    @Override
    protected BaseTradeAdapter createAdapter() {
        return new HistoryAdapter(this, getGroup());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.winner_trade_histroy_activity;
    }

    @Override
    protected RequestPacket createRequestPacket() {
        // Returning null makes the inherited refresh send nothing and keep the current table.
        if (start == null || end == null) {
            return null;
        }
        String startDate = start.getText().toString();
        String endDate = end.getText().toString();

        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return null;
        }

        // yyyyMMdd values compare correctly as integers because a later date gives a larger
        // number; today is formatted by StringUtils.formatDate for the same comparison.
        int sd = Integer.parseInt(startDate), ed = Integer.parseInt(endDate), today = Integer
                .parseInt(StringUtils.formatDate(Calendar.getInstance()));

        // Three checks each show a toast and send no request: end before start, start after today,
        // end after today.
        if (ed < sd) {
            StringUtils.showToast("截止时间不能早于起始时间！");
            return null;
        }

        if (today < sd) {
            StringUtils.showToast("起始时间不能晚于当前时间！");
            return null;
        }

        if (today < ed) {
            StringUtils.showToast("截止时间不能晚于当前时间！");
            return null;
        }

        // With null this only empties the inherited column id list before the new query's reply
        // fills it again.
        fillTable(null);

        return queryHistory(startDate, endDate);
    }

    @Override
    protected final void initHandler() {
        // The handler class must be assignable to HistoryHandler and have a public constructor
        // taking AbstractTradePage; otherwise historyHandler stays null.
        PageInfo pageInfo = getPageInfo();
        if (pageInfo instanceof ClassPageInfo) {
            Class<HistoryHandler> handlerClass = HistoryHandler.class;
            Class<?> other = ((ClassPageInfo) pageInfo).getHandlerClass();
            if (handlerClass.isAssignableFrom(other)) {
                try {
                    Constructor<?> constructor = other
                            .getConstructor(new Class[] {AbstractTradePage.class});
                    historyHandler = (HistoryHandler) constructor
                            .newInstance(new Object[] {this});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected String getGroup() {
        return historyHandler != null ? historyHandler.getGroup() : null;
    }

    /**
     * Request building is delegated to the handler; null without one, so no query is sent.
     */
    protected RequestPacket queryHistory(String startDate, String endDate) {
        return historyHandler != null ? historyHandler.loadHistroy(startDate, endDate) : null;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // super sets the layout from getLayoutId, so the history layout's date fields and search
        // button exist for the lookups below.
        super.onCreateActivity(savedInstanceState);
        start = (EditText) findViewById(R.id.trade_histroy_start);
        end = (EditText) findViewById(R.id.trade_histroy_end);

        // Input type 0 and no focus keep the soft keyboard away, so a tap reaches only the click
        // listener.
        start.setInputType(0);
        start.setOnClickListener(l);
        start.setFocusable(false);
        end.setInputType(0);
        end.setOnClickListener(l);
        end.setFocusable(false);

        findViewById(R.id.trade_histroy_search).setOnClickListener(l);
        StringUtils.initDateFields(start, end);

    }
}
