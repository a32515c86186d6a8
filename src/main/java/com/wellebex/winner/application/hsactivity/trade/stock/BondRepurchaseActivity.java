/*
 * Bond repurchase order screen built on the sell entrust page, sending buys (entrust_bs "1") with
 * entrust_prop "4". submitEntrust sends a LofEntrustRequest once validateInput passes. submitOrder
 * sends an amount query whose kind depends on bond_repo_circuit, and handleResponse writes the
 * enable amount from a 409 or 301 reply into the available field. The circuit mapping is the
 * reverse of BondActivity's: here 0 sends a BondRepoQuery and any other value sends a
 * LofQueryRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.trade.bond.BondRepoQuery;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.model.trade.EntrustConstants;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;

public class BondRepurchaseActivity extends SellEntrustActivity {

	/**
	 * Created with this activity, so replies to requests sent here go to the handler bound to this
	 * page.
	 */
	protected TradeResponseHandler tradeCallback = new BondRepurchaseMessageHandler(this);

	/**
	 * Static hooks that reset the entrust form with flag true; the two do the same.
	 */
	static void resetAfterQuery(BondRepurchaseActivity activity) {
		activity.resetEntrust(true);
	}

	static void resetAfterEntrust(BondRepurchaseActivity activity) {
		activity.resetEntrust(true);
	}

	@Override
	protected final void queryStockAccounts() {
		TradeRequestSender.requestStockAccounts(tradeCallback, null, AccountUtils.isExtendedAccount());
	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState){
		// The layout is set before the superclass init runs.
		setContentView(R.layout.trade_stock_buystock_activity);
		super.initEntrustPage(savedInstanceState);
		// Set after the superclass init so this direction (buy, as the order's entrust_bs "1") is the one left in place.
		setTradeDirection(0, "委托买入");
		entrustView.setAvailableLabel("可融");
	}

	@Override
	protected final void submitEntrust() {
		if(!validateInput())return;
		LofEntrustRequest entrustRequest = new LofEntrustRequest();
		entrustRequest.setExchangeType(entrustView.getExchangeType());
		entrustRequest.setEntrustAmount(entrustView.getAmount());
		entrustRequest.setEntrustPrice(entrustView.getPrice());
		entrustRequest.setStockCode(entrustView.getStockCode());
		entrustRequest.setEntrustBs("1");
		entrustRequest.setEntrustProp("4");
		entrustRequest.setStockAccount(entrustView.getStockAccount());
		sendEntrust(entrustRequest);
	}

	@Override
	protected final boolean handleResponse(
			ResponseMessage responseMessage) {

		// A 409 reply is read as a BondRepoQuery and a 301 reply as a LofQueryRequest; both supply
		// the enable amount. Other functions go to the superclass.
		if (409 == responseMessage.getFunctionId()){
			// 查询委托可卖出数量并赋值
			BondRepoQuery request = new BondRepoQuery(responseMessage
					.getData());
			this.entrustView.setAvailableAmount(request.getEnableAmount());
			return true;
		}
		if (301 == responseMessage.getFunctionId()) {
			// 查询委托可卖出数量并赋值
			LofQueryRequest queryRequest = new LofQueryRequest(responseMessage
					.getData());
			this.entrustView.setAvailableAmount(queryRequest.getEnableAmount());
			return true;
		} else {
			return super.handleResponse(responseMessage);
		}
	}


	@Override
	public final CharSequence getTitleText() {
		return "债券回购";
	}

	@Override
	protected final void submitOrder(String tradeIdStr) {
		// Stops without a selected stock or a holder account.
		if(this.stock==null)
			return;

		String securityCode = entrustView.getStockAccount();

		if (securityCode == null || securityCode.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		String tradeType = entrustView.getEntrustProperty();

		// For an empty or limit property, tradeIdStr must be numeric or nothing is sent. No price
		// is derived, because both requests below are amount queries.
		if (StringUtils.isEmpty(tradeType) || EntrustConstants.LIMIT_PRICE_TYPE.equals(tradeType)) {
			if (StringUtils.isEmpty(tradeIdStr) || !StringUtils.isNumeric(tradeIdStr)) {
				return;
			}
			EntrustConstants.LIMIT_PRICE_TYPE.toString();
		}
		// Requests go out only with a trade account. Setting 0 queries by account, exchange and
		// code; any other value also passes entrust_prop "4" and entrust_bs "1".
		if (AccountUtils.hasTradeAccount())
			if(((WinnerApplication) getApplication()).getRuntimeConfig().getIntValue("bond_repo_circuit")==0){
				BondRepoQuery request = new BondRepoQuery();
				request.setStockAccount(securityCode);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				TradeRequestSender.sendRequest(request,tradeCallback,false);
			}else{
				LofQueryRequest reqeuest = new LofQueryRequest();
				reqeuest.setStockAccount(securityCode);
				reqeuest.setExchangeType(entrustView.getExchangeType());
				reqeuest.setStockCode(stock.getCode());
				reqeuest.setEntrustProp("4");
				reqeuest.setEntrustBs("1");
				TradeRequestSender.sendRequest(reqeuest, tradeCallback,false);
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
