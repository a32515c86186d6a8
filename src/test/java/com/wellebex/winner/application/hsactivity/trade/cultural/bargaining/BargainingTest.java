/*
 * Tests of the intention and negotiated-price pages and of deal confirmation. The static helpers
 * here are also used by `MarketMakerTest`. `enter` types a code, price and amount into the normal
 * entrust form and submits. `ok` presses the positive button of the latest dialog, `message` reads
 * that dialog's text, and `quotes` turns the quote list into strings. `declare` chains these
 * together. It checks the available amount covers the order, accepts the confirm, checks the
 * result, dismisses it, and returns the quotes listed afterwards.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.rows;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 60-64: intention and negotiated-price declarations, and the deal confirmation against a posted quote. */
@RunWith(RobolectricTestRunner.class)
public class BargainingTest {
	/**
	 * The form is looked up again on each call, not kept, so every helper reads the page's current
	 * view.
	 */
	public static TradeNormalEntrustView form(Activity page) {
		return (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
	}

	/** Types the order into the page's form and submits it. */
	public static void enter(Activity page, String code, String price, String amount) {
		// Price and amount are typed only after `idle()` has followed the code, so they come after
		// whatever the page does in response to the code.
		form(page).codeEdit.setText(code);
		idle();
		form(page).priceEdit.setText(price);
		form(page).amountEdit.setText(amount);
		idle();
		form(page).submitButton.performClick();
		idle();
	}

	public static String message() {
		// Reads the newest dialog, which after a submission is either the confirm or the result.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
	}

	public static void ok() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static List<String> quotes(Activity page) {
		// Each row becomes one string, such as `880001 紫砂茶壶 HB 30.00 100`: code, name, kind, price
		// and amount.
		return rows((ListView) page.findViewById(R.id.protocol_quote_list));
	}

	/** Declares on the page, confirms, and returns the quotes listed after the result. */
	static List<String> declare(String pageId, String code, String price, String amount) throws Exception {
		Activity page = open(pageId);
		enter(page, code, price, amount);
		// The available amount must parse as a `long` and be at least the ordered amount. A
		// non-numeric value fails the test with `NumberFormatException`.
		assertTrue(form(page).getAvailableAmount(), Long.parseLong(form(page).getAvailableAmount()) >= Long.parseLong(amount));
		// The first `ok` accepts the confirm dialog. The second, after the check, closes the
		// result dialog.
		ok();
		assertTrue(message(), message().startsWith("委托提交成功！ 委托号："));
		ok();
		return quotes(page);
	}

	@Test
	public void intentionBuyPostsAnHb0Bid() throws Exception {
		login("10000013", "131313");
		List<String> listed = declare("1-21-45-2-1", "880001", "30.00", "100");
		// The listed kind is the two letters `HB`, taken from the `HB0` property, followed by the
		// price and amount exactly as typed.
		assertTrue(listed.toString(), listed.toString().contains("880001 紫砂茶壶 HB 30.00 100"));
	}

	@Test
	public void intentionSellPostsAnHs0OfferUpToTheHolding() throws Exception {
		login("10000014", "141414");
		List<String> listed = declare("1-21-45-2-2", "880001", "30.50", "200");
		assertTrue(listed.toString(), listed.toString().contains("880001 紫砂茶壶 HS 30.50 200"));
	}

	@Test
	public void theSeededHoldingIsOfferedOnTheForm() throws Exception {
		login("10000012", "121212");
		List<String> listed = declare("1-21-45-2-2", "880002", "101.00", "100");
		assertTrue(listed.toString(), listed.toString().contains("880002 山水画卷 HS 101.00 100"));
	}

	@Test
	public void negotiatedBuyPostsAnOb0Bid() throws Exception {
		login("10000013", "131313");
		assertTrue(declare("1-21-45-2-3", "880001", "29.90", "10").toString().contains("OB 29.90 10"));
	}

	@Test
	public void negotiatedSellPostsAnOs0Offer() throws Exception {
		login("10000014", "141414");
		assertTrue(declare("1-21-45-2-4", "880001", "31.00", "10").toString().contains("OS 31.00 10"));
	}

	@Test
	public void aBuyAboveTheLimitIsWarnedAndAnAccountWithoutHolderIsToldSo() throws Exception {
		login("10000013", "131313");
		Activity page = open("1-21-45-2-1");
		enter(page, "880001", "40.00", "10");
		// A price of `40.00` for `880001` is above the daily limit. The page warns in its confirm
		// dialog, not by a toast.
		assertTrue(message(), message().contains("委托价格高于涨停价，交易可能不会成功"));
		// Account `10000002` has no holder code for this board, so the negotiated page refuses
		// with a toast.
		login("10000002", "222222");
		enter(open("1-21-45-2-3"), "880001", "30.00", "10");
		assertEquals("股东代码不存在!", ShadowToast.getTextOfLatestToast());
	}

	/** Posts a quote of the logged-in account on the board. */
	static void post(String prop, String price, String amount) {
		// Sends the same quote packet as `SelectedTransactionsTest.post`, but always for `880001`,
		// and ignores the answer.
		RequestPacket order = new RequestPacket(103, 13019);
		order.setParam("entrust_prop", prop);
		order.setParam("stock_code", "880001");
		order.setParam("entrust_price", price);
		order.setParam("entrust_amount", amount);
		send(order);
	}

	@Test
	public void dealConfirmationBuysAnOfferAndSellsToABid() throws Exception {
		login("10000014", "141414");
		// One account posts an `OS0` offer so that a different account can confirm the deal
		// against it.
		post("OS0", "30.20", "50");
		login("10000013", "131313");
		Activity buy = open("1-21-45-2-5");
		// Submitting before any quote is picked is refused with a toast.
		form(buy).submitButton.performClick();
		assertEquals("请选择要确认的申报", ShadowToast.getTextOfLatestToast());
		ListView offers = (ListView) buy.findViewById(R.id.protocol_quote_list);
		// Finds the row by its text, not by position. `get()` throws if the offer is not listed,
		// which fails the test.
		int row = quotes(buy).indexOf(quotes(buy).stream().filter(q -> q.contains("OS 30.20 50")).findFirst().get());
		offers.performItemClick(null, row, 0);
		idle();
		// Picking a quote copies its price into the form.
		assertEquals("30.20", form(buy).getPrice());
		form(buy).submitButton.performClick();
		ok();
		assertTrue(message(), message().startsWith("成交确认成功！ 委托号："));
		ok();
		// A confirmed offer must leave the list.
		assertTrue(quotes(buy).toString(), !quotes(buy).toString().contains("OS 30.20 50"));

		// Still logged in as `10000013`, this posts an `HB0` bid. The other account then sells to
		// it on the sell confirmation page.
		post("HB0", "30.10", "20");
		login("10000014", "141414");
		Activity sell = open("1-21-45-2-6");
		int bid = quotes(sell).indexOf(quotes(sell).stream().filter(q -> q.contains("HB 30.10 20")).findFirst().get());
		((ListView) sell.findViewById(R.id.protocol_quote_list)).performItemClick(null, bid, 0);
		idle();
		assertTrue(form(sell).getAvailableAmount(), Long.parseLong(form(sell).getAvailableAmount()) >= 20);
		form(sell).submitButton.performClick();
		ok();
		assertTrue(message(), message().startsWith("成交确认成功！ 委托号："));
	}
}
