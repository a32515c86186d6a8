/*
 * Tests of picking a market maker's quote on the list page and confirming it against one of the
 * user's own quotes. The static helper `post` sends a protocol quote straight through a
 * `RequestPacket`. This puts the confirmation screen in a known state without going through the
 * UI. Clicking a list row starts another activity. The test takes that `Intent`, builds the
 * entrust page from it by hand, and then drives its checkbox list and its confirm dialog. The last
 * test feeds a response it has built itself into the list page's handler, to check how a
 * one-character column title is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialog;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.field;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.send;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTableListPage;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.SelectedTransactionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 70-71: pick a market maker's quote and confirm it against the investor's own declaration. */
@RunWith(RobolectricTestRunner.class)
public class SelectedTransactionsTest {
	/** Posts a protocol quote of the logged-in account and returns its agreement number. */
	static String post(String prop, String code, String price, String amount) {
		// The four order fields are set by name on the packet.
		RequestPacket order = new RequestPacket(103, 13019);
		order.setParam("entrust_prop", prop);
		order.setParam("stock_code", code);
		order.setParam("entrust_price", price);
		order.setParam("entrust_amount", amount);
		// The answer's `bjzdydh` field is returned as it stands, so a missing field gives whatever
		// `field` returns for it.
		return field(send(order), "bjzdydh");
	}

	@Test
	public void pickTheMarketMakersBidAndSell() throws Exception {
		login("10000012", "121212");
		// Gives this account a `TS0` quote of 50. It is the only entry the confirmation page is
		// then expected to list, and its quantity appears in the summary.
		post("TS0", "880002", "99.00", "50");
		WinnerTradeTableListPage list = open("1-21-45-3-2");
		ListView rows = (ListView) list.findViewById(R.id.trade_list);
		// The first row must have `trans_type` `MB`. If it does not, the adapter item is put into
		// the failure message.
		assertTrue(String.valueOf(rows.getAdapter().getItem(0)), String.valueOf(list.getItemAt(0).getString("trans_type")).equals("MB"));
		// Clicking a row starts an activity instead of changing this page.
		// `getNextStartedActivity` takes the `Intent` that was fired.
		rows.performItemClick(null, 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// An `MB` row leads to a `TS` confirmation, so answering a maker's bid is done as a sale.
		assertEquals("TS", next.getStringExtra("trans_type"));
		// The started activity has to be created by hand from the `Intent` before its views can be
		// used.
		WinnerTradeEntrustPage confirm = Robolectric.buildActivity(WinnerTradeEntrustPage.class, next).setup().get();
		idle();
		ListView quotes = (ListView) confirm.findViewById(R.id.chicang_lie_biao);
		assertEquals(1, quotes.getAdapter().getCount());

		// Submitting with nothing ticked must show no dialog, only the toast asking for a quote to
		// be chosen.
		confirm.findViewById(R.id.trade_entrust_submit).performClick();
		idle();
		assertEquals(null, latestDialog());
		assertEquals("请选择成交的股份", ShadowToast.getTextOfLatestToast());

		// The checkbox is the first child of a row built by `getView`. The test relies on ticking
		// it marking that quote as chosen for the submission.
		LinearLayout row = (LinearLayout) quotes.getAdapter().getView(0, null, quotes);
		((CheckBox) row.getChildAt(0)).setChecked(true);
		confirm.findViewById(R.id.trade_entrust_submit).performClick();
		idle();
		AlertDialog summary = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String shown = String.join(" ", texts(summary.getWindow().getDecorView()));
		// The summary must name the sell direction and the quantity of 50 posted above.
		assertTrue(shown, shown.contains("卖出") && shown.contains("交易数量: 50"));
		summary.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("交易成功", String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()));
	}

	@Test
	public void theConfirmationOffersTheUsersOwnQuotesAlone() throws Exception {
		// A different account posts a quote first. After switching back to `10000012`, that quote
		// must not be offered.
		login("10000013", "131313");
		post("TS0", "880002", "98.00", "10");
		login("10000012", "121212");
		WinnerTradeTableListPage list = open("1-21-45-3-2");
		((ListView) list.findViewById(R.id.trade_list)).performItemClick(null, 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		WinnerTradeEntrustPage confirm = Robolectric.buildActivity(WinnerTradeEntrustPage.class, next).setup().get();
		idle();
		SelectedTransactionsView quotes = (SelectedTransactionsView) confirm.getEntrustMainView();
		// Every listed quote must belong to the logged-in user's code. With no rows the loop
		// checks nothing.
		for (int i = 0; i < ((ListView) confirm.findViewById(R.id.chicang_lie_biao)).getAdapter().getCount(); i++) {
			assertEquals("YH10000012", quotes.getItem(i).getString("yhdm"));
		}
	}

	@Test
	public void aLoneOneCharacterTitleIsShownWhole() throws Exception {
		login("10000012", "121212");
		WinnerTradeTableListPage list = open("1-21-45-3-2");
		// A response with three columns in which only the last title is a single character, `价`.
		RequestPacket answer = new RequestPacket(103, 6177);
		answer.setParam("代码", "880002");
		answer.setParam("名称", "示例");
		answer.setParam("价", "99.00");
		// The answer is delivered through the page's own `responseHandler`, with `6177` both as
		// the message `what` and as the `ResponseMessage` id.
		list.responseHandler.sendMessage(Message.obtain(null, 6177, new ResponseMessage(6177, 0, 0, "", answer.toBytes())));
		idle();
		// The single-character title must come through whole, not cut down or padded.
		assertEquals("价", ((TextView) list.findViewById(R.id.trade_list_title2)).getText().toString());
	}
}
