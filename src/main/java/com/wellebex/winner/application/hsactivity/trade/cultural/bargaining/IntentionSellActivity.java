/*
 * Sell entrust screen on the protocol layout that submits orders with entrust property HS0.
 * submitOrder asks for the sellable amount through entrustHandler, whose success replies reach
 * handleResponse and fill the available-amount field. submitEntrust validates the form and sends a
 * ProtocolEntrustPacket, and the result alert's button calls queryEntrustStatus. getPriceWarning
 * checks a price against the limits in priceInfo.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.protocol.ProtocolQuoteQueryPacket;
import com.wellebex.sdk.comm.packet.biz.trade.query.SellableAmountQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * 意向申报卖出
 */
public class IntentionSellActivity extends SellEntrustProtocolActivity {

	/**
	 * Passes return-code-0 replies to this activity's handleResponse; submitOrder sends through
	 * it rather than responseHandler.
	 */
	protected TradeResponseHandler entrustHandler = new IntentionSellHandler(this);

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		int sellLayout = R.layout.trade_protocol_buystock_activity;
		setContentView(sellLayout);
		// Base setup runs after the layout is set and before entrustView is touched; direction 1
		// with the label 卖出 is applied before the field labels.
		super.onCreateActivity(savedInstanceState);
		setTradeDirection(1, "卖出");
		entrustView.setCodeLabel("股份代码");
		entrustView.setNameLabel("股份名称");
		entrustView.setPriceLabel("委托价格");
		entrustView.setAmountLabel("委托数量");
		entrustView.setAvailableLabel("可卖数量");

		entrustView.setupInputs();
		entrustView.setupActions();
	}

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		// Only function id 13008 is read, as a sellable-amount result, and it returns true; any
		// other id returns false without reaching the base class.
		if (13008 == msg.getFunctionId()) {
			SellableAmountQuery response = new SellableAmountQuery(msg.getData());
			response.getErrorNo();
			int rowCount = response.getRowCount();
			// 无记录时可卖数量显示为0，否则取最后一条记录
			if (rowCount <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				// With 3 rows the index becomes 2, so the last row's enable amount is shown.
				response.setIndex(rowCount - 1);
				String accountBalance = response.getEnableAmount();
				entrustView.setAvailableAmount(accountBalance);
			}
			return true;
		}
		return false;
	}

	@Override
	protected final void submitEntrust() {
		// A rejected form sends nothing and leaves entrustFunctionId unchanged.
		if (!validateInput()) {
			return;
		}
		entrustFunctionId = 13019;
		ProtocolEntrustPacket tradeQuery = new ProtocolEntrustPacket();
		tradeQuery.setExchangeType(entrustView.getExchangeType());
		tradeQuery.setStockCode(entrustView.getStockCode());
		tradeQuery.setEntrustPrice(entrustView.getPrice());
		tradeQuery.setEntrustAmount(entrustView.getAmount());
		tradeQuery.setStockAccount(entrustView.getStockAccount());
		// This is the same property that submitOrder puts in its sellable-amount query.
		tradeQuery.setEntrustProp("HS0");

		sendEntrust(tradeQuery);
	}

	@Override
	protected final void queryEntrustStatus() {
		// Stores 6177 as the query function id and asks for exchange type 9 quotes with props HB,
		// HS, OB and OS, the prefixes of the four props these screens submit.
		queryFunctionId = 6177;
		ProtocolQuoteQueryPacket tradeQuery = new ProtocolQuoteQueryPacket();
		tradeQuery.setExchangeType("9");
		tradeQuery.setEntrustProps("HB,HS,OB,OS");
		tradeQuery.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.sendRequest(tradeQuery, responseHandler, true);
	}

	@Override
	protected final void onEntrustResult(ResponseMessage msg) {
		dismissProgressDialog();
		TradeResultPacket response = new TradeResultPacket(msg.getData());
		String errorInfo;
		String error_no = response.getErrorNo();
		// An empty or "0" error_no is success: resetEntrust(true) runs and the entrust number,
		// when present, is appended. Otherwise a non-empty error_info replaces "委托失败！".
		if (StringUtils.isEmpty(error_no) || "0".equals(error_no)) {
			resetEntrust(true);
			errorInfo = "委托提交成功！";
			String entrust_no = response.getString("entrust_no");
			if (!StringUtils.isEmpty(entrust_no)) {
				errorInfo = errorInfo + " 委托号：" + entrust_no;
			}
		} else {
			errorInfo = "委托失败！";
			String error_info = response.getErrorInfo();
			if (!StringUtils.isEmpty(error_info)) {
				errorInfo = error_info;
			}
		}
		StringUtils.showAlert(this, errorInfo, new IntentionSellClickListener(this));
	}

	@Override
	protected final String getPriceWarning(String price) {
		String priceLimitText = "";
		if (priceInfo != null) {
			float upPrice = priceInfo.getUpLimit();
			float downPrice = priceInfo.getDownLimit();
			if (upPrice != 0 && downPrice != 0) {

				// price must parse as a float, or NumberFormatException is thrown. With limits
				// 11.0 and 9.0, "11.5" warns high, "8.5" warns low and "9.0" passes; a null
				// priceInfo or a 0 limit gives "".
				float dealPrice = Float.valueOf(price);
				if (dealPrice > upPrice) {
					priceLimitText = "委托价格高于涨停价，交易可能不会成功";
				} else if (dealPrice < downPrice) {
					priceLimitText = "委托价格低于跌停价，交易可能不会成功";
				}
			}
		}

		return priceLimitText;
	}

	@Override
	protected final void submitOrder(String priceType) {
		// priceType is not read; the query targets exchange type O1 and carries entrust_prop HS0
		// with the form's stock code and account.
		SellableAmountQuery tradeQuery = new SellableAmountQuery();
		tradeQuery.setExchangeType("O1");
		tradeQuery.setField("entrust_prop", "HS0");
		tradeQuery.setStockCode(entrustView.getStockCode());
		tradeQuery.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.sendRequest(tradeQuery, entrustHandler, false);
	}
}
