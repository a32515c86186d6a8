/*
 * Runs the buy page for protocol trades on BuyEntrustProtocolActivity and its entrustView.
 * queryEntrustStatus lists protocol entries of trans type MS on exchange type 9. submitOrder asks
 * for the buyable amount, with the request type chosen by account kind. submitEntrust sends a TB0
 * order, and onEntrustResult reports the outcome and resets the form on success. getPriceWarning
 * flags prices outside the limit range.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.core.packet.base.stock.StockBuyableQuery;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.sdk.core.packet.base.trade.query.BuyableAmountQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 購
 */
public class InvestorsBuyEntrustmentActivity extends BuyEntrustProtocolActivity {

	@Override
	protected final void queryEntrustStatus() {
		// The list request is recorded under id 6177 before it is sent to responseHandler.
		queryFunctionId = 6177;
		ProtocolListQuery request = new ProtocolListQuery();
		request.setExchangeType("9");
		request.setTransType("MS");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.send(request, responseHandler, true);
	}

	@Override
	protected final void submitEntrust() {
		if (validateInput()) {
			// The order is recorded under id 13019. Exchange type, code, amount, price and account
			// all come from entrustView, with prop TB0.
			entrustFunctionId = 13019;
			EntrustPacket request = new ProtocolEntrustPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setStockAccount(entrustView.getStockAccount());
			request.setEntrustProp("TB0");
			sendEntrust(request);
		}
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The layout is set first, then the base setup runs. entrustView is configured only after
		// super.onCreateActivity.
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_protocol_buystock_activity);
		super.onCreateActivity(savedInstanceState);
		entrustView.setAvailableLabel("可买数量");
		entrustView.setCodeLabel("股份代码");
		entrustView.setNameLabel("股份名称");
		entrustView.setPriceLabel("委托价格");
		entrustView.setAmountLabel("委托数量");
		entrustView.setAvailableLabel("可买数量");
		entrustView.setupInputs();
		entrustView.setupActions();
	}

	@Override
	protected final boolean handleResponse(ResponseMessage response) {
		// No reply is handled here; each one goes to the base class.
		return super.handleResponse(response);

	}

	@Override
	protected final void onEntrustResult(ResponseMessage response) {
		dismissProgressDialog();
		TradeResultPacket tradeResponse = new TradeResultPacket(response.getData());
		String title = "委托失败！";
		// An empty or "0" error number is success, and the entrust number is appended when
		// present. A failure shows the reply's error info if there is any.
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
		StringUtils.showAlert(this, title, new InvestorsBuyCancelListener(
				InvestorsBuyEntrustmentActivity.this));
	}
	
	@Override
	protected final String getPriceWarning(String price) {
		String errInfo = "";
		// A warning appears only when priceInfo exists and neither limit is 0.0. With limits 9.00
		// and 11.00, a price of 11.50 warns high, 8.50 warns low, and 10.00 returns an empty
		// string.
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

	@Override
	protected final void submitOrder(String priceObject) {
		// A selected stock is required. A missing shareholder account shows a toast and sends
		// nothing.
		if (stock != null) {
			String code = entrustView.getStockAccount();// 股东代码
			if (code == null || code.length() <= 0) {
				StringUtils.showToast("股东代码不存在!");
				return;
			} else {
				String market = entrustView.getEntrustProperty();// 市场标志
				// No property or the limit-price property needs a numeric price, and the market
				// flag becomes the limit-price text. Other properties send the price "1".
				if (StringUtils.isEmpty(market)
						|| EntrustConstants.LIMIT_PRICE_PROP.equals(market)) {
					if (StringUtils.isEmpty(priceObject)
							|| !StringUtils.isNumber(priceObject)) {
						return;
					}
					market = EntrustConstants.LIMIT_PRICE_PROP.toString();
				} else {
					priceObject = "1";
				}
				// Credit trading: accounts that are neither margin nor special use LofQueryRequest
				// with query type 1. Other accounts use BuyableAmountQuery with prop TB0.
				if (AccountUtils.isCreditTrade()) {
					if (!WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isMargin()
							&& !WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isSpecialTrade()) {
						LofQueryRequest request = new LofQueryRequest();
						request.setStockAccount(code);
						request.setExchangeType(entrustView.getExchangeType());
						request.setStockCode(stock.getCode());
						request.setEntrustPrice(priceObject);
						request.setMarketFlag(market);
						request.setQueryType("1");
						TradeRequestSender.send(request, responseHandler, false);
					} else {
						BuyableAmountQuery request = new BuyableAmountQuery();
						request.setStockAccount(code);
						request.setExchangeType(entrustView.getExchangeType());
						request.setStockCode(stock.getCode());
						request.setEntrustPrice(priceObject);
						request.setParam("entrust_prop", "TB0");
						TradeRequestSender.send(request, responseHandler, false);
					}
				} else if (AccountUtils.isStockTrade()) {
					StockBuyableQuery request = new StockBuyableQuery();
					request.setStockAccount(code);
					request.setExchangeType(entrustView.getExchangeType());
					request.setStockCode(stock.getCode());
					request.setEntrustPrice(priceObject);
					request.setMarketFlag(market);
					request.setQueryType("1");
					TradeRequestSender.send(request, responseHandler, false);
				}
			}
		}
	}
}
