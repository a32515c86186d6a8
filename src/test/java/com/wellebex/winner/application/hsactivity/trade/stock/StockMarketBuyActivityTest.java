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

/** J27: a market buy orders the typed amount at the market property, dealt at the last price. */
@RunWith(RobolectricTestRunner.class)
public class StockMarketBuyActivityTest {
	@Test
	public void marketBuyOrdersTheTypedAmount() throws Exception {
		StockTrade.login("10000002", "222222");
		StockMarketBuyActivity page = StockTrade.open("1-21-4-3");
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.findViewById(R.id.entrust_view);
		form.codeEdit.setText("600002");
		StockTrade.idle();
		assertEquals("样本能源", form.getStockName());
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		form.amountEdit.setText("100");
		form.submitButton.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		String answer = StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0);
		assertTrue(answer, answer.startsWith("委托成功，委托编号："));

		TradeDataPacket orders = new TradeDataPacket(StockTrade.send(new TradeDataPacket(103, 401)).getData());
		orders.setIndex(orders.getRowCount() - 1);
		assertEquals(answer.substring("委托成功，委托编号：".length()), orders.getString("entrust_no"));
		assertEquals("100", orders.getString("entrust_amount"));
		assertEquals("U", orders.getString("entrust_prop"));
		assertEquals("24.95", orders.getString("entrust_price"));
	}
}
