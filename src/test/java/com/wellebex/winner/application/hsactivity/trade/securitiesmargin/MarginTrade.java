package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.packet.biz.trade.MarketBuyRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the margin tests share: log in the margin account, open a page by its id, read its list. */
final class MarginTrade {
	private MarginTrade() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs the seeded margin account in through the trade login page's margin tab (trade type 3); returns the page it opens. */
	static Intent login() {
		LoginSession.open(WinnerApplication.getInstance().getConfig().getString("site_current"));
		FzzqLoginActivity login = Robolectric.buildActivity(FzzqLoginActivity.class,
				new Intent().putExtra("activity_id", "1-21-1").putExtra("login_trade_type", "3")).setup().get();
		((EditText) login.findViewById(R.id.fzzq_login_account)).setText("30000001");
		((EditText) login.findViewById(R.id.fzzq_login_pass)).setText("333333");
		login.findViewById(R.id.search_button).performClick();
		idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Sends a request through the app's sender and returns its answer. */
	static ResponseMessage send(RequestPacket request) {
		final List<ResponseMessage> answers = new ArrayList<ResponseMessage>();
		TradeRequestSender.sendRequest(request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add((ResponseMessage) msg.obj);
			}
		}, false);
		idle();
		return answers.get(0);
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

	static String field(ResponseMessage answer, String name) {
		return new RequestPacket(answer.getData()).getString(name);
	}

	/** Opens the page with the id as the navigator does and starts its activity. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(String pageId, Intent extras) throws Exception {
		ActivityNavigator.openPageWithIntent(RuntimeEnvironment.getApplication(), pageId, extras);
		return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static <T extends Activity> T open(String pageId) throws Exception {
		return open(pageId, new Intent());
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		idle();
		return (T) page;
	}

	/** The texts of the list's rows. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}
}
