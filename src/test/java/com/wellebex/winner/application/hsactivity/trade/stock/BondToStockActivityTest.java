/*
 * Converts 10 of bond 110001 for account 10000009 and checks the holdings afterwards. The second
 * test walks the page's checks in the order they fire: empty code, empty amount, a code with no
 * trading category, and a stock that cannot be converted, the last of these answered after an
 * idle.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A convertible bond is converted into its stock; the inputs are checked first. */
@RunWith(RobolectricTestRunner.class)
public class BondToStockActivityTest {
	@Test
	public void bondIsConvertedIntoStock() throws Exception {
		StockTrade.login("10000009", "999999");
		BondToStockActivity page = StockTrade.open("1-21-4-45");
		((EditText) page.findViewById(R.id.bond_code_et)).setText("110001");
		((EditText) page.findViewById(R.id.amount_et)).setText("10");
		// Idling here lets whatever the code edit started finish before OK is tapped.
		StockTrade.idle();
		page.findViewById(R.id.ok_button).performClick();
		StockTrade.idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("委托成功，委托编号："));
		assertEquals("", page.amountEdit.getText().toString());
		Map<String, String> holdings = StockTrade.holdings();
		// The holdings expect fresh seeded data: 40 bonds are left after converting 10, and 600001
		// is at 125.
		assertEquals("40", holdings.get("110001"));
		assertEquals("125", holdings.get("600001"));
	}

	@Test
	public void inputsAreChecked() throws Exception {
		StockTrade.login("10000009", "999999");
		BondToStockActivity page = StockTrade.open("1-21-4-45");
		// Nothing has been typed yet, and the code toast is read with no idle in between.
		page.findViewById(R.id.ok_button).performClick();
		assertEquals("代码不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.bond_code_et)).setText("123456");
		StockTrade.idle();
		page.findViewById(R.id.ok_button).performClick();
		assertEquals("数量不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.amount_et)).setText("10");
		page.findViewById(R.id.ok_button).performClick();
		// The page finds no trading category for 123456 and refuses before anything else.
		assertEquals("该代码无交易类别！", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.bond_code_et)).setText("600001");
		StockTrade.idle();
		page.findViewById(R.id.ok_button).performClick();
		StockTrade.idle();
		// 600001 passes the local checks, so the refusal is read only after idling.
		assertEquals("该证券不能转股", ShadowToast.getTextOfLatestToast());
	}
}
