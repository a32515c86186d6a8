/*
 * Places market-price buy orders. It follows the limit buy page, except that the entrust property
 * comes from the market entrust view and no price is required. Picking a stock at once runs the
 * market input check and then submitOrder("1"). Reply numbers are read with the packet class that
 * matches the account kind.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.extended.ExtendedEntrustPacket;
import com.wellebex.protocol.core.request.packet.trade.TradeRequestPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 市价买入Activity
 */
public class StockMarketBuyActivity extends BuyEntrustActivity {

	@Override
	protected final void queryStockAccounts() {
		TradeRequestSender.requestStockAccounts(tradeHandler, null, AccountUtils.isExtendedAccount());
	}

	/**
	 * 买入委托发送
	 */
	@Override
	protected final void submitEntrust() {
		// Nothing is built or sent when validateInput fails.
		if (validateInput()) {
			boolean isSUISS = false;
			// The special flag follows the same rule as the limit page: function "1-27" on and
			// stockPlate "Z" or "S".
			if (WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-27")) {
				if ("Z".equals(stockPlate) || "S".equals(stockPlate))
				{
					isSUISS=true;
				}	
			}
			
			TradeRequestPacket p = null;
			if (AccountUtils.isExtendedAccount()) {
				ExtendedEntrustPacket sendEntrustPacket = new ExtendedEntrustPacket();

				sendEntrustPacket.setExchangeType(entrustView.getExchangeType());// 设置市场代码
				sendEntrustPacket.setStockCode(entrustView.getStockCode());// 设置证券代码
				sendEntrustPacket.setEntrustPrice(entrustView.getPrice());// 设置委托价格
				sendEntrustPacket.setEntrustAmount(entrustView.getAmount());
				// The cast below needs entrustView to be a TradeMarketEntrustView, or it throws
				// ClassCastException. The property it returns takes the place of the fixed "0"
				// used for limit orders.
				sendEntrustPacket.setEntrustWay("1");
				// 市价委托类型
				sendEntrustPacket.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProperty());
				sendEntrustPacket.setStockAccount(entrustView.getStockAccount());

				if (isSUISS)
				{
					sendEntrustPacket.setSpecialFlag("1");
				}
				
				p = sendEntrustPacket;
			} else {
				LofEntrustRequest sendEntrustPacket = new LofEntrustRequest();

				sendEntrustPacket.setExchangeType(entrustView.getExchangeType());// 设置市场代码
				sendEntrustPacket.setStockCode(entrustView.getStockCode());// 设置证券代码
				sendEntrustPacket.setEntrustPrice(entrustView.getPrice());// 设置委托价格
				sendEntrustPacket.setEntrustAmount(entrustView.getAmount());
				sendEntrustPacket.setEntrustWay("1");
				// 市价委托类型
				sendEntrustPacket.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProperty());
				sendEntrustPacket.setStockAccount(entrustView.getStockAccount());

				
				// The entrust number is attached only on the non-extended path, and only while
				// function "1-21-4-27" is enabled.
				if(WinnerApplication.getInstance().getConfig().isFunctionEnabled("1-21-4-27"))
					sendEntrustPacket.setEntrustNo(entrustNo);
				
				if (isSUISS)
				{
					sendEntrustPacket.setSpecialFlag("1");
				}					
				p = sendEntrustPacket;
			}

			sendEntrust(p);
		}
	}

	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		// The content view is set before the base setup. The direction, needPrice and labels are
		// adjusted after it.
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_marketbuy_activity);
		super.initEntrustPage(savedInstanceState);

		setTradeDirection(0, "市价买入");

		needPrice = false;

		/*
		 * 商品的单独处理
		 */
		if (WinnerApplication.getInstance().getConfig().isCommodityTrade()) {
			// Commodity trading only renames the code and name labels.
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameLabel("商品名称");
		}
	}

	@Override
	protected final void onStockSelected(StockInfo stock) {
		// The base handling runs first. The market input check then uses the exchange type now
		// held by entrustView, and submitOrder("1") follows.
		super.onStockSelected(stock);
		StringUtils.checkMarketInput(entrustView.getExchangeType(), this, false);
		submitOrder("1");
	}

	/*
	 * 获取委托回来的编号
	 */
	@Override
	protected final String parseEntrustNo(ResponseMessage p) {
		// Extended accounts read the number with ExtendedEntrustPacket, and others with
		// LofEntrustRequest.
		return AccountUtils.isExtendedAccount() ? new ExtendedEntrustPacket(p.getBody())
				.getEntrustNo() : new LofEntrustRequest(p.getBody())
				.getEntrustNo();
	}

	@Override
	public final CharSequence getPageTitle() {
		return "市价买入";
	}

}
