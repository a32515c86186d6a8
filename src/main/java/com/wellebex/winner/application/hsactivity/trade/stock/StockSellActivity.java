/*
 * Places limit-price sell orders through entrustHelper, a StockSellTask. submitEntrust stores the
 * price in the helper and calls sendEntrust without a packet. executeEntrust passes market, code,
 * price, amount and account to the helper and runs it with a StockSellCallback. The helper's
 * default price is set in fillDefaultPrice and cleared in refreshPage.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;

/**
 * 卖出Activity类
 */
public class StockSellActivity extends SellEntrustActivity {

	AsyncTradeTask entrustHelper = new StockSellTask(this, this);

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
			// No packet is built here. executeEntrust ignores its argument and reads the values
			// from entrustView.
			sendEntrust((RequestPacket) null);
		}

	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
		super.initEntrustPage(savedInstanceState);
		setTradeDirection(1, "卖出");
		/*
		 * 商品的单独处理
		 */
		if (WinnerApplication.getInstance().getConfig().isCommodityTrade()) {
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameLabel("商品名称");
		}

	}

	@Override
	protected final void executeEntrust(RequestPacket packet) {
		showProgressDialog();
		// Unlike the market sell page, no entrust property is passed to the helper.
		entrustHelper.setEntrustInfo(entrustView.getExchangeType(), entrustView.getStockCode(),
				entrustView.getPrice(), entrustView.getAmount(), entrustView.getStockAccount());
		entrustHelper.execute(new StockSellCallback(this));
	}

	/**
	 * 提交委托
	 */
	@Override
	protected final void submitOrder(String just_buyAndwithdraw) {
		// entrustView must be a TradeNormalEntrustView for this cast. The helper uses tradeHandler
		// for the submission.
		entrustHelper.submit(tradeHandler, (TradeNormalEntrustView) entrustView, entrustView.getStockCode(), entrustView
				.getStockAccount(), entrustView.getExchangeType(), entrustView.getEntrustProperty(), just_buyAndwithdraw);
	}

	@Override
	protected final void fillDefaultPrice(String code, String name, String price) {
		super.fillDefaultPrice(code, name, price);
		entrustHelper.setDefaultPrice(price);
	}

	@Override
	protected final void refreshPage(boolean refresh) {
		super.refreshPage(refresh);
		// Clearing the default price means the helper no longer holds the price set before the
		// refresh.
		entrustHelper.setDefaultPrice((String) null);
	}

	@Override
	public final CharSequence getPageTitle() {
		return "委托卖出";
	}

	/*
	 * 获取委托回来的编号
	 */
	@Override
	protected final String parseEntrustNo(ResponseMessage p) {
		// Reply numbers are read with LofEntrustRequest for every account kind.
		return new LofEntrustRequest(p.getBody())
				.getEntrustNo();
	}

	@Override
	protected final String getPriceWarning(String price) {
		String strTip = "";
		// The rule is the same as on the buy page: there is no warning unless both limits are
		// non-zero. Example: with up 5.50 and down 4.50, price "4.40" gives the below-limit text.
		// A non-numeric price makes Float.valueOf throw NumberFormatException.
		if (priceInfo != null && priceInfo.getUpLimit() != 0
				&& priceInfo.getDownLimit() != 0) {
			float f = Float.valueOf(price);
			if (f > priceInfo.getUpLimit()) {
				strTip = "委托价格高于涨停价，交易可能不会成功";
			} else if (f < priceInfo.getDownLimit()) {
				strTip = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return strTip;
	}

}
