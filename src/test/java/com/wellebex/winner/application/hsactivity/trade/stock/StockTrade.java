package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequestSender;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the stock trade tests share: log in, open a page by its id, read the screen. */
public class StockTrade {
	protected StockTrade() {
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends a request through the app's sender and returns its answer. */
	public static ResponseMessage send(RequestPacket request) {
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

	/** Opens the session as the launcher does and logs in through the app's trade login page. */
	public static AccountInfo login(String account, String password) {
		ThirdTestSupport.login(account, password);
		return WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
	}

	/** Sends an order (direction "1" buy, "2" sell) and returns its answer. */
	public static ResponseMessage order(String code, String market, String bs, String price, String amount) {
		LofEntrustRequest request = new LofEntrustRequest();
		request.setStockCode(code);
		request.setExchangeType(market);
		request.setEntrustBs(bs);
		request.setEntrustPrice(price);
		request.setEntrustAmount(amount);
		request.setEntrustProp("0");
		return send(request);
	}

	/** Opens the page with the id as the navigator does and starts its activity. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(String pageId, Intent extras) throws Exception {
		ActivityNavigator.openPageWithIntent(RuntimeEnvironment.getApplication(), pageId, extras);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		idle();
		return (T) page;
	}

	public static <T extends Activity> T open(String pageId) throws Exception {
		return open(pageId, new Intent());
	}

	/** The texts of the list's rows. */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	/** The visible texts under a view. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	public static String field(ResponseMessage answer, String name) {
		return new RequestPacket(answer.getData()).getString(name);
	}

	/** Types the code into the order page's form and returns the form. */
	public static TradeNormalEntrustView form(Activity page, String code) {
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText(code);
		idle();
		return form;
	}

	/** Types the price (null: leaves it) and the amount into the form and submits it. */
	public static void submit(TradeNormalEntrustView form, String price, String amount) {
		if (price != null) form.priceEdit.setText(price);
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		idle();
	}

	/** The last row of the day's orders (401) or deals (402). */
	public static TradeDataPacket last(int function) {
		TradeDataPacket rows = new TradeDataPacket(send(new TradeDataPacket(103, function)).getData());
		rows.setIndex(rows.getRowCount() - 1);
		return rows;
	}

	/** The current amount held of each code (403). */
	public static Map<String, String> holdings() {
		TradeDataPacket rows = new TradeDataPacket(send(new TradeDataPacket(103, 403)).getData());
		Map<String, String> holdings = new HashMap<String, String>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			holdings.put(rows.getString("stock_code"), rows.getString("current_amount"));
		}
		return holdings;
	}
}
