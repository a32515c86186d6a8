/*
 * Buy entrust screen on the protocol layout that submits orders with entrust property HB0.
 * submitOrder sends a buy-enable-amount, LOF or fund query, chosen by account type and config.
 * submitEntrust validates the form and sends a ProtocolEntrustPacket, and onEntrustResult shows
 * the outcome in an alert whose button calls queryEntrustStatus. The queries use the inherited
 * responseHandler, handleResponse leaves every reply to the base class, and getPriceWarning checks
 * a typed price against the limits in priceInfo.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.fund.FundQueryRequest;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.biz.trade.entrust.ProtocolEntrustPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.sdk.comm.packet.biz.trade.protocol.ProtocolQuoteQueryPacket;
import com.wellebex.sdk.comm.packet.biz.trade.query.BuyEnableAmountQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 意向申报
 */
public class IntentionBuyActivity extends BuyEntrustProtocolActivity {

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		int payLayout = R.layout.trade_protocol_buystock_activity;
		setContentView(payLayout);
		// The layout is set before the base setup, and entrustView is touched only after
		// super.onCreateActivity returns.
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
	protected final boolean handleResponse(ResponseMessage msg) {

		return super.handleResponse(msg);
	}

	@Override
	protected final void submitEntrust() {
		// Validation comes first, so a rejected form sends nothing and leaves entrustFunctionId
		// unchanged.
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
		// This is the same property that submitOrder sends in the buy-enable-amount query.
		tradeQuery.setEntrustProp("HB0");

		sendEntrust(tradeQuery);
	}

	@Override
	protected final void queryEntrustStatus() {
		// Stores 6177 as the query function id and asks for exchange type 9 quotes with props HB,
		// HS, OB and OS. These are the first two letters of HB0, HS0, OB0 and OS0, which these
		// screens submit.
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
		TradeResultPacket response = new TradeResultPacket(
				msg.getData());
		String errorInfo;
		String error_no = response.getErrorNo();
		// An empty or "0" error_no counts as success. For example, error_no "0" with entrust_no
		// "1234" shows "委托提交成功！ 委托号：1234", while error_no "-1" without error_info shows "委托失败！".
		if (StringUtils.isEmpty(error_no) || "0".equals(error_no)) {
			// resetEntrust(true) runs only on success; on failure this method leaves the form as
			// it is.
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
		StringUtils.showAlert(this, errorInfo, new IntentionBuyClickListener(this));
	}

	@Override
	protected final void submitOrder(String priceType) {
		if (stock == null) {
			return;
		}

		// stockCode holds the stock account from the form; if it is null or empty, a toast is
		// shown and nothing is sent.
		String stockCode = entrustView.getStockAccount();
		if (stockCode == null || stockCode.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		String entrustWay = entrustView.getEntrustProperty();
		// 非默认委托属性时价格固定传"1"
		if (StringUtils.isEmpty(entrustWay) || EntrustConstants.LIMIT_PRICE_PROP.equals(entrustWay)) {
			// For an empty or limit-price property, the limit-price constant is sent and priceType
			// must be numeric; "" or "abc" returns here with no toast and no query.
			entrustWay = EntrustConstants.LIMIT_PRICE_PROP.toString();
			if (StringUtils.isEmpty(priceType) || !StringUtils.isNumber(priceType)) {
				return;
			}
		} else {
			// Any other property sends price "1", whatever priceType was passed.
			priceType = "1";
		}
		// Stock accounts get the outer or LOF query depending on config, credit accounts get the
		// fund query, and any other account gets no query.
		if (AccountUtils.isStockTrade()) {
			if (WinnerApplication.getInstance().getConfig().useOuterEnableQuery()
					|| WinnerApplication.getInstance().getConfig().forceOuterEnableQuery()) {
				BuyEnableAmountQuery tradeQuery = new BuyEnableAmountQuery();
				tradeQuery.setStockAccount(stockCode);
				tradeQuery.setExchangeType(entrustView.getExchangeType());
				tradeQuery.setStockCode(stock.getCode());
				tradeQuery.setEntrustPrice(priceType);
				// Fixed to HB0, as in submitEntrust, while the LOF and fund queries send the
				// form's entrustWay and direction "1".
				tradeQuery.setEntrustProp("HB0");
				TradeRequestSender.sendRequest(tradeQuery, responseHandler, false);
			}
			else {
				LofQueryRequest tradeQuery = new LofQueryRequest();
				tradeQuery.setStockAccount(stockCode);
				tradeQuery.setExchangeType(entrustView.getExchangeType());
				tradeQuery.setStockCode(stock.getCode());
				tradeQuery.setEntrustPrice(priceType);
				tradeQuery.setEntrustProp(entrustWay);
				tradeQuery.setEntrustDirection("1");
				TradeRequestSender.sendRequest(tradeQuery, responseHandler, false);
			}
		} else if (AccountUtils.isCreditTrade()) {
			FundQueryRequest tradeQuery = new FundQueryRequest();
			tradeQuery.setStockAccount(stockCode);
			tradeQuery.setExchangeType(entrustView.getExchangeType());
			tradeQuery.setStockCode(stock.getCode());
			tradeQuery.setEntrustPrice(priceType);
			tradeQuery.setEntrustProp(entrustWay);
			tradeQuery.setEntrustDirection("1");
			TradeRequestSender.sendRequest(tradeQuery, responseHandler, false);
		}
	}

	@Override
	protected final String getPriceWarning(String price) {
		// Stays empty when priceInfo is null or either limit is 0, since no check runs then.
		String priceLimitText = "";
		if (priceInfo != null) {
			float upPrice = priceInfo.getUpLimit();
			float downPrice = priceInfo.getDownLimit();
			if (upPrice != 0 && downPrice != 0) {

				// price must parse as a float, or Float.valueOf throws NumberFormatException. With
				// limits 11.0 and 9.0, "11.5" gives the above-limit text, "8.5" gives the
				// below-limit text, and "11.0" or "9.0" gives nothing, because the bounds are
				// inclusive.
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
}
