package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.sdk.comm.packet.biz.trade.query.SellableAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class InvestorsSellEntrustmentActivity extends
		SellEntrustProtocolActivity {

	@Override
	protected final void fetchSellableQuantity() {
		queryFunctionId = 6177;
		ProtocolListQuery request = new ProtocolListQuery();
		request.setExchangeType("9");
		request.setTransType("MB");
		request.setStockAccount(inputPanel.getShareholderCode());
		TradeRequestSender.send(request, handler, true);
	}

	@Override
	protected final void submitSellOrder() {
		if (isInputValid()) {
			submitFunctionId = 13019;
			EntrustPacket request = new EntrustPacket();
			// The exchange type comes from the panel, unlike submitOrder below, which always uses
			// "O1".
			request.setExchangeType(inputPanel.getBusinessType());
			request.setStockCode(inputPanel.getStockCode());
			request.setEntrustAmount(inputPanel.getQuantity());
			request.setEntrustPrice(inputPanel.getPrice());
			request.setStockAccount(inputPanel.getShareholderCode());
			request.setEntrustProp("TS0");
			submitRequest(request);
		}
	}

	/**
	 * 系统消息监听器
	 */
	protected TradeResponseHandler quoteListener = new InvestorsSellMessageHandler(
			this);

	@Override
	public final void setupPage(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_protocol_buystock_activity);
		super.setupPage(savedInstanceState);

		// Set after super.setupPage, so it is the value in effect once setup finishes.
		setBusinessType("2");

		inputPanel.setCodeLabel("股份代码");
		inputPanel.setNameLabel("股份名称");
		inputPanel.setPriceLabel("委托价格");
		inputPanel.setQuantityLabel("委托数量");
		inputPanel.setAvailableLabel("可卖数量");
		inputPanel.setupInputs();
		inputPanel.setupListeners();
	}

	@Override
	protected final boolean handleResponse(ResponseMessage response) {
		boolean consumed = false;
		// Only 13008 is handled. With no rows the sellable quantity is "0", otherwise the last
		// row's enable amount is used.
		if (13008 == response.getFunctionId()) {
			SellableAmountQuery holdingResponse = new SellableAmountQuery(response.getData());
			holdingResponse.getErrorNo();
			if (holdingResponse.getRowCount() <= 0) {
				inputPanel.setSellableQuantity("0");
			} else {
				holdingResponse.setIndex(holdingResponse.getRowCount() - 1);
				inputPanel.setSellableQuantity(holdingResponse.getEnableAmount());
			}
			consumed = true;
		}
		return consumed;
	}

	@Override
	protected final void showEntrustResult(ResponseMessage response) {
		dismissProgress();
		TradeResultPacket tradeResponse = new TradeResultPacket(response.getData());
		String title = "委托失败！";
		if (StringUtils.isEmpty((CharSequence) tradeResponse.getErrorNo())
				|| "0".equals(tradeResponse.getErrorNo())) {
			// Inputs are reset only on success.
			resetInputs(true);
			title = "委托提交成功！";
			String orderId = tradeResponse.getValue("entrust_no");
			if (!StringUtils.isEmpty((CharSequence) orderId)) {
				title = title + " 委托号：" + orderId;
			}
		} else {
			if (!StringUtils.isEmpty((CharSequence) tradeResponse.getErrorInfo())) {
				title = tradeResponse.getErrorInfo();
			}
		}
		StringUtils.showDialog(this, title, new InvestorsSellCancelListener(
				InvestorsSellEntrustmentActivity.this));
	}

	@Override
	protected final void submitOrder(String businessType) {
		SellableAmountQuery request = new SellableAmountQuery();
		request.setExchangeType("O1");
		request.setParam("entrust_prop", "TS0");
		request.setStockCode(inputPanel.getStockCode());
		request.setStockAccount(inputPanel.getShareholderCode());
		TradeRequestSender.send(request, quoteListener, false);
	}
	
	@Override
	protected final String checkPriceLimit(String price) {
		String errInfo = "";
		if(limitPrices != null && limitPrices.getUpperLimit() != 0.0f && limitPrices.getLowerLimit() != 0.0f){
			float p = Float.valueOf(price).floatValue();
			if(p > limitPrices.getUpperLimit()){
				errInfo = "委托价格高于涨停价，交易可能不会成功";
			}else if(p < limitPrices.getLowerLimit()){
				errInfo = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return errInfo;
	}

}
