/*
 * Runs the sell page for protocol trades on SellEntrustProtocolActivity. queryEntrustStatus lists
 * protocol entries of trans type MB on exchange type 9. submitOrder asks for the sellable amount
 * through quoteListener, and handleResponse shows that amount. submitEntrust sends a TS0 order,
 * and onEntrustResult reports its result.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.SellableAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class InvestorsSellEntrustmentActivity extends
		SellEntrustProtocolActivity {

	@Override
	protected final void queryEntrustStatus() {
		// The list request is recorded under id 6177 before it is sent to responseHandler.
		queryFunctionId = 6177;
		ProtocolListQuery request = new ProtocolListQuery();
		request.setExchangeType("9");
		request.setTransType("MB");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.send(request, responseHandler, true);
	}

	@Override
	protected final void submitEntrust() {
		if (validateInput()) {
			// The order is recorded under id 13019, with prop TS0 and the exchange type taken from
			// entrustView.
			entrustFunctionId = 13019;
			EntrustPacket request = new ProtocolEntrustPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setStockAccount(entrustView.getStockAccount());
			request.setEntrustProp("TS0");
			sendEntrust(request);
		}
	}

	/**
	 * 系统消息监听器
	 */
	protected TradeResponseHandler quoteListener = new InvestorsSellMessageHandler(
			this);

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The layout is set first, then the base setup runs. The direction is set to 1 with its
		// label before entrustView is configured.
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_protocol_buystock_activity);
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
	protected final boolean handleResponse(ResponseMessage response) {
		// Only replies with id 13008 are handled; unlike the buy page, nothing is passed to the
		// base class. No rows shows 0, otherwise the last row's enable amount is shown.
		boolean consumed = false;
		if (13008 == response.getFunctionId()) {
			SellableAmountQuery holdingResponse = new SellableAmountQuery(response.getData());
			holdingResponse.getErrorNo();
			if (holdingResponse.getRowCount() <= 0) {
				entrustView.setAvailableAmount("0");
			} else {
				holdingResponse.setIndex(holdingResponse.getRowCount() - 1);
				entrustView.setAvailableAmount(holdingResponse.getEnableAmount());
			}
			consumed = true;
		}
		return consumed;
	}

	@Override
	protected final void onEntrustResult(ResponseMessage response) {
		dismissProgressDialog();
		TradeResultPacket tradeResponse = new TradeResultPacket(response.getData());
		String title = "委托失败！";
		// An empty or "0" error number counts as success and resets the form.
		if (StringUtils.isEmpty(tradeResponse.getErrorNo())
				|| "0".equals(tradeResponse.getErrorNo())) {
			resetEntrust(true);
			title = "委托提交成功！";
			String orderId = tradeResponse.getValue("entrust_no");
			if (!StringUtils.isEmpty(orderId)) {
				title = title + " 委托号：" + orderId;
			}
		} else {
			if (!StringUtils.isEmpty(tradeResponse.getErrorInfo())) {
				title = tradeResponse.getErrorInfo();
			}
		}
		StringUtils.showAlert(this, title, new InvestorsSellCancelListener(
				InvestorsSellEntrustmentActivity.this));
	}

	@Override
	protected final void submitOrder(String businessType) {
		// The businessType argument is not used. The exchange type is O1 here, while submitEntrust
		// takes it from entrustView.
		SellableAmountQuery request = new SellableAmountQuery();
		request.setExchangeType("O1");
		request.setParam("entrust_prop", "TS0");
		request.setStockCode(entrustView.getStockCode());
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.send(request, quoteListener, false);
	}
	
	@Override
	protected final String getPriceWarning(String price) {
		String errInfo = "";
		// Same rule as the buy page: no warning when priceInfo is missing or either limit is 0.0,
		// so a zero limit counts as unknown.
		if(priceInfo != null && priceInfo.getUpLimit() != 0.0f && priceInfo.getDownLimit() != 0.0f){
			float p = Float.valueOf(price).floatValue();
			if(p > priceInfo.getUpLimit()){
				errInfo = "委托价格高于涨停价，交易可能不会成功";
			}else if(p < priceInfo.getDownLimit()){
				errInfo = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return errInfo;
	}

}
