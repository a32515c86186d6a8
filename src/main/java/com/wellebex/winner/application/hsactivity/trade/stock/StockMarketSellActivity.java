/*
 * Places market-price sell orders through entrustHelper, a MarketSellTask, instead of building a
 * packet itself. submitEntrust stores the price in the helper and calls sendEntrust with no
 * packet. executeEntrust then loads the helper with the view's market property, code, price,
 * amount and account and runs it with a MarketSellCallback. When the helper reports more entrusts,
 * the confirm text says so.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.extended.ExtendedEntrustPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 市价卖出Activity类
 */
public class StockMarketSellActivity extends SellEntrustActivity {

	/**
	 * Created once for each activity and shared by every method below, so values set on it persist
	 * between calls.
	 */
	AsyncTradeTask entrustHelper = new MarketSellTask(this, this);

	@Override
	protected final String getConfirmMessage() {
		String msg = super.getConfirmMessage();
		// The extra line is added only when the helper reports more entrusts.
		if (entrustHelper.hasMoreEntrust()) {
			msg +=  "\r\n" + getString(com.wellebex.stockwinner.shybk.R.string.trade_more_entrust);
		}
		return msg;
	}

	@Override
	protected final void queryStockAccounts() {
		TradeRequestSender.requestStockAccounts(tradeHandler, null, AccountUtils.isExtendedAccount());
	}

	/**
	 * 卖出委托发送
	 */
	@Override
	protected final void submitEntrust() {

		if (validateInput()) {
			entrustHelper.setEntrustPrice(entrustView.getPrice());
			// No packet is built here. executeEntrust ignores its argument and takes the order's
			// values from entrustView.
			sendEntrust((RequestPacket) null);
		}

	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
		super.initEntrustPage(savedInstanceState);
		setTradeDirection(1, "卖出");
		setTradeDirection(1, "市价卖出");
		entrustView.setAvailableLabel("可卖");
		// No price is required for market orders.
		needPrice = false;

		/*
		 * 商品的单独处理
		 */
		if (WinnerApplication.getInstance().getConfig().isCommodityTrade()) {
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameLabel("商品名称");
		}

	}

	@Override
	protected final void onStockSelected(StockInfo stock) {
		super.onStockSelected(stock);
		// After the base handling, the market input check runs on the selected exchange type and
		// submitOrder("1") follows at once.
		StringUtils.checkMarketInput(entrustView.getExchangeType(), this, false);
		submitOrder("1");
	}

	@Override
	protected final boolean handleResponse(ResponseMessage p) {
		// The base handling runs for every reply, but true is returned only for 300.
		boolean handled;
		// 300 is the sellable amount's answer, which the sell base shows
		if (300 == p.getFunctionId()) {
			super.handleResponse(p);
			handled = true;
		} else {
			super.handleResponse(p);
			handled = false;
		}
		return handled;
	}

	@Override
	protected final void executeEntrust(RequestPacket packet) {
		showProgressDialog();
		// The cast requires entrustView to be a TradeMarketEntrustView. The helper gets property,
		// market, code, price, amount and account in that order.
		entrustHelper.setMarketEntrustInfo(((TradeMarketEntrustView) entrustView).getEntrustProperty(),
				entrustView.getExchangeType(), entrustView.getStockCode(), entrustView.getPrice(),
				entrustView.getAmount(), entrustView.getStockAccount());
		entrustHelper.execute(new MarketSellCallback(this));
	}

	/**
	 * 提交委托
	 */
	@Override
	protected final void submitOrder(String just_buyAndwithdraw) {
		// entrustView must also be a TradeNormalEntrustView for this cast. The helper uses
		// tradeHandler for the submission.
		entrustHelper.submit(tradeHandler, (TradeNormalEntrustView) entrustView, entrustView.getStockCode(), entrustView
				.getStockAccount(), entrustView.getExchangeType(), entrustView.getEntrustProperty(),
				just_buyAndwithdraw);
	}

	@Override
	protected final void fillDefaultPrice(String code, String name, String price) {
		super.fillDefaultPrice(code, name, price);
		// The helper keeps the default price that was filled into the view, and refreshPage resets
		// it to null.
		entrustHelper.setDefaultPrice(price);
	}

	@Override
	protected final void refreshPage(boolean refresh) {
		super.refreshPage(refresh);
		entrustHelper.setDefaultPrice((String) null);
	}

	/*
	 * 获取委托回来的编号
	 */
	@Override
	protected final String parseEntrustNo(ResponseMessage p) {
		// The reply is parsed with the packet class the account kind sends, as on the buy side.
		return AccountUtils.isExtendedAccount() ? new ExtendedEntrustPacket(p.getBody()).getEntrustNo()
				: new LofEntrustRequest(p.getBody()).getEntrustNo();
	}

	@Override
	public final CharSequence getPageTitle() {
		return "市价卖出";
	}
}
