package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.PriceFormatter;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 卖出委托界面
 * 
 */
public class SellEntrustProtocolActivity extends EntrustProtocolActivity {
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		setTradeDirection(1, "卖出");
		entrustTitle = "委托卖出";

		entrustView.setAvailableLabel("可卖");

	}

	/**
	 * Fills a price only while the field is empty. The order is the last price, then the ask price,
	 * and the first value above 0.00001 wins.
	 */
	@Override
	protected final void onQuoteChanged(String lastPrice, String buyPrice1, String buyCount1, String sellPrice1, String sellCount1) {
		super.onQuoteChanged(lastPrice, buyPrice1, buyCount1, sellPrice1, sellCount1);
		if (StringUtils.isEmpty(entrustView.getPrice())) {
			// Empty prices count as zero; both must parse before any branch
			// runs. One unparsable value leaves the field empty and the exception is only printed.
			try {
				float price1 = StringUtils.isEmpty(lastPrice) ? 0f : Float.parseFloat(lastPrice);
				float price3 = StringUtils.isEmpty(sellPrice1) ? 0f : Float.parseFloat(sellPrice1);
				if (!StringUtils.isEmpty(lastPrice) && price1 > 0.00001d) {
					entrustView.setPrice(lastPrice);
				} else if (!StringUtils.isEmpty(sellPrice1) && price3 > 0.00001d) {
					entrustView.setPrice(sellPrice1);
				} else {
					// When neither is positive, a formatted zero is written so the field
					// is no longer empty.
					entrustView.setPrice(PriceFormatter.formatPrice(0f));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	@Override
	protected boolean handleResponse(ResponseMessage msg) {

		boolean handled = false;
		if (300 == msg.getFunctionId()) {
			HoldingQueryPacket packet = new HoldingQueryPacket(msg.getData());
			String rate = packet.getRate();
			// Uses the first row's enabled amount only when the rate is empty or "0". Otherwise,
			// or with no rows, the sellable amount shows "0".
			if (packet.getRowCount() > 0 && (StringUtils.isEmpty(rate) || "0".equals(rate))) {
				packet.setIndex(0);
				entrustView.setAvailableAmount(packet.getEnableAmount());

			} else {
				entrustView.setAvailableAmount("0");
			}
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
			// Empty, unparsable or non-positive prices return before any order is sent.
			float orderPrice = Float.parseFloat(newValue);
			if (0.00001 > orderPrice) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		// The code must be exactly 5 digits when five-digit codes are enabled, or 6 otherwise,
		// before an order is submitted.
		int maxLen = WinnerApplication.getInstance().getConfig().useFiveDigitCode() ? 5 : 6;
		if (entrustView.getStockCode().length() == maxLen) {
			submitOrder(entrustView.getPrice());
		}

	}

}
