package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.message.event.ResponseMessage;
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

/**
 * Contract values from query 9056 are cached and sent with the typed amount, opp number and flag.
 */
public class LoanReferActivity extends WinnerTradeEntrustPage {
	private String rateValue;
	private String feeValue;
	private String referNo;

	/**
	 * Clears the cached contract values, then queries the contract for the current code field.
	 */
	private void resetAndQuery() {
		rateValue = "";
		feeValue = "";
		referNo = "";
		LoanContractQueryPacket request = new LoanContractQueryPacket();
		request.setCompactId(getFieldText(DateConstants.code));
		TradeRequestSender.sendRequest(request, requestHandler, false);
	}

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new LoanReferEntrustView(this);
	}

	@Override
	protected final void sendEntrustRequest() {
		LoanReferPacket request = new LoanReferPacket();
		request.setCompactId(getFieldText(DateConstants.code));
		request.setAmount(getFieldText(DateConstants.amount));
		request.setOppNo(getFieldText(DateConstants.oppno));
		// Checked sends flag "1", unchecked sends "0".
		request.setFlag(getCheckBox(DateConstants.flag).isChecked() ? "1" : "0");
		request.setRate(feeValue);
		request.setExchangeType(referNo);
		request.setStockCode(rateValue);
		TradeRequestSender.sendRequest(request, requestHandler, false);
	}

	@Override
	protected final String getConfirmMessage() {
		// Side effect: showing the confirmation clears the cached values and queries the contract
		// again.
		resetAndQuery();
		return "\u786E\u8BA4\u8FDB\u884C\u59D4\u6258\uFF1F";
	}

	@Override
	protected final RequestPacket createRequestPacket() {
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
						.showDialog(this, "\u59D4\u6258\u6210\u529F\uFF0C\u59D4\u6258\u7F16\u53F7\uFF1A"
								+ entrustResponse.getEntrustNo());
			} else {
				StringUtils.showDialog(this, "\u59D4\u6258\u5931\u8D25\u3002" + entrustResponse.getErrorInfo());
			}
		} else if (responseMsg.getFunctionId() == 9056) {
			LoanContractQueryPacket data = new LoanContractQueryPacket(responseMsg.getData());
			// Replies for another compact id are ignored, so an answer for an earlier code cannot
			// fill in values for the current one.
			if (data.getCompactId().equals(getFieldText(DateConstants.code))) {
				rateValue = data.getStockCode();
				feeValue = data.getCompactRate();
				// The amount is filled from the contract only when the field is empty, so a typed
				// amount is kept.
				if (StringUtils.isEmpty(getFieldText(DateConstants.amount)))
					setFieldText(DateConstants.amount, data.getCompactAmount());
				referNo = data.getExchangeType();
			}
		}

	}

	@Override
	protected final void handleActionSelected(int actionIndex) {
		// Only a code change triggers a new contract query.
		if (TradeActionType.CODE_CHANGED == actionIndex) {
			resetAndQuery();
		}
	}

	@Override
	protected final void fillCompactFields(String compactID) {
		// Both values come from the selected row, so code and amount always describe the same
		// contract.
		setFieldText(DateConstants.code, getSelectedPacket().getString("compact_id"));
		setFieldText(DateConstants.amount, getSelectedPacket().getString("compact_amount"));
	}
}
