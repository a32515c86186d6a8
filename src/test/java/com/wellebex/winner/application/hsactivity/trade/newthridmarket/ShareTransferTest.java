/*
 * Tests of the agreed share-transfer pages, buy 1-21-30-9 and sell 1-21-30-10. The same helpers
 * drive both, and they take a ShareTransferEachBuyActivity, which the sell page therefore also is.
 * set types into a field and idles so that any lookup runs. submit fills the opposite seat,
 * opposite account and agreement number, clicks submit, and returns the latest toast. confirm
 * presses the dialog's positive button and returns the result text. Local checks answer with a
 * toast, while a form that passes them shows a confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 79: the agreed share-transfer order, buy (1-21-30-9) and sell (1-21-30-10), with its checks. */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferTest {
	@Before
	public void setUp() {
		login();
	}

	static void set(ShareTransferEachBuyActivity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
		// Idling after each field lets a code change finish its lookup before the next field is
		// typed.
		idle();
	}

	/** Fills the opposite side and the agreement number, submits; returns the latest toast. */
	static String submit(ShareTransferEachBuyActivity page, String seat, String account, String agreementNo) {
		set(page, R.id.duifangxiwei_et, seat);
		set(page, R.id.duifangstockaccount_et, account);
		set(page, R.id.agreementno_et, agreementNo);
		page.findViewById(R.id.submit_button).performClick();
		idle();
		// When every check passes, no new toast appears and the returned text may be an older one,
		// so tests that expect success read the dialog instead.
		return ShadowToast.getTextOfLatestToast();
	}

	static String confirm() {
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return shadowOf(latestDialog()).getMessage().toString();
	}

	@Test
	public void agreedBuyDealsAgainstTheIntentSellQuote() throws Exception {
		ShareTransferEachBuyActivity page = open("1-21-30-9");
		// Usable money is shown with exactly two decimals.
		assertTrue(((TextView) page.findViewById(R.id.usablemoney_tv)).getText().toString().matches("\\d+\\.\\d\\d"));
		set(page, R.id.stockcode_et, "430001");
		// Typing 430001 fills price 3.60 and amount 1000, matching the intent sell quote 900001
		// that holdSome also deals against.
		assertEquals("3.60", page.getPrice());
		assertEquals("1000", page.getAmount());
		assertTrue(page.maxAmountView.getText().toString().matches("[1-9]\\d*"));
		submit(page, "002001", "0999999", "900001");
		// The confirmation lists direction, seat and agreement number on consecutive lines.
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("买卖方向：买入\n对方席位：002001\n成交约定号：900001"));
		assertTrue(confirm().startsWith("委托成功.\n委托编号："));
		// After a successful order the code is cleared to null, not to an empty string.
		assertEquals(null, page.getCode());
		assertTrue(rows(open("1-21-8-7")).contains("430001"));
	}

	@Test
	public void agreedSellTakesCodeAndAgreementFromTheChoiceOfOrders() throws Exception {
		NewthridmarketOrderTest.holdSome();
		ShareTransferEachSellActivity page = open("1-21-30-10");
		assertEquals("可卖数量", ((TextView) page.findViewById(R.id.kemainame_tv)).getText().toString());
		// The quote query offers orders to choose from; picking item 0 fills code 430001 and
		// agreement number 900001.
		page.findViewById(R.id.quote_query_bt).performClick();
		idle();
		shadowOf(latestDialog()).clickOnItem(0);
		idle();
		assertEquals("430001", page.getCode());
		assertEquals("900001", ((EditText) page.findViewById(R.id.agreementno_et)).getText().toString());
		set(page, R.id.price_et, "3.40");
		set(page, R.id.number_et, "1000");
		// The agreement number typed by submit, 900003, replaces the 900001 filled by the choice.
		submit(page, "002003", "0999999", "900003");
		assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("买卖方向：卖出"));
		assertTrue(confirm().startsWith("委托成功.\n委托编号："));
	}

	@Test
	public void inputChecks() throws Exception {
		ShareTransferEachBuyActivity page = open("1-21-30-9");
		// With no code typed yet, the code check is the first one to fail.
		assertEquals("请输入代码", submit(page, "002001", "0999999", "900001"));
		set(page, R.id.stockcode_et, "430001");
		// Each case holds a price, an amount and the expected toast; prices are checked before
		// amounts, and 1e3 is refused as a malformed price.
		String[][] cases = { { "", "1000", "请输入价格" }, { "0", "1000", "委托价格不能为0" }, { "1e3", "1000", "价格错误" },
				{ "3.60", "", "请输入数量" }, { "3.60", "0", "委托数量不能为0" } };
		for (String[] c : cases) {
			set(page, R.id.price_et, c[0]);
			set(page, R.id.number_et, c[1]);
			assertEquals(c[2], submit(page, "002001", "0999999", "900001"));
		}
		set(page, R.id.number_et, "1000");
		// Agreement number, seat and opposite account are checked once price and amount pass. The
		// last case refuses an opposite account equal to the user's own, 010000001.
		assertEquals("成交约定号不能为空", submit(page, "002001", "0999999", ""));
		assertEquals("对方席位不能为空", submit(page, "", "0999999", "900001"));
		assertEquals("对方股东账号不能为空", submit(page, "002001", "", "900001"));
		assertEquals("对方股东账号不能与您的股东账号相同", submit(page, "002001", "010000001", "900001"));
	}
}
