/*
 * Opens the new-share placement page for account 10000002 and checks its title. It then types
 * 000002 into the entrust form on that layout and, once idled, expects the looked-up name and a
 * price of 8.33.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-share placement page is the buy page under its own title and layout. */
@RunWith(RobolectricTestRunner.class)
public class NewStockRationActivityTest {
	@Test
	public void placementPageFindsTheStockOnItsOwnLayout() throws Exception {
		StockTrade.login("10000002", "222222");
		NewStockRationActivity page = StockTrade.open("1-21-4-43");
		assertEquals("新股配售", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
		// The form is found by id on this page's own layout instead of through StockTrade.form.
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText("000002");
		StockTrade.idle();
		assertEquals("模拟地产", form.getStockName());
		assertEquals("8.33", form.getPrice());
	}
}
