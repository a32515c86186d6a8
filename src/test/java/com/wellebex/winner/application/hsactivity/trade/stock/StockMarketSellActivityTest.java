package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J29: a market sell shows the sellable amount and sells at the market property. */
@RunWith(RobolectricTestRunner.class)
public class StockMarketSellActivityTest {
	@Test
	public void marketSellShowsTheSellableAmountAndSells() throws Exception {
		StockTrade.login("10000001", "111111");
		StockMarketSellActivity page = StockTrade.open("1-21-4-4");
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText("600001");
		StockTrade.idle();
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		form.amountEdit.setText("100");
		form.submitButton.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		String answer = StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0);
		assertTrue(answer, answer.startsWith("委托成功，委托编号："));
		TradeDataPacket deals = new TradeDataPacket(StockTrade.send(new TradeDataPacket(103, 402)).getData());
		deals.setIndex(deals.getRowCount() - 1);
		assertEquals(answer.substring("委托成功，委托编号：".length()), deals.getString("entrust_no"));
		assertEquals("2", deals.getString("entrust_bs"));
		assertEquals("U", deals.getString("entrust_prop"));
		assertEquals("10.20", deals.getString("business_price"));
	}
}
