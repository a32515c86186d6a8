/*
 * Early-return entrust page for a loan contract. A code change clears four cached contract values
 * and queries the contract; a 9056 reply whose compact id matches the code field refills them.
 * submitEntrust sends those cached values along with the code, date and reason fields, and a 9053
 * reply shows success or the error text. The date field starts at today and hands its clicks to
 * AheadReturnClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanAheadReturnPacket;
import com.wellebex.sdk.comm.packet.base.trade.loan.LoanContractQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.LoanAheadReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class LoanAheadReturnActivity extends WinnerTradeEntrustPage {

	/**
	 * These four values are filled only by a matching 9056 reply and reset to "" on each code
	 * change, so submitting before the reply arrives sends empty strings.
	 */
	private String baseAmount;
	private String penaltyRate;
	private String returnDate;
	private String compactId;

	private void resetAndQuery() {
		// Clearing before the query keeps a previous contract's values from being sent with a new
		// code.
		baseAmount = "";
		penaltyRate = "";
		returnDate = "";
		compactId = "";
		LoanContractQueryPacket request = new LoanContractQueryPacket();
		request.setCompactId(getEntrustValue(DateConstants.code));
		TradeRequestSender.sendRequest(request, responseHandler, false);
	}

	@Override
	protected final String getKeyFieldName() {
		return "compact_id";
	}

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new LoanAheadReturnEntrustView(this);
	}

	@Override
	protected final void submitEntrust() {
		LoanAheadReturnPacket request = new LoanAheadReturnPacket();
		request.setCompactId(getEntrustValue(DateConstants.code));
		request.setReturnDate(getEntrustValue(DateConstants.date));
		request.setReason(getSpinnerValue(DateConstants.reason));
		request.setStockCode(baseAmount);
		request.setRate(penaltyRate);
		request.setExchangeType(compactId);
		request.setAmount(returnDate);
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
	protected final void onListItemSelected(String compactID) {
		// The picked contract's key fills 合约编号, which queries the contract's values.
		setEntrustValue(DateConstants.code, compactID);
	}

	@Override
	public final void onCreateActivity(Bundle bundle) {
		super.onCreateActivity(bundle);
		// Defaults the return date to today's date.
		setEntrustValue(DateConstants.date, StringUtils.formatDate(Calendar.getInstance()));
		getEntrustMainView().getInputView(DateConstants.date).setOnClickListener(new AheadReturnClickListener(this));
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMsg) {
		super.handleResponse(responseMsg);
		if (responseMsg.getFunctionId() == 9053) {
			LoanAheadReturnPacket entrustResponse = new LoanAheadReturnPacket(responseMsg.getData());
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
			// A reply for a contract no longer in the code field is ignored, so a late answer for
			// an earlier code cannot overwrite the current values.
			if (data.getCompactId().equals(getEntrustValue(DateConstants.code))) {
				baseAmount = data.getStockCode();
				penaltyRate = data.getCompactRate();
				returnDate = data.getCompactAmount();
				compactId = data.getExchangeType();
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

}
