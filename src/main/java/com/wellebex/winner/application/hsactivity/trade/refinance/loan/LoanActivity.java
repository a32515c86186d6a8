/*
 * Entrust page for a loan with a chosen term. A code change clears securityCode and, for codes of
 * six or more characters, queries the code; a 217 reply with exactly one row stores the exchange
 * type, shows the name, and requests both the rate and the enable amount. Replies 9003 and 9050
 * fill those fields, and 9051 reports the entrust result. submitEntrust refuses to run until
 * securityCode has been set by such a reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.finance.EntrustQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanEnableAmountPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanEntrustPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanRateQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.LoanTradeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

public class LoanActivity extends WinnerTradeEntrustPage {

	/**
	 * Holds the exchange type from the last single-row code reply; null means no code has resolved
	 * since the last change.
	 */
	private String securityCode;
	/**
	 * Shown in the term spinner; its positions must line up with dayValues.
	 */
	private static String[] displayDayLabels = { "3\u5929", "7\u5929", "14\u5929",
			"28\u5929", "182\u5929" };
	/**
	 * Indexed by the term spinner's value parsed as an int, so both arrays need the same length
	 * and order; a value of "2" picks "14".
	 */
	private static String[] dayValues = { "3", "7", "14", "28", "182" };

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new LoanTradeEntrustView(this);
	}

	@Override
	protected final void submitEntrust() {
		// Guards against sending with an unresolved or stale code, since every code change resets
		// securityCode to null.
		if (securityCode == null) {
			StringUtils.showToast("\u65E0\u6B64\u8BC1\u5238\u4EE3\u7801");
			return;
		}
		LoanEntrustPacket entrustRequest = new LoanEntrustPacket();
		entrustRequest.setStockCode(getEntrustValue(DateConstants.code));
		entrustRequest.setRate(getEntrustValue(DateConstants.rate));
		entrustRequest.setAmount(getEntrustValue(DateConstants.amount));
		entrustRequest.setStockAccount(AccountUtils
				.getStockAccounts(securityCode).get(0));
		entrustRequest.setExchangeType(securityCode);

		// The entrust number is only attached when the type spinner's value is "1".
		if (getSpinnerValue(DateConstants.type).equals("1")) {
			entrustRequest.setEntrustNo(getEntrustValue(DateConstants.entrustno));
		}
		// The term is taken from the spinner position, not from the label text.
		entrustRequest.setTerm(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
		TradeRequestSender.sendRequest(entrustRequest, responseHandler,
				false);
	}

	@Override
	protected final String getConfirmMessage() {
		return "\u786E\u8BA4\u8FDB\u884C\u59D4\u6258\uFF1F";
	}

	@Override
	protected final RequestPacket createQueryPacket() {
		return new EntrustQueryPacket();
	}

	@Override
	public final void onCreateActivity(Bundle bundle) {
		super.onCreateActivity(bundle);
		// The adapter is built from displayDayLabels, so spinner position n maps to dayValues[n].
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, displayDayLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getSpinner(DateConstants.date).setAdapter(adapter);
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMsg) {
		// The superclass handles the reply first; the branches below add page-specific handling by
		// function id.
		super.handleResponse(responseMsg);
		if (responseMsg.getFunctionId() == 217) {
			CodeQueryPacket stockResponse = new CodeQueryPacket(responseMsg
					.getData());
			// A null data set changes nothing and shows nothing.
			if (stockResponse.getDataset() != null) {
				int n = stockResponse.getRowCount();
				if (n >= 0) { // zero rows too, so an unknown code reaches its toast
					// Only an exact match resolves the code; zero or several rows end in one of
					// the toasts below.
					if (n == 1) {
						securityCode = stockResponse.getExchangeType();
						setEntrustValue(DateConstants.name, stockResponse.getStockName());
						// Both the name and the exchange type must be non-blank before the rate
						// and amount are requested; otherwise the code is reported as unknown.
						if (stockResponse.getStockName().trim().length() > 0
								&& securityCode.trim().length() > 0) {
							LoanRateQueryPacket rateRequest = new LoanRateQueryPacket();
							rateRequest.setQueryKind("1");
							rateRequest.setQueryMode("2");
							// The rate query uses the term selected at the time the code resolves;
							// a later term change does not re-query it.
							rateRequest
									.setTerm(dayValues[Integer.parseInt(getSpinnerValue(DateConstants.date))]);
							rateRequest.setCode(getEntrustValue(DateConstants.code));
							TradeRequestSender.sendRequest(rateRequest,
									responseHandler, false);
							LoanEnableAmountPacket amountRequest = new LoanEnableAmountPacket();
							amountRequest.setCode(getEntrustValue(DateConstants.code));
							amountRequest.setExchangeType(securityCode);
							// The first stock account for this exchange type is used here, the
							// same choice submitEntrust makes.
							amountRequest.setStockAccount(AccountUtils
									.getStockAccounts(securityCode).get(0));
							TradeRequestSender.sendRequest(amountRequest,
									responseHandler, false);
						} else {
							StringUtils.showToast("\u65E0\u6B64\u8BC1\u5238\u4EE3\u7801");
						}
					} else {
						// Zero rows and several rows give different toasts.
						if (stockResponse.getRowCount() <= 0) {
							StringUtils
									.showToast("\u8F93\u5165\u7684\u80A1\u7968\u4EE3\u7801\u4E0D\u5B58\u5728\uFF01");
						} else {
							StringUtils
									.showToast("\u8F93\u5165\u7684\u80A1\u7968\u4EE3\u7801\u4E0D\u552F\u4E00\uFF01");
						}
					}
				}
			}
		} else if (responseMsg.getFunctionId() == 9051) {
			LoanEntrustPacket entrustResponse = new LoanEntrustPacket(
					responseMsg.getData());
			String errno = entrustResponse.getErrorNo();
			// An empty or "0" error number counts as success.
			if (StringUtils.isEmpty(errno) || "0".equals(errno)) {
				StringUtils
						.showMessage(this, "\u59D4\u6258\u6210\u529F\uFF0C\u59D4\u6258\u7F16\u53F7\uFF1A"
								+ entrustResponse.getEntrustNo());
			} else {
				StringUtils.showMessage(this, "\u59D4\u6258\u5931\u8D25\u3002" + entrustResponse.getErrorInfo());
			}
		} else if (responseMsg.getFunctionId() == 9003) {
			LoanRateQueryPacket rateResponse = new LoanRateQueryPacket(
					responseMsg.getData());
			setEntrustValue(DateConstants.rate, rateResponse.getRate());
		} else if (responseMsg.getFunctionId() == 9050) {
			LoanEnableAmountPacket amountResponse = new LoanEnableAmountPacket(
					responseMsg.getData());
			setEntrustValue(DateConstants.enableamount, StringUtils.formatDecimal(
					amountResponse.getEnableAmount(), 0));
			// 0 is View.VISIBLE, so the row tagged enable_row is revealed once an amount has
			// arrived.
			getEntrustMainView().findViewWithTag(DateConstants.enable_row.name()).setVisibility(0);
		}
	}

	@Override
	protected final void handleActionSelected(int actionIndex) {
		// actionIndex (TradeActionType, from 0) indexes LoanFieldSwitchMap.cases directly.
		switch (LoanFieldSwitchMap.cases[actionIndex]) {
		case 1:
			// Clearing securityCode here, before the length check, means a short code also blocks
			// submitting until a full code resolves.
			String code = getEntrustValue(DateConstants.code);
			securityCode = null;
			if (code != null && code.length() >= 6) {
				TradeRequestSender.queryCode(responseHandler,
						4, code);
			}
			break;
		}
	}

}
