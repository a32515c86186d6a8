/*
 * Queries function 705 with money type "0" through sendMoneyQuery tagged "04" and lists the reply.
 * Apart from that tag and the menu path, it follows the same request, empty check and adapter
 * steps as AccountEarnestMoneyQueryActivity.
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
 * 融券账户清算查询
 * 
 */
public class CreditAllStocksActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradePacket oDDRequest = new TradePacket(112, 705);
		oDDRequest.setValue("money_type", "0");
		TradeRequestSender.sendMoneyQuery(oDDRequest, responseHandler,"04");
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		TradePacket packet = new TradePacket(data);
		packet.setErrorNo(errorNo);
		// A reply without a dataset returns early and leaves the current list as it is, unlike an
		// empty dataset below, which clears it.
		if (packet.getDataset() == null) {
			return;
		}
		if (packet.getRowCount() <= 0) {
			setAdapter(null);
			StringUtils.showToast(emptyMessage);
			return;
		}
		// Index 1 is set before the adapter is built, as in the other function 705 screens here;
		// CreditLimitActivity uses 0 instead.
		packet.setIndex(1);

		setAdapter(MarketRepository.createAdapter(getApplicationContext(),
				packet));
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		menuPath = "1-21-9-3-7";
		super.onCreateActivity(savedInstanceState);
	}
}
