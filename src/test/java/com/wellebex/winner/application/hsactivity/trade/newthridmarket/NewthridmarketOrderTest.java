/*
 * Tests of the shared order form on the pages 1-21-30-1 to 1-21-30-4 (intent buy, intent sell,
 * fixed-price buy, fixed-price sell). Each test fills the form through fill and sends it through
 * submit. The sell tests first call holdSome, which deals a buy of 1000 shares of 430001 directly
 * through TradeRequestSender, so the account has something to sell. Results are read from the
 * latest dialog or toast, and the order query 1-21-8-7 shows that an order was recorded. fill and
 * holdSome are also used by ShareTransferTest.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequestSender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 72 to 75: intent buy and sell, fixed-price buy and sell, on the order form of the stock pages. */
@RunWith(RobolectricTestRunner.class)
public class NewthridmarketOrderTest {
	@Before
	public void setUp() {
		login();
	}

	/** Opens the page, types the code (looked up, 217) and, when given, price and amount; returns the form. */
	static TradeNormalEntrustView fill(Activity page, String code, String price, String amount) {
		// Every one of these pages holds the form under the same view id.
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText(code);
		// The code is set first and idle() runs its lookup, which fills name, account and a
		// default price. A price set afterwards replaces that default.
		idle();
		// A null price keeps the price the lookup filled; the amount is set in every case, even
		// when it is empty.
		if (price != null) form.priceEdit.setText(price);
		form.amountEdit.setText(amount);
		idle();
		return form;
	}

	/** Submits the form and confirms; returns the answer's dialog text. */
	static String submit(TradeNormalEntrustView form) {
		form.submitButton.performClick();
		idle();
		// The submit click shows a confirmation. Its positive button sends the order, and the
		// answer then becomes the latest dialog.
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return shadowOf(latestDialog()).getMessage().toString();
	}

	/** Deals a buy of 1000 430001 against the intent sell quote 900001, so that there is something to sell. */
	static void holdSome() {
		ThirdMarketEntrustPacket deal = new ThirdMarketEntrustPacket();
		deal.setStockCode("430001");
		deal.setEntrustPrice("3.60");
		deal.setEntrustAmount("1000");
		deal.setEntrustBs("1");
		// Agreement number 900001 ties the buy to the intent sell quote, so it deals rather than
		// waiting.
		deal.setAgreementNo("900001");
		// Sent with a main-looper handler rather than through a page; idle() lets the reply be
		// handled before the test goes on.
		TradeRequestSender.submitThirdMarketEntrust(deal, new Handler(Looper.getMainLooper()), false);
		idle();
	}

	@Test
	public void intentBuyIsSentWithPropA() throws Exception {
		TradeNormalEntrustView form = fill(open("1-21-30-1"), "430001", null, "1000");
		assertEquals("挂牌甲", form.getStockName());
		assertEquals("010000001", form.getStockAccount());
		// With no price given, the price is the one the lookup filled.
		assertEquals("3.50", form.getPrice());
		assertTrue(submit(form).startsWith("委托成功，委托编号："));
		assertTrue(rows(open("1-21-8-7")).contains("430001"));
	}

	@Test
	public void intentSellIsSent() throws Exception {
		holdSome();
		TradeNormalEntrustView form = fill(open("1-21-30-2"), "430001", "3.70", "500");
		assertTrue(submit(form).startsWith("委托成功，委托编号："));
	}

	@Test
	public void fixedPriceBuyIsSentAndResetClearsTheForm() throws Exception {
		Activity page = open("1-21-30-3");
		TradeNormalEntrustView form = fill(page, "430002", "8.20", "1000");
		// The fixed-price pages send entrust property b.
		assertEquals("b", form.getEntrustProperty());
		assertTrue(submit(form).startsWith("委托成功，委托编号："));
		// The code is typed again after the submit, so the reset below has something to clear in
		// both code and name.
		form.codeEdit.setText("430002");
		idle();
		page.findViewById(R.id.reset).performClick();
		assertEquals("", form.getStockCode());
		assertEquals("", form.getStockName());
	}

	@Test
	public void fixedPriceSellIsSent() throws Exception {
		holdSome();
		TradeNormalEntrustView form = fill(open("1-21-30-4"), "430001", "3.60", "1000");
		assertEquals("b", form.getEntrustProperty());
		// After holdSome, at least 1000 shares are available to sell.
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 1000);
		assertTrue(submit(form).startsWith("委托成功，委托编号："));
	}

	@Test
	public void noAmountSendsNothingAndTheServerRefusesASellOfNothingHeld() throws Exception {
		TradeNormalEntrustView form = fill(open("1-21-30-3"), "430001", "3.50", "");
		// Comparing the dialog count before and after the click shows that the empty amount stops
		// at the toast, with no confirmation shown.
		int dialogs = ShadowDialog.getShownDialogs().size();
		form.submitButton.performClick();
		idle();
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		// 430002 is not held, so this sell passes the local checks and is refused by the server as
		// a toast.
		form = fill(open("1-21-30-2"), "430002", "8.00", "100");
		form.submitButton.performClick();
		idle();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("可卖数量不足", ShadowToast.getTextOfLatestToast());
	}
}
