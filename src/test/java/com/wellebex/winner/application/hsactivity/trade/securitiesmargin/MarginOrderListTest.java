/*
 * Checks order, cancel, fund flow and contract lists of the margin account, with orders placed by
 * direct requests after MarginTrade.login(). marginOrder and send return answers from which field
 * takes the entrust_no, and the lists are then searched for "entrust_no：" plus that number in the
 * rows given by MarginTrade.rows. rowsOf serves pages that extend TradeAbstractListActivity; pages
 * of other classes are opened directly. Several tests expect the newest entry in the last row.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.packet.biz.trade.BuyEntrustRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 7, 8, 11, 15, 16, 30: the margin account's orders, their cancel, its fund flow and its contracts by date and state. */
@RunWith(RobolectricTestRunner.class)
public class MarginOrderListTest {
	@Before
	public void login() {
		MarginTrade.login();
	}

	private static List<String> rowsOf(String pageId) throws Exception {
		return MarginTrade.rows(((com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity) MarginTrade.open(pageId)).getStockListView());
	}

	@Test
	public void todaysOrdersListTheFinancingBuy() throws Exception {
		String entrustNo = MarginTrade.field(MarginTrade.marginOrder("6", "600001", "10.00", "200"), "entrust_no");
		List<String> rows = rowsOf("1-21-9-1-9");
		// Today's orders list puts the new order in its last row.
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains("entrust_no：" + entrustNo));
	}

	@Test
	public void cancelWithdrawsAnOpenCollateralBuy() throws Exception {
		// A plain buy request built field by field and sent without the margin order helper, so
		// that an open order exists to cancel.
		BuyEntrustRequest buy = new BuyEntrustRequest();
		buy.setStockCode("600001");
		buy.setExchangeType("1");
		buy.setEntrustBs("1");
		buy.setEntrustProp("0");
		buy.setPrice("9.00");
		buy.setAmount("100");
		String entrustNo = MarginTrade.field(MarginTrade.send(buy), "entrust_no");
		WithdrawActivity page = MarginTrade.open("1-21-9-1-5");
		ListView list = page.getStockListView();
		// The newest order is the last row; its first child shows the order text and its second
		// child is the cancel control.
		View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertTrue(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().contains(entrustNo));
		((ViewGroup) row).getChildAt(1).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MarginTrade.idle();
		assertTrue(ShadowToast.showedToast("撤单委托提交成功！"));
		// The list is read again on the same activity, so the cancelled order must have left it.
		assertFalse(MarginTrade.rows(page.getStockListView()).toString().contains("entrust_no：" + entrustNo));
	}

	@Test
	public void fundFlowListsTheFinancingBuy() throws Exception {
		MarginTrade.marginOrder("6", "600001", "10.00", "300");
		List<String> rows = rowsOf("1-21-9-5-16");
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains("business_name：融资买入"));
	}

	@Test
	public void contractListsSplitFinancingFromLendingWithoutTheDateRow() throws Exception {
		String financing = MarginTrade.field(MarginTrade.marginOrder("6", "600001", "10.00", "100"), "entrust_no");
		// The order made with "7" must show only on 1-21-9-3-5, and the one made with "6" only on
		// 1-21-9-2-5.
		String lending = MarginTrade.field(MarginTrade.marginOrder("7", "510001", "3.228", "1000"), "entrust_no");
		CreditFinanceObjectDetailsActivity page = MarginTrade.open("1-21-9-2-5");
		// The date row of this contract page is hidden.
		assertEquals(View.GONE, page.findViewById(com.wellebex.stockwinner.shybk.R.id.date_layout).getVisibility());
		String rows = MarginTrade.rows(page.getStockListView()).toString();
		assertTrue(rows.contains("entrust_no：" + financing));
		assertFalse(rows.contains("entrust_no：" + lending));
		rows = rowsOf("1-21-9-3-5").toString();
		assertTrue(rows.contains("entrust_no：" + lending));
		assertFalse(rows.contains("entrust_no：" + financing));
	}

	@Test
	public void openAndClosedContractsFollowTheQueryType() throws Exception {
		String lending = MarginTrade.field(MarginTrade.marginOrder("7", "600001", "10.20", "100"), "entrust_no");
		// Opened directly with the query_type extra that the margin home sends for this entry; the
		// title and rows follow that extra.
		UnFinishContractQueryActivity open = MarginTrade.open("1-21-9-5-5", new Intent().putExtra("query_type", "0"));
		assertEquals("未了结合约", open.getPageTitle());
		assertTrue(MarginTrade.rows(open.getStockListView()).toString().contains("entrust_no：" + lending));
		UnFinishContractQueryActivity closed = MarginTrade.open("1-21-9-5-4", new Intent().putExtra("query_type", "1"));
		assertEquals("已了结合约", closed.getPageTitle());
		// The contract that was just made must not appear among the closed ones.
		assertFalse(MarginTrade.rows(closed.getStockListView()).toString().contains("entrust_no：" + lending));
	}
}
