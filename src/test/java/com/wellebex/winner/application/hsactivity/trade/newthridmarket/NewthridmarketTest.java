/*
 * Tests of the intent quote list 1-21-30-8, the deal confirmation page it starts, the order query
 * 1-21-8-7 and the cancel list 1-21-8-9. Rows are found by the text they show and pressed through
 * pressRow. The started intent is then built into the confirmation page by hand with Robolectric.
 * Quote 900001 opens an intent buy (IB) and 900003 an intent sell (IS). Quote 900002 is sent at
 * 7.90 and is then found open on the cancel list.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 76 to 78 and 80: the intent quotes and their trade button, the deal confirmation, order query and cancel. */
@RunWith(RobolectricTestRunner.class)
public class NewthridmarketTest {
	@Before
	public void setUp() {
		login();
	}

	/** Presses the row button of the list row that holds the text; returns false when there is none. */
	static boolean pressRow(Activity page, String text) {
		// getView is called without a convert view each time, so a fresh row is built for the text
		// check and again for the click.
		ListView list = (ListView) page.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The first row whose texts hold the text is pressed; later matches are never reached.
			if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				button(list.getAdapter().getView(i, null, list)).performClick();
				idle();
				return true;
			}
		}
		return false;
	}

	/**
	 * Presses the positive button of the latest dialog and lets the queued work run.
	 */
	static void positive() {
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Confirms the deal of the quote of the agreement number from the quote list (1-21-30-8); returns the confirmation page. */
	static NewthridmarketConfirmBuySellActivity confirmFromQuoteList(String agreementNo) throws Exception {
		Activity quotes = open("1-21-30-8");
		assertTrue(pressRow(quotes, agreementNo));
		Intent next = shadowOf(quotes).getNextStartedActivity();
		// setup() runs create, start and resume on the page built from the intent the quote list
		// started.
		NewthridmarketConfirmBuySellActivity page = Robolectric.buildActivity(NewthridmarketConfirmBuySellActivity.class, next).setup().get();
		idle();
		return page;
	}

	@Test
	public void quoteListTradeButtonOpensTheDealConfirmationAndTheOrderDeals() throws Exception {
		NewthridmarketConfirmBuySellActivity page = confirmFromQuoteList("900001");
		// The quote chosen decides the page's type and activity id, here intent buy under
		// 1-21-30-5.
		assertEquals(EntrustType.IB, page.entrustType);
		assertEquals("1-21-30-5", page.getActivityId());
		assertEquals("430001", page.codeEdit.getText().toString());
		assertEquals("挂牌甲", page.stockNameView.getText().toString());
		page.findViewById(R.id.tmt_submit).performClick();
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("成交约定号：900001"));
		positive();
		String message = shadowOf(latestDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("委托成功，委托编号："));
		// The entrust number is whatever follows the fixed success prefix; a message ending in the
		// prefix and then 123 gives 123.
		String no = message.substring("委托成功，委托编号：".length());
		positive();
		// Dismissing the result dialog clears the form's code.
		assertEquals("", page.codeEdit.getText().toString());
		Activity query = open("1-21-8-7");
		assertTrue(rows(query), rows(query).contains(no) && rows(query).contains("8"));
	}

	@Test
	public void sellConfirmationChoosesAmongTheBuyQuotesAndChecksTheHolding() throws Exception {
		NewthridmarketConfirmBuySellActivity page = confirmFromQuoteList("900003");
		assertEquals(EntrustType.IS, page.entrustType);
		// Reset clears the code, so the choice below has to fill the form again from the buy
		// quotes.
		page.findViewById(R.id.reset).performClick();
		assertEquals("", page.codeEdit.getText().toString());
		page.findViewById(R.id.tmt_choose).performClick();
		idle();
		// Exactly one buy quote is offered for this sell, and picking it fills agreement number
		// 900003.
		assertEquals(1, latestDialog().getListView().getAdapter().getCount());
		shadowOf(latestDialog()).clickOnItem(0);
		assertEquals("900003", page.agreementNoEdit.getText().toString());
		positive();
		// The account holds none of this code, so confirming ends in a toast, and submitting is
		// back to false afterwards.
		assertEquals("可卖数量不足", ShadowToast.getTextOfLatestToast());
		assertFalse(page.submitting);
	}

	@Test
	public void openOrderIsListedAndCancelled() throws Exception {
		NewthridmarketConfirmBuySellActivity page = confirmFromQuoteList("900002");
		page.priceEdit.setText("7.90");
		page.findViewById(R.id.tmt_submit).performClick();
		positive();
		String message = shadowOf(latestDialog()).getMessage().toString();
		String no = message.substring("委托成功，委托编号：".length());
		Activity cancel = open("1-21-8-9");
		assertTrue(pressRow(cancel, no));
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("委托号：" + no));
		positive();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！委托号：" + no));
		// The cancelled order leaves the cancel list but is still listed by the order query.
		assertFalse(rows(cancel).contains(no));
		assertTrue(rows(open("1-21-8-7")).contains(no));
	}
}
