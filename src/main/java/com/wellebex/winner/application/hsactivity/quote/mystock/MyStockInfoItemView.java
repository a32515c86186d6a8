/*
 * A list row for one news item on the stock news tab, showing its title and send time. A "new"
 * icon appears above the time when the send date matches today's date.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

/**
 * this view contains multiple seperate views for news items
 */
public class MyStockInfoItemView extends BaseListItemView {
    private TextView titleView;
    private TextView dateView;

    /**
     * Zero means no colour was set, and then the default white title stays.
     */
    private int titleColor;

    public MyStockInfoItemView(Context context) {
        super(context);

        inflate(getContext(), R.layout.message_list_item, this);

        titleView = (TextView) findViewById(R.id.message_content);
        // Default title colour. bindData overrides it only when setTitleColor was given a nonzero
        // colour.
        titleView.setTextColor(Color.WHITE);
        dateView = (TextView) findViewById(R.id.message_date);
    }

    /**
     * The colour is only stored here; it takes effect on the next bindData.
     */
    public final void setTitleColor(int color) {
        titleColor = color;
    }

    @Override
    public final void bindData(RequestPacket source, int pos) {
        super.bindData(source, pos);
        titleView.setText(source.getString("vc_title"));
        String date = source.getString("l_send_time");
        String source_date = source.getString("l_send_date");
        String cur_date = StringUtils.formatDate(Calendar.getInstance());
        // Checks for a missing or short date before taking the first 8 characters, which are
        // compared with today's formatted date.
        if (!StringUtils.isEmpty(source_date) && source_date.length() >= 8) {
            if (source_date.substring(0, 8).equals(cur_date)) {
                dateView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
                        R.drawable.infonew_btn), null, null);
            }
        }
        dateView.setText(StringUtils.formatTime(date));
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
    }
}
