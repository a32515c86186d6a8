/*
 * Shows the account deposit query as a list. sendRequest builds a function 705 packet with money
 * type 0 and passes it to sendMoneyQuery with the tag "02". handleResponse turns the reply bytes
 * into a list adapter. onCreateActivity sets the function id, layout and menu path before the base
 * setup runs.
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
 * 帐户保证金查询
 * 
 */

public class AccountEarnestMoneyQueryActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradePacket oDDRequest = new TradePacket(112, 705);
		oDDRequest.setValue("money_type", Integer.toString(0));

		TradeRequestSender.sendMoneyQuery(oDDRequest, responseHandler,"02");
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		TradePacket packet = new TradePacket(data);
		packet.setErrorNo(errorNo);
		if (packet.getDataset() == null) {
			return;
		}
		// Zero or negative row counts clear the adapter and show emptyMessage, so rows from an
		// earlier query do not stay on screen.
		if (packet.getRowCount() <= 0) {
			setAdapter(null);
			StringUtils.showToast(emptyMessage);
			return;
		}
		// Row index 1 is selected before the adapter is built.
		packet.setIndex(1);

		setAdapter(MarketRepository.createAdapter(getApplicationContext(), packet));
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		menuPath = "1-21-9-5-7";

		super.onCreateActivity(savedInstanceState);
	}

}
