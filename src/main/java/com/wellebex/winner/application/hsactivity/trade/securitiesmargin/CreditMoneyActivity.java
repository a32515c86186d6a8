/*
 * Shows the client's credit funds. sendRequest sends function 705 with money type 0 directly
 * through send, not through sendMoneyQuery as AccountEarnestMoneyQueryActivity does.
 * handleResponse turns the reply into a list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 我的信用资金
 * 
 */
public class CreditMoneyActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeResponseHandler handler = responseHandler;
		TradePacket oDDRequest = new TradePacket(112, 705);
		oDDRequest.setValue("money_type", Integer.toString(0));

		TradeRequestSender.send(oDDRequest, handler, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		TradePacket packet = new TradePacket(data);
		packet.setErrorNo(errorNo);

		// No dataset means there is nothing to show, so the method returns and leaves the list
		// unchanged.
		if (packet.getDataset() == null) {
			return;
		}
		// An empty dataset clears the list and shows emptyMessage.
		if (packet.getRowCount() <= 0) {
			setAdapter(null);
			StringUtils.showToast(emptyMessage);
			return;
		}
		// Index 1 is set before createAdapter reads the packet.
		packet.setIndex(1);

		setAdapter(MarketRepository.createAdapter(getApplicationContext(), packet));
	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		menuPath = "1-21-9-5-9";
		super.onCreateActivity(savedInstanceState);
	}
}
