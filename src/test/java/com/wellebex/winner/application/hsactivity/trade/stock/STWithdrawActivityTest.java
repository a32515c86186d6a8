/*
 * Tests of the cancel page. A buy is sent first so account 10000001 has an open order; the test
 * finds it in the last row of the list and cancels it through the row's second child view and the
 * confirmation dialog. After the cancel the page's rows must no longer hold the number, and the
 * day's orders query (103/401) must still list the order with its new entrust_status. An account
 * with no open orders gets an empty list and a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An open order is listed with its cancel button; the confirmed cancel withdraws it. */
@RunWith(RobolectricTestRunner.class)
public class STWithdrawActivityTest {
	/**
	 * Builds the row view straight from the adapter with no view to reuse, so a row can be read
	 * and clicked without the list laying it out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void cancelWithdrawsTheOpenOrder() throws Exception {
		StockTrade.login("10000001", "111111");
		String entrustNo = StockTrade.field(StockTrade.order("600001", "1", "1", "9.90", "100"), "entrust_no");
		STWithdrawActivity page = StockTrade.open("1-21-4-5");
		ListView list = page.getStockListView();
		int last = list.getAdapter().getCount() - 1;
		assertTrue(StockTrade.texts(row(list, last)).toString().contains(entrustNo));
		((ViewGroup) row(list, last)).getChildAt(1).performClick();
		// The latest dialog is the confirmation opened by the row's second child view, which the
		// test treats as the cancel button; its message must name the entrust number.
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("是否撤单? 委托号：" + entrustNo, StockTrade.texts(confirm.findViewById(android.R.id.message)).get(0));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！"));
		assertFalse(StockTrade.rows(page.getStockListView()).toString().contains("entrust_no：" + entrustNo));
		// Queries the orders directly, as StockTrade.last does, and takes the last row as the
		// order just cancelled.
		TradeDataPacket orders = new TradeDataPacket(StockTrade.send(new TradeDataPacket(103, 401)).getData());
		orders.setIndex(orders.getRowCount() - 1);
		assertEquals(entrustNo, orders.getString("entrust_no"));
		assertEquals("6", orders.getString("entrust_status"));
	}

	@Test
	public void noOpenOrdersShowsTheEmptyMessage() throws Exception {
		StockTrade.login("10000002", "222222");
		STWithdrawActivity page = StockTrade.open("1-21-4-5");
		List<String> rows = StockTrade.rows(page.getStockListView());
		assertTrue(rows.isEmpty());
		assertEquals("当前您没有可撤单！", ShadowToast.getTextOfLatestToast());
	}
}
