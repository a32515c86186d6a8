/*
 * Splits 200 of fund 161001 for account 10000009 and checks the holdings afterwards. It also
 * checks that the page reports each input error and the server's refusal in a dialog. Typing the
 * code fills the name, the shareholder account and the available amount once idled, and after a
 * success the available amount resets to --.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A fund is split into its two parts; the inputs and the server's refusal are shown in dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FundSplitActivityTest {
	@Test
	public void fundIsSplitIntoItsParts() throws Exception {
		StockTrade.login("10000009", "999999");
		FundSplitActivity page = StockTrade.open("1-21-4-46");
		((EditText) page.findViewById(R.id.fundcode_et)).setText("161001");
		// The idle lets the code lookup fill the name, the account spinner and the available
		// amount before they are read.
		StockTrade.idle();
		assertEquals("示例分级基金", page.fundNameEdit.getText().toString());
		assertEquals("深圳A-010000009", ((Spinner) page.findViewById(R.id.fund_split_shareholder_sp)).getSelectedItem().toString());
		assertEquals("1000", page.availableAmountEdit.getText().toString());
		((EditText) page.findViewById(R.id.amount_et)).setText("200");
		page.findViewById(R.id.submit_button).performClick();
		StockTrade.idle();
		assertTrue(latestDialogMessage().startsWith("委托成功，委托编号："));
		assertEquals("--", page.availableAmountEdit.getText().toString());
		Map<String, String> holdings = StockTrade.holdings();
		// On fresh data, 1000 less 200 leaves 800, and the 200 split gives 100 of each part.
		assertEquals("800", holdings.get("161001"));
		assertEquals("100", holdings.get("150001"));
		assertEquals("100", holdings.get("150002"));
	}

	@Test
	public void inputsAndRefusalAreShown() throws Exception {
		StockTrade.login("10000009", "999999");
		FundSplitActivity page = StockTrade.open("1-21-4-46");
		page.findViewById(R.id.submit_button).performClick();
		StockTrade.idle();
		assertEquals("基金代码不能为空！", latestDialogMessage());
		((EditText) page.findViewById(R.id.fundcode_et)).setText("161001");
		StockTrade.idle();
		page.findViewById(R.id.submit_button).performClick();
		StockTrade.idle();
		assertEquals("请输入委托数量!", latestDialogMessage());
		((EditText) page.findViewById(R.id.amount_et)).setText("3");
		page.findViewById(R.id.submit_button).performClick();
		StockTrade.idle();
		assertEquals("分拆数量不正确", latestDialogMessage());
	}
}
