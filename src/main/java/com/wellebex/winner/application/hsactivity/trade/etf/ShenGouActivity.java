/*
 * Purchase order page built on ETFMainActivity. createPacket copies exchange type, code, amount,
 * account and balance from the form into an EtfPurchasePacket. handleResponse parses the reply as
 * the same type and shows success, with the entrust number when one is returned, or the error. It
 * then refreshes money and the form on success and re-enables submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfPurchasePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshengouView;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 申购界面
 * 
 * 
 */
public class ShenGouActivity extends ETFMainActivity {
	TradeETFshengouView shengouView;

	@Override
	public final RequestPacket createPacket() {
		EtfPurchasePacket entrustRequest = new EtfPurchasePacket();
		entrustRequest.setExchangeType(shengouView.getExchangeType());
		entrustRequest.setCode(shengouView.getCode());
		// Values are taken from the form when the packet is built, with no business type added.
		entrustRequest.setAmount(shengouView.getAmount());
		entrustRequest.setAccount(shengouView.getAccount());
		entrustRequest.setBalance(shengouView.getBalance());
		return entrustRequest;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stock_shengou_activity);
		super.onCreateActivity(paramBundle);
		entrustTitle = "申购";
		autoQuery = false;

		// createPacket relies on this cast, so entrust_view must be a TradeETFshengouView.
		shengouView = (TradeETFshengouView) entrustView;
	}

	@Override
	protected final boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		EtfPurchasePacket entrustResult = new EtfPurchasePacket(paramMessage.getData());
		String str = null;
		// An empty or "0" error number counts as success; otherwise the server's error text or the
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
