/*
 * Entrust page for a loan refer. A code change clears the cached rate, fee and refer values and
 * queries the contract; a 9056 reply whose compact id matches the code field refills them and
 * fills the amount only when it is empty. Picking a list item copies its compact_id and
 * compact_amount into the form. submitEntrust sends the form fields, the flag checkbox as "1" or
 * "0", and the cached values; a 9054 reply shows the result.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanContractQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanReferPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.LoanReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class LoanReferActivity extends WinnerTradeEntrustPage {
	/**
	 * These three values are filled only by a matching 9056 reply and reset to "" on each code
	 * change.
	 */
	private String rateValue;
	private String feeValue;
	private String referNo;

	private void resetAndQuery() {
		rateValue = "";
		feeValue = "";
		referNo = "";
		LoanContractQueryPacket request = new LoanContractQueryPacket();
		request.setCompactId(getEntrustValue(DateConstants.code));
		TradeRequestSender.sendRequest(request, responseHandler, false);
	}

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new LoanReferEntrustView(this);
	}

	@Override
	protected final void submitEntrust() {
		LoanReferPacket request = new LoanReferPacket();
		request.setCompactId(getEntrustValue(DateConstants.code));
		request.setAmount(getEntrustValue(DateConstants.amount));
		request.setOppNo(getEntrustValue(DateConstants.oppno));
		// The checkbox is found by the tag that matches flag's name; checked sends "1", unchecked
		// sends "0".
		request.setFlag(((android.widget.CheckBox) getEntrustMainView().findViewWithTag(DateConstants.flag.name())).isChecked() ? "1" : "0");
		request.setRate(feeValue);
		request.setExchangeType(referNo);
		request.setStockCode(rateValue);
		TradeRequestSender.sendRequest(request, responseHandler, false);
	}

	@Override
	protected final String getConfirmMessage() {
		// The cached contract values stay for the entrust sent on confirm (clearing them here left it empty: C3).
		return "\u786E\u8BA4\u8FDB\u884C\u59D4\u6258\uFF1F";
	}

	@Override
	protected final RequestPacket createQueryPacket() {
		return new LoanContractQueryPacket();
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMsg) {
		super.handleResponse(responseMsg);
		if (responseMsg.getFunctionId() == 9054) {
			LoanReferPacket entrustResponse = new LoanReferPacket(responseMsg.getData());
			String errno = entrustResponse.getErrorNo();
			if (StringUtils.isEmpty(errno) || "0".equals(errno)) {
				StringUtils
						.showMessage(this, "\u59D4\u6258\u6210\u529F\uFF0C\u59D4\u6258\u7F16\u53F7\uFF1A"
								+ entrustResponse.getEntrustNo());
			} else {
				StringUtils.showMessage(this, "\u59D4\u6258\u5931\u8D25\u3002" + entrustResponse.getErrorInfo());
			}
		} else if (responseMsg.getFunctionId() == 9056) {
			LoanContractQueryPacket data = new LoanContractQueryPacket(responseMsg.getData());
			// Replies for a compact id other than the one now in the code field are ignored.
			if (data.getCompactId().equals(getEntrustValue(DateConstants.code))) {
				rateValue = data.getStockCode();
				feeValue = data.getCompactRate();
				// An amount already in the field, whether typed or copied from a list item, is
				// kept rather than replaced by the contract amount.
				if (StringUtils.isEmpty(getEntrustValue(DateConstants.amount)))
					setEntrustValue(DateConstants.amount, data.getCompactAmount());
				referNo = data.getExchangeType();
			}
		}

	}

	@Override
	protected final void handleActionSelected(int actionIndex) {
		// Only code changes trigger a contract query; other actions are ignored.
		if (TradeActionType.CODE_CHANGED == actionIndex) {
			resetAndQuery();
		}
	}

	@Override
	protected final void onListItemSelected(String compactID) {
		// The code and amount are read from the selected record itself, not from the compactID
		// argument.
		setEntrustValue(DateConstants.code, getSelectedRecord().getString("compact_id"));
		setEntrustValue(DateConstants.amount, getSelectedRecord().getString("compact_amount"));
	}
}
