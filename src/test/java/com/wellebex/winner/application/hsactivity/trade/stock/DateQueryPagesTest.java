/*
 * Covers three query pages. The allotment-win page of an account with no wins shows an empty-list
 * toast on opening. A transfer sent straight to the server must appear, by its entrust number, as
 * the last row of the historical flow. An ETF order sent the same way must be the last row of both
 * the day's order list and the by-date order list.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The allotment wins, the transfer flow and the ETF orders by date. */
@RunWith(RobolectricTestRunner.class)
public class DateQueryPagesTest {
	/**
	 * Returns an empty string when there are no rows, so the contains checks fail with a readable
	 * message instead of an index error.
	 */
	private static String last(List<String> rows) {
		return rows.isEmpty() ? "" : rows.get(rows.size() - 1);
	}

	@Test
	public void noAllotmentWinsShowsTheEmptyMessage() throws Exception {
		StockTrade.login("10000002", "222222");
		StockTrade.open("1-21-4-14");
		assertEquals("没有中签记录！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historicalFlowListsTheTransfer() throws Exception {
		StockTrade.login("10000001", "111111");
		StockTransferRequest transfer = new StockTransferRequest();
		transfer.setBankNo("01");
		transfer.setBankPassword("123456");
		transfer.setFundPassword("111111");
		transfer.setTransferAmount("20");
		transfer.setTransferDirection("2");
		// This entrust number is expected to appear as serial_no in the flow row, which ties the
		// row to this transfer.
		String no = StockTrade.field(StockTrade.send(transfer), "entrust_no");
		BankHisFlowActivity page = StockTrade.open("1-21-6-5");
		String row = last(StockTrade.rows(page.getStockListView()));
		assertTrue(row, row.contains("serial_no：" + no) && row.contains("transfer_direction：2"));
	}

	@Test
	public void etfOrdersOfTheDayAndByDate() throws Exception {
		StockTrade.login("10000001", "111111");
		// A raw packet carries the ETF order, with its parameters set by field name.
		TradeDataPacket purchase = new TradeDataPacket(103, 7712);
		purchase.setParam("stock_code", "510001");
		purchase.setParam("exchange_type", "1");
		purchase.setParam("entrust_amount", "100");
		String no = StockTrade.field(StockTrade.send(purchase), "entrust_no");
		ETFCurEntrustQueryActivity today = StockTrade.open("1-21-4-22");
		assertTrue(last(StockTrade.rows(today.getStockListView())).contains("entrust_no：" + no));
		// The by-date list must include the current day, since the same order number is expected
		// there too.
		ETFHisEntrustQueryActivity history = StockTrade.open("1-21-4-23");
		String row = last(StockTrade.rows(history.getStockListView()));
		assertTrue(row, row.contains("entrust_no：" + no));
	}
}
