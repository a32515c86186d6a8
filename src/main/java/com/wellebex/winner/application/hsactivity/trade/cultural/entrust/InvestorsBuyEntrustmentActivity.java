package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.core.packet.base.stock.StockBuyableQuery;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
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
	protected final void fetchBuyableQuantity() {
		queryFunctionId = 6177;
		ProtocolListQuery request = new ProtocolListQuery();
		request.setExchangeType("9");
		request.setTransType("MS");
		request.setStockAccount(inputPanel.getShareholderCode());
		TradeRequestSender.send(request, handler, true);
	}

	@Override
	protected final void submitBuyOrder() {
		if (isInputValid()) {
			submitFunctionId = 13019;
			EntrustPacket request = new EntrustPacket();
			request.setExchangeType(inputPanel.getBusinessType());
			request.setStockCode(inputPanel.getStockCode());
			request.setEntrustAmount(inputPanel.getQuantity());
			request.setEntrustPrice(inputPanel.getPrice());
			request.setStockAccount(inputPanel.getShareholderCode());
			request.setEntrustProp("TB0");
			submitRequest(request);
		}
	}

	@Override
	public final void setupPage(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_protocol_buystock_activity);
		super.setupPage(savedInstanceState);
		inputPanel.setAvailableLabel("可买数量");
		inputPanel.setCodeLabel("股份代码");
		inputPanel.setNameLabel("股份名称");
		inputPanel.setPriceLabel("委托价格");
		inputPanel.setQuantityLabel("委托数量");
		inputPanel.setAvailableLabel("可买数量");
		inputPanel.setupInputs();
		inputPanel.setupListeners();
	}

	@Override
	protected final boolean handleTradeResponse(ResponseMessage response) {
		return super.handleTradeResponse(response);

	}

	@Override
	protected final void showEntrustResult(ResponseMessage response) {
		dismissProgress();
		TradeResultPacket tradeResponse = new TradeResultPacket(response.getData());
		String title = "委托失败！";
		if (StringUtils.isEmpty((CharSequence) tradeResponse.getErrorNo())
				|| "0".equals(tradeResponse.getErrorNo())) {
			// Inputs are reset only on success, so a failed order keeps them for correction.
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
		StringUtils.showDialog(this, title, new InvestorsBuyCancelListener(
				InvestorsBuyEntrustmentActivity.this));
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

	@Override
	protected final void sendBuyRequest(String priceObject) {
		if (selectedQuote != null) {
			String code = this.inputPanel.getShareholderCode();// 股东代码
			if (code == null || code.length() <= 0) {
				StringUtils.showToast("股东代码不存在!");
				return;
			} else {
				String market = this.inputPanel.getFlag();// 市场标志
				// An empty or default flag needs a numeric price and normalises market to the
				// default's string. Any other flag sends "1" as the price.
				if (StringUtils.isEmpty((CharSequence) market)
						|| EntrustConstants.LIMIT_PRICE_PROP.equals(market)) {
					if (StringUtils.isEmpty((CharSequence) priceObject)
							|| !StringUtils.isNumber(priceObject)) {
						return;
					}
					market = EntrustConstants.LIMIT_PRICE_PROP.toString();
				} else {
					priceObject = "1";
				}
				// Credit accounts whose user is neither credit nor margin get a LofQueryRequest,
				// while other credit users get a BuyableAmountQuery with "TB0". Stock accounts get
				// a StockBuyableQuery. Any other account type sends nothing.
				if (AccountUtils.isCreditAccount()) {
					if (!WinnerApplication.getInstance().getUserInfo().isCreditUser()
							&& !WinnerApplication.getInstance().getUserInfo().isMarginUser()) {
						LofQueryRequest request = new LofQueryRequest();
						request.setStockAccount(code);
						request.setExchangeType(inputPanel.getBusinessType());
						request.setStockCode(selectedQuote.getCode());
						request.setEntrustPrice(priceObject);
						request.setMarketFlag(market);
						request.setQueryType("1");
						TradeRequestSender.send(request, handler, false);
					} else {
						BuyableAmountQuery request = new BuyableAmountQuery();
						request.setStockAccount(code);
						request.setExchangeType(this.inputPanel.getBusinessType());
						request.setStockCode(selectedQuote.getCode());
						request.setEntrustPrice(priceObject);
						request.setParam("entrust_prop", "TB0");
						TradeRequestSender.send(request, handler, false);
					}
				} else if (AccountUtils.isStockAccount()) {
					StockBuyableQuery request = new StockBuyableQuery();
					request.setStockAccount(code);
					request.setExchangeType(inputPanel.getBusinessType());
					request.setStockCode(selectedQuote.getCode());
					request.setEntrustPrice(priceObject);
					request.setMarketFlag(market);
					request.setQueryType("1");
					TradeRequestSender.send(request, handler, false);
				}
			}
		}
	}
}
