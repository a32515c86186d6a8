package com.wellebex.winner.application.hsactivity.trade.refinance;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;
import com.wellebex.winner.network.LoginSession;

import org.robolectric.Robolectric;

/** Logs the seeded margin account in through the trade login's margin tab; sends a request as the pages do. */
final class RefinanceTrade {
	private RefinanceTrade() {
	}

	/** Logs in 30000001 (trade type 3); returns the login page, whose next activity is the margin home. */
	static Activity login() {
		LoginSession.open("trade-server");
		FzzqLoginActivity login = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1")).setup().get();
		((ViewGroup) login.findViewById(R.id.tabview)).getChildAt(1).performClick();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("30000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("333333");
		login.findViewById(R.id.search_button).performClick();
		EtfTestSupport.idle();
		return login;
	}

	/** Sends the request through the app's sender; returns its answer. */
	static RequestPacket send(RequestPacket request) {
		return new RequestPacket(StockTrade.send(request).getData());
	}
}
