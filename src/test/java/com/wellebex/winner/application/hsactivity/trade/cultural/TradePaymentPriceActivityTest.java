/*
 * A single test of paying the balance of today's quoted buy order. It first sends an `LB5` order
 * for one unit of `880003` at `50.20` straight through an `OfferEntrustPacket`, so the payment
 * page has exactly one row. It then presses the row's last button and confirms. The result dialog
 * must report success. Pressing the same confirm button a second time must then give a toast
 * saying there is nothing left to pay.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.field;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.data.trade.electronic.OfferEntrustPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 66: pay the balance of today's quoted buy order. */
@RunWith(RobolectricTestRunner.class)
public class TradePaymentPriceActivityTest {
	@Test
	public void payTheBalance() throws Exception {
		login("10000012", "121212");
		OfferEntrustPacket order = new OfferEntrustPacket();
		order.setExchangeType("O1");
		order.setEntrustProp("LB5");
		order.setStockCode("880003");
		order.setEntrustAmount("1");
		order.setEntrustPrice("50.20");
		// The raw answer is wrapped again in an `OfferEntrustPacket` to read its error number.
		// `"0"` is taken as accepted.
		assertEquals("0", new OfferEntrustPacket(send(order).getData()).getErrorNo());

		WinnerTradeWithdrawPage page = open("1-21-45-4-2");
		ListView list = (ListView) page.findViewById(android.R.id.list);
		// Expects exactly one row, so the account must hold no other unpaid quoted buy order when
		// the test starts.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("880003", page.getResponseItem(0).getString("stock_code"));
		LinearLayout row = (LinearLayout) list.getAdapter().getView(0, null, list);
		// The last child of the row is the control that starts the payment.
		row.getChildAt(row.getChildCount() - 1).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定要补款?", String.valueOf(shadowOf(confirm).getMessage()));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("补款成功！", String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()));

		// The first confirm dialog's button is pressed again after the payment. With the only
		// order paid, the page must refuse with a toast, not a dialog.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("没有需要补款的报价买单"));
	}
}
