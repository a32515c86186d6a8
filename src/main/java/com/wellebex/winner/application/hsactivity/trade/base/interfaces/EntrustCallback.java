package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * What an EntrustBusiness does for its entrust page: the form, the list query beside it, the
 * confirmation text and the submit, and the answers.
 */
public interface EntrustCallback {
	TradeEntrustMainView onCreateEntrustMain();

	void onEntrustViewAction(int action);

	RequestPacket onListQuery();

	String getListParam();

	boolean checkEtcContract();

	String getEntrustConfirmMsg();

	void onSubmit();

	void handleEvent(ResponseMessage response);
}
