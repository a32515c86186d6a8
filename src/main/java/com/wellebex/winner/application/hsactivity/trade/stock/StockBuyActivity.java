/*
 * Places limit-price buy orders. After validateInput passes, submitEntrust copies market, code,
 * price, amount and account from entrustView into one of two packet types and hands it to
 * sendEntrust. The packet type depends on whether the account is extended. Reply numbers are read
 * with LofEntrustRequest, and getPriceWarning compares the price with the day's limits.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.core.request.packet.extended.ExtendedEntrustPacket;
import com.wellebex.protocol.core.request.packet.trade.TradeRequestPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;

/**
 * 买入Activity
 */
public class StockBuyActivity extends BuyEntrustActivity {

	@Override
	protected final void queryStockAccounts() {
		TradeRequestSender.requestStockAccounts(tradeHandler, null, AccountUtils.isExtendedAccount());
	}

	
	/**
	 * 买入委托发送
	 */
	@Override
	protected final void submitEntrust() {
		if (validateInput()) {
			boolean isSUISS = false;
			// The special flag "1" is sent only when function "1-27" is enabled and stockPlate is
			// "Z" or "S". Both packet types carry it.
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
				sendEntrustPacket.setEntrustAmount(entrustView.getAmount());// 设置委托数量
				// Entrust way "1" and property "0" are fixed on this page. The market pages take
				// the property from their view instead.
				sendEntrustPacket.setEntrustWay("1");
				sendEntrustPacket.setEntrustProp("0");
				sendEntrustPacket.setStockAccount(entrustView.getStockAccount());

				if (isSUISS)
				{
					sendEntrustPacket.setSpecialFlag("1");
				}

				p = sendEntrustPacket;
			} else {
				LofEntrustRequest sendEntrustPacket =new LofEntrustRequest();
				sendEntrustPacket.setExchangeType(entrustView.getExchangeType());// 设置市场代码
				sendEntrustPacket.setStockCode(entrustView.getStockCode());// 设置证券代码
				sendEntrustPacket.setEntrustPrice(entrustView.getPrice());// 设置委托价格
				sendEntrustPacket.setEntrustAmount(entrustView.getAmount());// 设置委托数量
				sendEntrustPacket.setEntrustWay("1");
				sendEntrustPacket.setEntrustProp("0");
				sendEntrustPacket.setStockAccount(entrustView.getStockAccount());
				
				// Only the non-extended packet carries entrustNo, and only while function
				// "1-21-4-27" is enabled.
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

	
	/**
	 * initEntrustPage calls this before the base setup, so the content view is in place first.
	 * Subclasses can override it to use another layout.
	 */
	protected void setLayout() {
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_buystock_activity);
	}	
	
	@Override
	public final void initEntrustPage(Bundle savedInstanceState) {
		setLayout();
		super.initEntrustPage(savedInstanceState);

		/*
		 * 商品的单独处理
		 */
		if (WinnerApplication.getInstance().getConfig().isCommodityTrade()) {
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameLabel("商品名称");
		}
	}	
	
	/*
	 * 委托响应
	 */
	@Override
	protected final boolean handleResponse(ResponseMessage p) {
		// The base handling runs, but false is returned whatever it reports.
		super.handleResponse(p);
		return false;
	}
	

	
	/*
	 * 获取委托回来的编号
	 */
	@Override
	protected final String parseEntrustNo(ResponseMessage p) {
		return new LofEntrustRequest(p.getBody()).getEntrustNo();
	}
	

	
	@Override
	public CharSequence getPageTitle() {
		return "委托买入";
	}	
	
  @Override
  protected final String getPriceWarning(String price) {
		
		String strTip = "";
		
		// No warning is given unless the price limits are known and both are non-zero. Example:
		// with up 11.00 and down 9.00, price "11.50" gives the above-limit text and "10.00" gives
		// an empty string. The price must parse as a float, or Float.valueOf throws
		// NumberFormatException.
		if (priceInfo != null && priceInfo.getUpLimit() != 0
        		&& priceInfo.getDownLimit() != 0)
        {
			float f = Float.valueOf(price);
            if (f > priceInfo.getUpLimit())
            {
            	strTip = "委托价格高于涨停价，交易可能不会成功";
            }

            else if (f < priceInfo.getDownLimit())
            {
            	strTip = "委托价格低于跌停价，交易可能不会成功";
            }
        }
		return strTip;
	}

}
