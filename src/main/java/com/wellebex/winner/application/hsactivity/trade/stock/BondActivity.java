/*
 * Bond reverse-repo order screen built on the buy entrust page, whose orders go out as sells
 * (entrust_bs "2") with entrust_prop "4". submitEntrust sends a full LofEntrustRequest once
 * validateInput passes. submitOrder instead sends either a query or an entrust request, chosen by
 * the bond_repo_circuit setting. A function 300 reply fills the available amount, and
 * tradeCallback carries replies for every request sent from here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.trade.bond.BondAmountQuery;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class BondActivity extends BuyEntrustActivity {

	protected TradeResponseHandler tradeCallback = new BondMessageHandler(this);

	/**
	 * Static hooks that reset the entrust form with flag true; resetAfterQuery and
	 * resetAfterEntrust behave the same.
	 */
	static void resetAfterQuery(BondActivity activity) {
		activity.resetEntrust(true);
	}

	static void resetAfterEntrust(BondActivity activity) {
		activity.resetEntrust(true);
	}

	@Override
	protected final void queryStockAccounts() {
		TradeRequestSender.requestStockAccounts(tradeCallback, null, AccountUtils.isExtendedAccount());
	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_buystock_activity);
		// The layout is set before the superclass init, and the action text and available label
		// are written after it, so these values replace whatever the superclass set.
		super.initEntrustPage(savedInstanceState);
		tradeAction = "委托卖出";
		entrustView.setAvailableLabel("可逆");
	}

	@Override
	protected final void submitEntrust() {
		if(!validateInput())return;
		LofEntrustRequest entrustRequest = new LofEntrustRequest();
		entrustRequest.setExchangeType(entrustView.getExchangeType());
		entrustRequest.setEntrustAmount(entrustView.getAmount());
		entrustRequest.setEntrustPrice(entrustView.getPrice());
		entrustRequest.setStockCode(entrustView.getStockCode());
		entrustRequest.setEntrustBs("2");
		entrustRequest.setEntrustProp("4");
		entrustRequest.setStockAccount(entrustView.getStockAccount());
		sendEntrust(entrustRequest);
	}

	@Override
	protected final boolean handleResponse(
			ResponseMessage responseMessage) {

		// A function 300 reply supplies the enable amount shown as the available quantity; every
		// other function goes to the superclass.
		if (300 == responseMessage.getFunctionId()) {
			// 查询可用数量并赋值
			BondAmountQuery request = new BondAmountQuery(responseMessage
					.getData());
			this.entrustView.setAvailableAmount(request.getEnableAmount());
			return true;
		}else
			return super.handleResponse(responseMessage);
	}

	@Override
	public final CharSequence getTitleText() {
		return "债券逆回购";
	}

	@Override
	protected final void submitOrder(String tradeIdStr) {
		// Nothing is sent without a selected stock and a holder account.
		if(this.stock==null)
			return;

		String securityCode = entrustView.getStockAccount();

		if (securityCode == null || securityCode.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		String tradeType = entrustView.getEntrustProperty();
		String price;
		// A non-empty, non-limit price property uses price 1. A limit or empty property needs
		// tradeIdStr as a numeric price, or the method returns. Example: empty property with
		// tradeIdStr "3" gives price "3".
		if (!StringUtils.isEmpty(tradeType) && !EntrustConstants.LIMIT_PRICE_TYPE.equals(tradeType)) {
			price = "1";
		} else {
			if (StringUtils.isEmpty(tradeIdStr) || !StringUtils.isNumeric(tradeIdStr)) {
				return;
			}
			EntrustConstants.LIMIT_PRICE_TYPE.toString();
			price = tradeIdStr;
		}
		// The inner if/else is the whole body of the hasTradeAccount check, so nothing is sent
		// without a trade account. Setting 0 sends a LofQueryRequest, which does not use price;
		// any other value sends an entrust request carrying the derived price.
		if (AccountUtils.hasTradeAccount())
			if(((WinnerApplication) getApplication()).getRuntimeConfig().getIntValue("bond_repo_circuit")==0){
				LofQueryRequest reqeuest = new LofQueryRequest();
				reqeuest.setStockAccount(securityCode);
				reqeuest.setExchangeType(entrustView.getExchangeType());
				reqeuest.setStockCode(stock.getCode());
				reqeuest.setEntrustProp("4");
				reqeuest.setEntrustBs("2");
				TradeRequestSender.sendRequest(reqeuest, tradeCallback,false);
			}else{
				TradeRequestSender.sendEntrustRequest(false, tradeCallback,
						stock.getCode(), entrustView.getExchangeType(),
						false, securityCode, "4", price);
			}


	}

	@Override
	protected final String parseEntrustNo(
			ResponseMessage responseMessage) {

		// The entrust number is read by wrapping the reply data in a LofEntrustRequest.
		LofEntrustRequest entrustRequest = new LofEntrustRequest(responseMessage.getData());
		return entrustRequest.getEntrustNo();

	}

}
