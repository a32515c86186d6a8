/*
 * Tests of the deposit, withdrawal and bank transfer pages, run under Robolectric, after each test
 * logs in to the same account. Each test opens a page by its menu id, fills entrust fields and
 * passes them to `submit`. It then checks the returned message and, where it matters, a later
 * today table. `submit` is static and is also called from `OfferPayActivityTest`. It gives back
 * one of two things: the toast text when the page refuses before confirming, or the result message
 * once the confirm dialog has been accepted.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 55-59: deposit and withdrawal through a bank, the bank transfer and the two today tables. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {
	/**
	 * Runs before every test, so each test starts logged in as the same account whatever an
	 * earlier test did.
	 */
	@Before
	public void logIn() {
		login("10000012", "121212");
	}

	/** Fills the field, submits the form and confirms; returns the message shown after. */
	static String submit(WinnerTradeEntrustPage page, Object... fields) {
		// The arguments alternate between a `DateConstants` key and its `String` value, so
		// `(amount, "1000")` makes one pass. An odd count throws `ArrayIndexOutOfBoundsException`
		// at `fields[i + 1]`.
		for (int i = 0; i < fields.length; i += 2) {
			page.setEntrustValue((DateConstants) fields[i], (String) fields[i + 1]);
		}
		page.findViewById(R.id.trade_entrust_submit).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// If no dialog is showing, the page refused the input before confirming. The validation
		// toast is then the result, for example for an empty code in `OfferPayActivityTest`. The
		// `isShowing` check keeps an earlier, dismissed dialog from being mistaken for a new
		// confirm.
		if (confirm == null || !confirm.isShowing()) return ShadowToast.getTextOfLatestToast();
		// Clearing the toasts means a toast read after the confirm can only come from this
		// submission. If none appears, the result is null.
		ShadowToast.reset();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// If a new dialog took the place of the confirm, its message is the result. Otherwise the
		// result came as a toast.
		return shown != confirm ? String.valueOf(org.robolectric.Shadows.shadowOf(shown).getMessage()) : ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void depositInHongKongDollarsThenTodaysTable() throws Exception {
		WinnerTradeEntrustPage page = open("1-21-45-1-1");
		Spinner banks = page.getSpinner(DateConstants.bank);
		assertEquals("[03]文化银行", banks.getSelectedItem());
		assertEquals("6222000055556666", page.getEntrustValue(DateConstants.account));
		// Switches the currency to the second entry. The tip is read only after `idle()`, and must
		// then contain `0.912`.
		page.getSpinner(DateConstants.moneytype).setSelection(1);
		idle();
		assertTrue(page.getEntrustValue(DateConstants.tip).contains("0.912"));
		String result = submit(page, DateConstants.amount, "1000");
		assertTrue(result, result.startsWith("委托成功，委托号："));
		// A successful deposit empties the amount field, so a second order has to type a new
		// amount.
		assertEquals("", page.getEntrustValue(DateConstants.amount));

		Activity today = open("1-21-45-1-4");
		// Every text on the screen is joined with spaces, so one `contains` check can find values
		// held in different views.
		String shown = String.join(" ", texts(today.getWindow().getDecorView()));
		assertTrue(shown, shown.contains("1000") && shown.contains("文化银行"));
	}

	@Test
	public void withdrawalChecksMoneyAndAccount() throws Exception {
		WinnerTradeEntrustPage page = open("1-21-45-1-2");
		// The prefilled account is kept, and `900000` exceeds the money that can be withdrawn.
		assertEquals("可取资金不足", submit(page, DateConstants.amount, "900000"));
		// A refused submission leaves the typed values in place, so the next call sets the correct
		// account again before the amount.
		assertEquals("银行账号不正确", submit(page, DateConstants.account, "1", DateConstants.amount, "10"));
		String result = submit(page, DateConstants.account, "6222000055556666", DateConstants.amount, "10");
		assertTrue(result, result.startsWith("委托成功"));
		String today = String.join(" ", texts(open("1-21-45-1-5").getWindow().getDecorView()));
		assertTrue(today, today.contains("出金") && today.contains("文化银行"));
		// A fresh page has an empty amount. The click is made directly, because the refusal comes
		// as a toast without a confirm dialog.
		page = open("1-21-45-1-2");
		page.findViewById(R.id.trade_entrust_submit).performClick();
		assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bankTransferShowsFundsAndChecksPassword() throws Exception {
		WinnerTradeEntrustPage page = open("1-21-45-1-3");
		// The available funds must show exactly two decimals, as in `1234.56`.
		assertTrue(page.getEntrustValue(DateConstants.available_funds).matches("\\d+\\.\\d\\d"));
		assertEquals("资金密码错误", submit(page, DateConstants.balance, "100", DateConstants.fundpassword, "000000"));
		assertEquals("转账委托成功，请查询流水！", submit(page, DateConstants.balance, "100", DateConstants.fundpassword, "121212"));
		assertEquals("", page.getEntrustValue(DateConstants.balance));
	}
}
