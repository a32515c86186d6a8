/*
 * Copies the etcconvention_rights value of a rights answer into the extension map of the current
 * trade account, where other code can read it from the session. The response is parsed without
 * checking its function id, and no progress dialog or screen field is touched.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * The e-contract rights probe (28594) of the fund screens: keeps the client's
 * etcconvention_rights in the session.
 */
final class EtcRightsQueryListener extends TradeResponseHandler {
	private final AbstractFundActivity activity;

	EtcRightsQueryListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Message msg) {
		DataPacket answer = new DataPacket(((ResponseMessage) msg.obj).getData());
		WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension()
				.put("etcconvention_rights", answer.getString("etcconvention_rights"));
	}
}
