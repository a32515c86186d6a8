package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.core.packet.data.trade.fund.FundPurchasePacket;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;

/** What the fund tests add to the shared trade test support: opening a fund form with its fund. */
final class FundTestSupport extends ThirdTestSupport {
	private FundTestSupport() {
	}

	/** Opens a fund form with the extra fund_code, as WinnerFramePlugin's openFundTrade does. */
	static <T extends Activity> T openWithFund(String pageId, String fundCode) throws Exception {
		return open(pageId, new Intent().putExtra("fund_code", fundCode));
	}

	/** Purchases the fund of company 01 for the balance straight at the server; gives the entrust number. */
	static String purchase(String fundCode, String balance) {
		FundPurchasePacket order = new FundPurchasePacket();
		order.setFundCode(fundCode);
		order.setFundCompany("01");
		order.setBalance(balance);
		return send(order).getString("entrust_no");
	}
}
