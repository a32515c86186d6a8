/*
 * Shows credit funds and limits. sendRequest sends function 28325 with money_type_key "0".
 * handleResponse keeps the parsed reply in resultPacket and builds the list adapter from it.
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
 * 信用资金及额度
 * 
 */
public class CreditLimitActivity extends TradeAbstractListActivity {
	/**
	 * Last parsed reply, replaced on each response.
	 */
	private TradePacket resultPacket;

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		TradeResponseHandler handler = responseHandler;
		TradePacket oDDRequest = new TradePacket(112, 28325);
		oDDRequest.setValue("money_type_key", "0");

		TradeRequestSender.send(oDDRequest, handler, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		resultPacket = new TradePacket(data);
		resultPacket.setErrorNo(errorNo);

		// With no rows, only emptyMessage is shown; unlike the other list screens here, the
		// adapter is not cleared, so earlier rows stay.
		if (resultPacket == null || resultPacket.getRowCount() <= 0) {
			StringUtils.showToast(emptyMessage);
		} else {
			// Row index 0 is selected here, where the function 705 screens use 1.
			resultPacket.setIndex(0);
			setAdapter(MarketRepository.createAdapter(getApplicationContext(), resultPacket));
		}

	}

	/* 初始化Activity内容 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		functionId = 28325;
		setContentView(R.layout.margin_credit_linit__activity);
		menuPath = "1-21-9-5-8";
		// The base setup sends the query; a second sendRequest() here asked twice.
		super.onCreateActivity(savedInstanceState);
	}
}
