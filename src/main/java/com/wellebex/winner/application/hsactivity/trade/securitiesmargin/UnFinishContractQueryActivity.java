/*
 * Contract list page whose kind comes from the "query_type" intent extra. onCreateActivity reads
 * it before the parent's setup, then shows or hides the date panel. sendRequest sends function
 * 28501 with that type and, in the history case, the dates from the date views.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class UnFinishContractQueryActivity extends TradeWithDateActivity {
    /**
     * The type sent when the intent carries no query_type extra.
     */
    protected String queryType = "0";
    /**
     * Title string resource; it is switched only for type "1".
     */
    protected int titleResId = com.wellebex.stockwinner.shybk.R.string.rr_wljhy;

    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        QueryPacket queryPacket = new QueryPacket(112, 28501);
        queryPacket.setParameter("query_type", this.queryType);
        // Dates are sent only for type "1" with margin_finish_contract_ishistory on. onCreateActivity
        // shows the date panel under the same rule, so keep the two conditions in step.
        if ("1".equals(this.queryType) && WinnerApplication.getInstance().getConfig().getBoolean("margin_finish_contract_ishistory")) {
            queryPacket.setParameter("begin_date", this.startDateView.getText().toString());
            queryPacket.setParameter("end_date", this.endDateView.getText().toString());
        }
        TradeRequestSender.sendRequest(queryPacket, this.responseHandler, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        String stringExtra = getIntent().getStringExtra("query_type");
        // A null or empty extra keeps "0". Any other value is sent as given, and only "1" changes
        // the title.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.queryType = stringExtra;
            if (this.queryType.equals("1")) {
                this.titleResId = com.wellebex.stockwinner.shybk.R.string.rr_yljhy;
            }
        }
        this.functionId = 28501;
        super.onCreateActivity(bundle);
        // The panel is visible (0) only for type "1" with history on; otherwise it is gone (8).
        if (this.queryType.equals("1") && WinnerApplication.getInstance().getConfig().getBoolean("margin_finish_contract_ishistory")) {
            this.dateLayout.setVisibility(0);
        } else {
            this.dateLayout.setVisibility(8);
        }
    }

    @Override
    public final CharSequence getPageTitle() {
        return getResources().getString(this.titleResId);
    }
}
