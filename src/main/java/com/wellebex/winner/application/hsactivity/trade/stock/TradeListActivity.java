package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A trade list page whose rows are item views of type T, each with an operate button
 * (getOperateButtonText, getClickListener; the list itself is TradeAbstractListActivity.showData).
 */
public abstract class TradeListActivity<T> extends TradeAbstractListActivity {
	/** The answer to functionId goes to onRecvData, any other answer to onPacketReceived. */
	@Override
	protected void handleResponse(byte[] data, int functionId) {
		if (functionId == this.functionId) {
			onRecvData(data, functionId);
		} else {
			onPacketReceived(data, functionId);
		}
	}

	/** Keeps the list query's answer as tradeData and shows it on the UI thread (TradeListRefreshTask). */
	protected void onRecvData(byte[] data, int functionId) {
		tradeData = new RequestPacket(data);
		runOnUiThread(new TradeListRefreshTask(this));
	}

	/** Declared here so that this package's TradeListRefreshTask can call it. */
	@Override
	protected void showData(RequestPacket data) {
		super.showData(data);
	}

	/** The row view type T of the page's class. */
	protected Class<?> getListItemClass() {
		return (Class<?>) ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	/** The texts of each row's buttons, or null for the one operate button. */
	protected String[] getItemButtons() {
		return null;
	}
}
