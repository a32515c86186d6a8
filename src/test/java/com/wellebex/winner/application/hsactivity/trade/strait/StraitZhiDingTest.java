/*
 * Drives the designated-close entrust page, opened as activity 1-21-34-2, after a login and strait
 * orders placed through StraitTest.order. Each test reads or sets form fields by DateConstants
 * keys, submits through the confirm dialog, calls idle() and then checks the toast the page shows.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 82: the designated close of a strait position detail. */
@RunWith(RobolectricTestRunner.class)
public class StraitZhiDingTest {
	/**
	 * Needs an open page with a filled form. It clicks submit, confirms the dialog that opens,
	 * then calls idle() so the answer's toast is in place before the caller reads it.
	 */
	private static void submit(StraitZhiDingAcitvity page) {
		page.findViewById(R.id.trade_entrust_submit).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void heldPositionIsClosedByItsDetail() throws Exception {
		login();
		StraitTest.order("SG001", "1", "5.000", "10");
		StraitZhiDingAcitvity page = open("1-21-34-2");
		assertEquals("SG001", page.getEntrustValue(DateConstants.code));
		assertEquals("SG001-1", page.getEntrustValue(DateConstants.allot_no));
		assertEquals("卖出", page.getSpinner(DateConstants.bs).getSelectedItem());
		// The filled amount must equal the maximum the page computed, because the later oversell
		// is sized from this same number.
		long max = Long.parseLong(page.getEntrustValue(DateConstants.maxcanamount));
		assertEquals(String.valueOf(max), page.getEntrustValue(DateConstants.amount));
		page.setEntrustValue(DateConstants.price, "4.800");
		page.setEntrustValue(DateConstants.amount, "4");
		// Submitted by hand rather than through submit(), so the confirm dialog's message can be
		// checked before it is confirmed.
		page.findViewById(R.id.trade_entrust_submit).performClick();
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("买卖方向：卖出"));
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("委托成功，委托编号："));

		// Four were just sold, so asking for the whole maximum again exceeds what is left and is
		// refused with the insufficient-amount toast.
		page.setEntrustValue(DateConstants.price, "4.800");
		page.setEntrustValue(DateConstants.amount, String.valueOf(max));
		submit(page);
		assertEquals("可转让数量不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappedDetailFillsTheForm() throws Exception {
		login();
		StraitTest.order("SG001", "1", "5.000", "10");
		StraitTest.order("SG002", "2", "120.00", "1");
		StraitZhiDingAcitvity page = open("1-21-34-2");
		tapRow(page, "SG002");
		idle();
		assertEquals("SG002", page.getEntrustValue(DateConstants.code));
	}

	@Test
	public void noPickedDetailIsRefusedByTheServer() throws Exception {
		login();
		StraitZhiDingAcitvity page = open("1-21-34-2");
		// Clears the page's private selectedRecord by reflection, so the submit goes out with no
		// picked detail. The field name must match WinnerTradeEntrustPage.
		java.lang.reflect.Field picked = WinnerTradeEntrustPage.class.getDeclaredField("selectedRecord");
		picked.setAccessible(true);
		picked.set(page, null);
		page.setEntrustValue(DateConstants.code, "SG001");
		page.setEntrustValue(DateConstants.price, "4.800");
		page.setEntrustValue(DateConstants.amount, "1");
		submit(page);
		assertEquals("持仓明细不存在", ShadowToast.getTextOfLatestToast());
	}
}
