/*
 * Test of the stock trade prompt page. With corp_validation on and the account's corp_valid_flag
 * at 1, the prompt's positive button must open the buy page id with trade_is_buy_key set and reset
 * the flag to 0. Clicking the prompt view shows the dialog again. Its neutral button opens the
 * market buy id, and its negative button starts STWithdrawActivity directly.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stock-trade prompt opens the buy (resetting the risk-assessment flag) and the cancel. */
@RunWith(RobolectricTestRunner.class)
public class StockTradeActivityTest {
	/**
	 * Presses a button of the latest dialog, idles so the click's work runs, and returns the next
	 * intent the page started, which is null if it started none.
	 */
	private static Intent press(StockTradeActivity page, int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		StockTrade.idle();
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void promptOpensTheBuyAndTheCancel() throws Exception {
		AccountInfo account = StockTrade.login("10000001", "111111");
		// The config value and the account flag are set before the page opens, so the page starts
		// with both in place.
		WinnerApplication.getInstance().getConfig().setValue("corp_validation", "true");
		account.getExtension().put("corp_valid_flag", "1");
		StockTradeActivity page = StockTrade.open("1-21-4-42");
		Intent buy = press(page, DialogInterface.BUTTON_POSITIVE);
		assertEquals("1-21-4-1", buy.getStringExtra("activity_id"));
		assertTrue(buy.getBooleanExtra("trade_is_buy_key", false));
		assertEquals("0", account.getExtension().get("corp_valid_flag"));

		page.findViewById(com.wellebex.stockwinner.shybk.R.id.stock_trade_prompt).performClick();
		assertEquals("1-21-4-3", press(page, DialogInterface.BUTTON_NEUTRAL).getStringExtra("activity_id"));
		page.findViewById(com.wellebex.stockwinner.shybk.R.id.stock_trade_prompt).performClick();
		Intent cancel = press(page, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(STWithdrawActivity.class.getName(), cancel.getComponent().getClassName());
	}
}
