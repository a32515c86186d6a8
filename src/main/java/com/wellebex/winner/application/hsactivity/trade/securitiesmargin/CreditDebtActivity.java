/*
 * Shows the financing account settlement query. sendRequest calls sendCreditAssetQuery tagged
 * "01", and handleResponse lists the rows. It differs from CreditComprehenActivity only in that
 * tag, its menu path and the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 融资账户清算查询
 * 
 */
public class CreditDebtActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		TradeRequestSender.sendCreditAssetQuery(responseHandler,"01");
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		TradePacket packet = new TradePacket(data);
		packet.setErrorNo(errorNo);
		if (packet.getDataset() == null)
			return;
		// Zero or negative row counts clear the adapter, so stale rows from an earlier query do
		// not stay on screen.
		if (packet.getRowCount() <= 0) {
			setAdapter(null);
			StringUtils.showToast(emptyMessage);
			return;
		}
		// Row index 1 is selected before the packet is handed to createAdapter.
		packet.setIndex(1);

		setAdapter(MarketRepository.createAdapter(getApplicationContext(),
				packet));
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		menuPath = "1-21-9-5-6";
		super.onCreateActivity(savedInstanceState);

	}

}
