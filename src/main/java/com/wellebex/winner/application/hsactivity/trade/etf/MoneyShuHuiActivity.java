/*
 * Money-fund redemption order page. It inherits ShuHuiActivity's layout, form binding and
 * shuhuiView, and replaces only the packet type. createPacket fills an EtfMoneyRedeemPacket with
 * exchange type, code, amount and account. handleResponse parses the reply as the same type, shows
 * the outcome, refreshes on success and re-enables submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfMoneyRedeemPacket;
import com.wellebex.winner.quotecell.StringUtils;

public class MoneyShuHuiActivity extends ShuHuiActivity {

	@Override
	public final RequestPacket createPacket() {
		EtfMoneyRedeemPacket entrustRequest = new EtfMoneyRedeemPacket();
		// shuhuiView is set by the inherited onCreateActivity before any submit can reach this
		// method.
		entrustRequest.setExchangeType(shuhuiView.getExchangeType());
		entrustRequest.setCode(shuhuiView.getCode());
		entrustRequest.setAmount(shuhuiView.getAmount());
		entrustRequest.setAccount(shuhuiView.getAccount());
		return entrustRequest;
	}

	@Override
	protected final boolean handleResponse(ResponseMessage paramMessage) {
		dismissProgressDialog();
		EtfMoneyRedeemPacket entrustResult = new EtfMoneyRedeemPacket(paramMessage.getData());
		String str = null;
		// An empty or "0" error number means success; the error text, or the generic failure text,
		// is shown otherwise.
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
