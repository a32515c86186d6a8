/*
 * Takes the answer of the shareholder account query (queryAccounts, 407) and hands it to the
 * current trade account. Each answer row yields one exchange type and one stock account. These go
 * into two parallel arrays, which setShareholderAccounts stores before notifying AccountUtils.
 */
package com.wellebex.winner.network;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Stores the answer of the shareholder account query in the current account: exchange types
 * and accounts.
 */
final class AccountQueryHandler extends TradeResponseHandler {
	@Override
	public void handleResponse(Message msg) {
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		RequestPacket answer = new RequestPacket(((ResponseMessage) msg.obj).getData());
		// With no trade account logged in, the parsed answer is dropped.
		if (account == null) return;
		// Row i fills [0][i] and [1][i], the pairing getLinkedAccount and getStockAccountMap rely
		// on.
		CharSequence[][] accounts = new CharSequence[2][answer.getRowCount()];
		for (int i = 0; i < answer.getRowCount(); i++) {
			// setIndex moves the packet to row i, so the getString calls read that row.
			answer.setIndex(i);
			accounts[0][i] = answer.getString("exchange_type");
			accounts[1][i] = answer.getString("stock_account");
		}
		account.setShareholderAccounts(accounts);
	}
}
