/*
 * Robolectric tests of the warrant order page, logged in as account 10000001. Typing a code starts
 * a lookup, and once the main looper idles its answer fills the name, the shareholder code and the
 * allowed amount. The copy button moves that allowed amount into the amount field. Submitting
 * shows a confirmation dialog whose positive button sends the order; the tests then check the
 * toast, the cleared form and the refusal path.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A warrant order looks the code up, shows the amount the holding allows and sends the order. */
@RunWith(RobolectricTestRunner.class)
public class QuanZhengActivityTest {
	/**
	 * Setting the code text starts the lookup; idling lets its answer fill the page before the
	 * page is returned.
	 */
	private QuanZhengActivity openWithCode(String code) throws Exception {
		StockTrade.login("10000001", "111111");
		QuanZhengActivity page = StockTrade.open("1-21-4-40");
		((EditText) page.findViewById(R.id.quanzheng_code)).setText(code);
		StockTrade.idle();
		return page;
	}

	/**
	 * Assumes the amount passes the form checks, because it casts the latest dialog as the
	 * confirmation and presses its positive button.
	 */
	private void entrust(QuanZhengActivity page, String amount) {
		page.quoteEdit.setText(amount);
		page.entrustButton.performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
	}

	@Test
	public void warrantOrderIsSent() throws Exception {
		QuanZhengActivity page = openWithCode("600001");
		assertTrue(StockTrade.texts(page.findViewById(R.id.quanzheng_name)).contains("示例银行"));
		assertEquals("A10000001", page.shareholderCode);
		String allowed = page.quoteText.getText().toString();
		page.findViewById(R.id.quanzheng_copy).performClick();
		assertEquals(allowed, page.quoteEdit.getText().toString());
		entrust(page, "100");
		assertEquals("委托成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("", page.codeEdit.getText().toString());
	}

	@Test
	public void checksTheInputAndShowsTheServersRefusal() throws Exception {
		QuanZhengActivity page = openWithCode("600001");
		page.quoteEdit.setText("");
		page.entrustButton.performClick();
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
		entrust(page, "99999999");
		assertEquals("可卖数量不足", ShadowToast.getTextOfLatestToast());
		// After a refused order the submit button is expected to be enabled again, so another
		// order can be tried.
		assertTrue(page.entrustButton.isEnabled());
	}
}
