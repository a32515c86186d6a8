/*
 * Money-fund purchase order page built on ETFMainActivity. createPacket copies exchange type,
 * code, amount and balance from the form into an EtfMoneyPurchasePacket. handleResponse shows
 * success or the server's error, refreshes money and the form on success, and re-enables
 * submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfMoneyPurchasePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.ETFMoneyshengouView;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 货币基金申购界面
 * 
 * 
 */
public class MoneyShenGouActivity extends ETFMainActivity {
	ETFMoneyshengouView moneyShengouView;

	@Override
    public final RequestPacket createPacket() {
		EtfMoneyPurchasePacket entrustRequest = new EtfMoneyPurchasePacket();
		entrustRequest.setExchangeType(moneyShengouView.getExchangeType());
		entrustRequest.setCode(moneyShengouView.getCode());
		entrustRequest.setAmount(moneyShengouView.getAmount());
		// Unlike the other order pages, no account and no business type are set here.
		entrustRequest.setBalance(moneyShengouView.getBalance());
		return entrustRequest;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		setContentView(R.layout.trade_stock_money_shengou_activity);
		super.onCreateActivity(paramBundle);
		entrustTitle = "申购";
		autoQuery = false;

		// createPacket depends on this cast, so the layout's entrust_view must be an
		// ETFMoneyshengouView.
		moneyShengouView = (ETFMoneyshengouView) entrustView;
	}

	@Override
	protected final boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		EtfMoneyPurchasePacket entrustResult = new EtfMoneyPurchasePacket(paramMessage.getData());
		String str = null;
		// An empty or "0" error number counts as success. Otherwise the message falls back from
		// the server's error text to the generic failure text.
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
