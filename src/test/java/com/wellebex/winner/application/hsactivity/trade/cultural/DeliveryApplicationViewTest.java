/*
 * Tests the delivery application form on its own and through its page. The first test builds the
 * form on a bare activity with no business object. It checks the default date of today plus five
 * days, the date picker, and the input checks, which ask for the code first and then the amount.
 * The second test logs in 10000012 and submits through GoldTest.submit. It expects refusals for a
 * code the account does not hold and for one more than the available amount, then a success. The
 * success clears the code, lowers the available amount by 20 and shows the application in the
 * delivery flow page.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.idle;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.login;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.open;
import static com.wellebex.winner.application.hsactivity.trade.stock.StockTrade.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.quotecell.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Job 54: the delivery application form: its date and checks, and its page 交割申报 on the account's holding. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryApplicationViewTest {
	@Test
	public void dateDefaultsAndPickerAndChecks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null business is enough to build the form and run its input checks.
		DeliveryApplicationView form = new DeliveryApplicationView(activity, (EntrustBusiness) null);
		Calendar in5 = Calendar.getInstance();
		in5.add(Calendar.DATE, 5);
		EditText date = (EditText) form.getInputView(DateConstants.date);
		// The expected default is computed the same way, today plus five days, and formatted by
		// the same helper.
		assertEquals(StringUtils.formatDate(in5), date.getText().toString());

		date.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months start at zero, so 0 is January; the expected text below is built from a
		// Calendar set with the same three numbers.
		picker.updateDate(2027, 0, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		Calendar picked = Calendar.getInstance();
		picked.set(2027, 0, 15);
		assertEquals(StringUtils.formatDate(picked), date.getText().toString());

		// The code is checked before the amount, so an empty form reports the missing code first.
		assertFalse(form.checkInput());
		assertEquals("商品代码不能为空", ShadowToast.getTextOfLatestToast());
		form.getInputView(DateConstants.code).setText("8015");
		// Typing 8015 leaves 801, so the code field keeps at most three characters.
		assertEquals("801", form.getInputView(DateConstants.code).getText().toString());
		assertFalse(form.checkInput());
		assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
		form.getInputView(DateConstants.amount).setText("10");
		assertTrue(form.checkInput());
	}

	@Test
	public void applicationIsSentFromItsPageAndListedInTheDeliveryFlow() throws Exception {
		login("10000012", "121212");
		WinnerTradeEntrustPage page = open("1-21-45-5-1");
		// The default date is read before submitting, so it can later be matched in the flow list.
		String date = page.getEntrustValue(DateConstants.date);
		page.setEntrustValue(DateConstants.code, "801");
		idle();
		assertEquals("普洱茶饼", page.getEntrustValue(DateConstants.name));
		long available = Long.parseLong(page.getEntrustValue(DateConstants.available_shares));
		assertEquals("未持有该商品", GoldTest.submit(page, DateConstants.code, "901", DateConstants.amount, "20"));
		// available + 1 is the smallest amount above the holding.
		assertEquals("可用数量不足", GoldTest.submit(page, DateConstants.code, "801", DateConstants.amount, String.valueOf(available + 1)));
		String shown = GoldTest.submit(page, DateConstants.code, "801", DateConstants.amount, "20");
		assertTrue(shown, shown.startsWith("委托成功，委托号："));
		// A successful submit clears the code field.
		assertEquals("", page.getEntrustValue(DateConstants.code));
		page.setEntrustValue(DateConstants.code, "801");
		idle();
		// Re-entering the code reloads the available amount, which must now be 20 lower.
		assertEquals(String.valueOf(available - 20), page.getEntrustValue(DateConstants.available_shares));
		TradeAbstractListActivity flow = open("1-21-41");
		String listed = String.join(" ", rows(flow.getStockListView()));
		// The flow page must list both the code and the date that was submitted.
		assertTrue(listed, listed.contains("801") && listed.contains(date));
	}
}
