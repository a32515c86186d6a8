/*
 * Subscription order page that sends its data through the LOF entrust request. createPacket copies
 * exchange type, amount, code, account and balance from the form and adds three fixed values.
 * sendEntrust lets the form react once the packet is sent. handleResponse parses the reply with
 * the same LOF type, shows the outcome, refreshes on success and re-enables submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 认购界面
 * 
 * 
 */
public class RenGouActivity extends ETFMainActivity {
	TradeETFrengouView rengouView;
	@Override
	public final RequestPacket createPacket() {
		/**
		 * 集成LOF认购业务，通过LOF的接口上送数据
		 */
		LofEntrustRequest entrustRequest = new LofEntrustRequest();
		// The form is read at packet-build time, so later edits do not reach an already built
		// packet.
		entrustRequest.setExchangeType(rengouView.getExchangeType());
		entrustRequest.setEntrustAmount(rengouView.getAmount());
		entrustRequest.setStockCode(rengouView.getCode());
		entrustRequest.setStockAccount(rengouView.getAccount());
		entrustRequest.setBalance(rengouView.getBalance());

		// Entrust type "1", flag "N" and mode "0" go out unchanged on every subscription.
		entrustRequest.setEntrustType("1");
		entrustRequest.setFlag("N");
		entrustRequest.setMode("0");
		return entrustRequest;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stock_rengou_activity);
		super.onCreateActivity(paramBundle);
		entrustTitle = "认购";
		autoQuery = false;

		rengouView = (TradeETFrengouView) entrustView;
	}

	@Override
	protected final void sendEntrust(RequestPacket paramTransactionMessage) {
		// afterSubmit runs right after the base sendEntrust returns, not after the server replies.
		super.sendEntrust(paramTransactionMessage);
		rengouView.afterSubmit();
	}

	@Override
	protected final boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		// The reply is read with the same LOF packet type used for the request.
		LofEntrustRequest entrustResult = new LofEntrustRequest(paramMessage.getData());
		String str = null;
		// An empty or "0" error number is success; otherwise the server's error text or the
		// generic failure text is shown.
		if ((StringUtils.isEmpty(entrustResult.getErrorNo()))
				|| ("0".equals(entrustResult.getErrorNo()))) {
			str = "委托提交成功！";
			String entrustNo = getEntrustNo(paramMessage);
			if (!StringUtils.isEmpty(entrustNo)) {
				str = "委托提交成功！ 委托号：" + entrustNo;
			}
			sendRefreshRequest();
			refreshAfterEntrust();
		} else {
			if (!StringUtils.isEmpty(entrustResult.getErrorInfo())) {
				str = entrustResult.getErrorInfo();
			} else {
				str = "委托失败！";
			}
		}
		showMessage(str);
		setSubmitEnabled(true);
		return super.handleResponse(paramMessage);
	}

}
