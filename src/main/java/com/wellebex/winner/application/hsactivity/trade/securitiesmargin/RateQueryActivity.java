/*
 * Rate list page. onCreateActivity sets function 729, the layout and menuPath before the parent's
 * setup. sendRequest sends a FundRateRequest to responseHandler, and handleResponse turns the raw
 * reply into a list adapter or an empty-list toast.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.common.packet.biz.generic.QueryPacket;
import com.wellebex.sdk.common.packet.biz.trade.FundRateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;

public class RateQueryActivity extends TradeAbstractListActivity {
    @Override
    protected final boolean sendRequest() {
        showProgressDialog();
        TradeRequestSender.sendRequest(new FundRateRequest(), this.responseHandler, true);
        return true;
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        // Set before super.onCreateActivity, so the parent's setup sees 729 and this menuPath.
        this.functionId = 729;
        setContentView(com.wellebex.stockwinner.shybk.R.layout.winner_detail_activity);
        this.menuPath = "1-21-9-5-11";
        super.onCreateActivity(bundle);
    }

    @Override
    protected final void handleResponse(byte[] data, int functionId) {
        QueryPacket queryPacket = new QueryPacket(data);
        // The id passed in is put on the packet before the packet goes to
        // MarketRepository.createAdapter.
        queryPacket.setFunctionId(functionId);
        // A reply without a dataset changes nothing: the old adapter stays and no toast appears.
        if (queryPacket.getDataset() != null) {
            // Zero rows clear the list and show emptyMessage instead of building an adapter.
            if (queryPacket.getRowCount() <= 0) {
                setAdapter((ListAdapter) null);
                StringUtils.showToast(this.emptyMessage);
                return;
            }
            queryPacket.setRowIndex(1);
            setAdapter(MarketRepository.createAdapter(getApplicationContext(), queryPacket));
        }
    }
}
