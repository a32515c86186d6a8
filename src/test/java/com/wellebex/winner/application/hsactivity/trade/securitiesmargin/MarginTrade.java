package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.MarketBuyRequest;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the margin tests add to the stock trade tests' support: the margin login and a margin order. */
final class MarginTrade extends StockTrade {
	private MarginTrade() {
	}

	/** Logs the seeded margin account in through the trade login page's margin tab (trade type 3); returns the page it opens. */
	static Intent login() {
		ThirdTestSupport.login("30000001", "333333", new Intent().putExtra("login_trade_type", "3"));
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** A margin order (business flag "6" financing buy, "7" short sell) at a limit price. */
	static ResponseMessage marginOrder(String flag, String code, String price, String amount) {
		MarketBuyRequest request = new MarketBuyRequest();
		request.setStockCode(code);
		request.setExchangeType("1");
		request.setBusinessFlag(flag);
		request.setEntrustBs("6".equals(flag) ? "1" : "2");
		request.setPrice(price);
		request.setAmount(amount);
		request.setEntrustProp("0");
		return send(request);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		idle();
		return (T) page;
	}
}
