package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 信用交易当日委托查询
 *
 */
public class CurEntrustActivity extends STTodayEntrustActivity {

    /**
     * Replaces the inherited request with requestTodayEntrusts and keeps the inherited response
     * handling.
     */
    @Override
    protected final boolean sendRequest() {
	showProgressDialog();
	TradeRequestSender.requestTodayEntrusts(responseHandler);
	return true;
    }
}
