/*
 * Checks the designated-trading registration page. Tapping OK disables the button and shows a
 * confirm dialog naming 799999, and cancelling re-enables the button. Confirming then sends the
 * order and shows a success toast. The last row of the 401 reply then carries code 799999 and
 * account A10000002.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The designated-trading registration is confirmed, then sent as the order of 799999. */
@RunWith(RobolectricTestRunner.class)
public class AssignTradeActivityTest {
	@Test
	public void registrationIsConfirmedAndSent() throws Exception {
		StockTrade.login("10000002", "222222");
		AssignTradeActivity page = StockTrade.open("1-21-4-44");
		page.findViewById(R.id.ok_button).performClick();
		// The button is disabled as soon as the dialog opens, and the negative button below must
		// enable it again.
		assertFalse(page.okButton.isEnabled());
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("交易代码：799999\n交易名称：登记指定", StockTrade.texts(confirm.findViewById(android.R.id.message)).get(0));
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StockTrade.idle();
		assertTrue(page.okButton.isEnabled());

		page.findViewById(R.id.ok_button).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		assertEquals("委托成功！", ShadowToast.getTextOfLatestToast());
		// The reply's data is wrapped in a packet and moved to its last row, which the test takes
		// to be the registration just sent.
		TradeDataPacket orders = new TradeDataPacket(StockTrade.send(new TradeDataPacket(103, 401)).getData());
		orders.setIndex(orders.getRowCount() - 1);
		assertEquals("799999", orders.getString("stock_code"));
		assertEquals("A10000002", orders.getString("stock_account"));
	}
}
