/*
 * Builds a ranking row view from a stock with a previous close of 10 and reads back its texts and
 * price colour; each helper call makes a fresh view, so the three cases share no state.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.model.StockInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ranking row view: code, name, price and the change without its sign, coloured by direction; no price shows dashes. */
@RunWith(RobolectricTestRunner.class)
public class PaimingStockViewTest {

	/**
	 * Packs the row into four strings, code and name, price, change and colour as hex, so one
	 * joined line compares a whole row.
	 */
	private static String[] show(float price) throws Exception {
		PaimingStockView view = new PaimingStockView(QuotePages.home());
		StockInfo stock = new StockInfo("600001", 0x1101);
		stock.setName("示例银行");
		stock.setPrevClosePrice(10f);
		stock.setNewPrice(price);
		view.setData(stock);
		TextView priceView = view.findViewById(R.id.current_price);
		return new String[] { ((TextView) view.findViewById(R.id.stock_code)).getText() + " " + ((TextView) view.findViewById(R.id.stock_name)).getText(),
				priceView.getText().toString(), ((TextView) view.findViewById(R.id.up_down_persent)).getText().toString(),
				Integer.toHexString(priceView.getCurrentTextColor()) };
	}

	@Test
	public void showsPriceAndChangeColouredByDirection() throws Exception {
		// 10.20 over a close of 10 is a rise of 0.20 / 10 = 2.00%; 9.80 falls by as much and
		// prints the same 2.00%, so only the colour tells the direction.
		assertEquals("600001 示例银行|10.20|2.00%|ffff1717", String.join("|", show(10.2f)));
		assertEquals("600001 示例银行|9.80|2.00%|ff17e100", String.join("|", show(9.8f)));
		assertEquals("600001 示例银行|--|      --%|ffffffff", String.join("|", show(0f)));
	}
}
