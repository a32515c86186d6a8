package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 卖出委托界面
 * 
 */
public class SellEntrustActivity extends EntrustActivity {

	/**
	 * 股票代码输入完整时按当前价格发送请求
	 */
	protected void submitIfReady() {
		// A five-digit code length is used when the runtime config enables it, otherwise six. The
		// order goes out only on an exact length match, so partial input never sends a request.
		int maxLen = WinnerApplication.getInstance().getConfig().useFiveDigitCode() ? 5 : 6;
		if (entrustView.getStockCode().length() == maxLen) {
			submitOrder(entrustView.getPrice());
		}
	}


	@Override
	public void initEntrustPage(Bundle savedInstanceState) {
		super.initEntrustPage(savedInstanceState);
		setTradeDirection(1, "卖出");
		pageTitle = "委托卖出";

		entrustView.setAvailableLabel("可卖");

	}


	/**
	 * 设置可卖数量
	 * @param packet
	 */
	protected final void applyHoldingQuantity(HoldingQueryPacket packet) {
		String rate = packet.getRate();
		// Only the first row's enabled amount is shown, and only when the rate is empty or "0".
		// With no rows or any other rate, the sellable amount shows "0".
		if (packet.getRowCount() > 0 && (StringUtils.isEmpty(rate) || "0".equals(rate))) {
			packet.setIndex(0);
			entrustView.setAvailableAmount(packet.getEnableAmount());

		} else {
			entrustView.setAvailableAmount("0");
		}
	}


	@Override
	protected final void onQuoteChanged(String lastPrice, String buyPrice1,
			String buyCount1, String sellPrice1, String sellCount1) {
		super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);
		// A default is filled only when the price field is empty, so a price the user typed is
		// kept. The last price is tried, then the ask price, and each must exceed 0.00001.
		if (StringUtils.isEmpty(entrustView.getPrice())) {
			// Both prices are parsed before either is chosen, an empty one counting as 0. If a
			// non-empty one fails to parse, no price is set and the exception is only printed.
			try {
				float price1 = StringUtils.isEmpty(lastPrice) ? 0f : Float.parseFloat(lastPrice);
				float price3 = StringUtils.isEmpty(sellPrice1) ? 0f : Float.parseFloat(sellPrice1);
				if (!StringUtils.isEmpty(lastPrice) && price1 > 0.00001d) {
					entrustView.setPrice(lastPrice);
				} else if (!StringUtils.isEmpty(sellPrice1) && price3 > 0.00001d) {
					entrustView.setPrice(sellPrice1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	@Override
	protected boolean handleResponse(ResponseMessage msg) {

		boolean handled = false;
		// Only function 300 (holding query) is consumed here. Every other response returns false.
		if (300 == msg.getFunctionId()) {
			HoldingQueryPacket packet = new HoldingQueryPacket(msg.getData());
			applyHoldingQuantity(packet);
			handled = true;
		}
		return handled;
	}


	@Override
	protected void submitOrder(String orderPrice) {
		TradeRequestSender.sendEntrustRequest(false, tradeHandler, entrustView.getStockCode(), entrustView.getExchangeType(), false,
				entrustView.getStockAccount(), entrustView.getEntrustProperty(), orderPrice);
	}




	@Override
	protected final void onPriceChanged(String price) {
		super.onPriceChanged(price);
		String newValue = entrustView.getPrice();
		try {
			// An unparsable price, or one at or below 0.00001, stops here, so an empty or zero
			// price never triggers submitIfReady.
			float orderPrice = Float.parseFloat(newValue);
			if (0.00001 > orderPrice) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		submitIfReady();

	}

}
