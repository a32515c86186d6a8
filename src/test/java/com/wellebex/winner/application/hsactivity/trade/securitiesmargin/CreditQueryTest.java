/*
 * Checks the margin account's query pages by reading their rows as text after MarginTrade.login().
 * rowsOf opens a page, casts it to TradeAbstractListActivity and turns its list into strings, each
 * holding fields as "name：value" separated by line breaks, which is why assertions search for
 * "key：" fragments. contract places an order through MarginTrade.marginOrder and returns its
 * entrust_no, so the contract pages have a known row to show. Some tests open a page directly when
 * it needs a specific class or intent extras.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 9, 10, 12-14, 17-29: the margin account's holdings, target lists, contracts, credit tables and rates. */
@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
	@Before
	public void login() {
		MarginTrade.login();
	}

	private static List<String> rowsOf(String pageId) throws Exception {
		// Works only for pages that extend TradeAbstractListActivity; other pages are opened by
		// their own class in the tests below.
		return MarginTrade.rows(((com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity) MarginTrade.open(pageId)).getStockListView());
	}

	private static String contract() {
		// The order for 1000 of 600001 at 10.00 is made through marginOrder with "6"; the returned
		// entrust_no identifies the new contract in the list rows.
		return MarginTrade.field(MarginTrade.marginOrder("6", "600001", "10.00", "1000"), "entrust_no");
	}

	@Test
	public void holdingsListTheCollateral() throws Exception {
		List<String> rows = rowsOf("1-21-9-1-7");
		assertTrue(rows.toString(), rows.get(0).contains("600001") && rows.get(0).contains("示例银行"));
	}

	@Test
	public void fundsShowTheMarginAccountsMoney() throws Exception {
		MoneyActivity page = MarginTrade.open("1-21-9-1-8");
		assertEquals("查询资金", page.getPageTitle());
		assertTrue(MarginTrade.rows(page.getStockListView()).toString().contains("current_balance："));
	}

	@Test
	public void financingTargetsFilterByTheTypedCode() throws Exception {
		CreditFinanceObjectActivity page = MarginTrade.open("1-21-9-2-4");
		assertEquals(3, MarginTrade.rows(page.getStockListView()).size());
		((EditText) page.findViewById(R.id.startdateET)).setText("600002");
		page.findViewById(R.id.search_btn).performClick();
		MarginTrade.idle();
		List<String> rows = MarginTrade.rows(page.getStockListView());
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).contains("样本能源"));
	}

	@Test
	public void lendingTargetsLeaveOutFinancingOnlyStocks() throws Exception {
		List<String> rows = rowsOf("1-21-9-3-4");
		assertEquals(3, rows.size());
		assertFalse(rows.toString().contains("600002"));
	}

	@Test
	public void myCreditTargetsAreTheTargetsHeld() throws Exception {
		String rows = rowsOf("1-21-9-3-8").toString();
		assertTrue(rows, rows.contains("510001") && rows.contains("600001"));
		assertFalse(rows.contains("000002"));
	}

	@Test
	public void creditSecuritiesShowTheCollateralRatio() throws Exception {
		List<String> rows = MarginTrade.rows(((CreditStocksActivity) MarginTrade.open("1-21-9-5-13",
				new Intent().putExtra("page_title", "1-21-9-5-13"))).getStockListView());
		assertTrue(rows.toString(), rows.get(0).contains("assure_ratio：0.7"));
	}

	@Test
	public void creditStockholderInfoListsBothMarkets() throws Exception {
		List<String> rows = rowsOf("1-21-9-5-12");
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).contains("A30000001"));
	}

	@Test
	public void creditContractListsShowANewFinancingContract() throws Exception {
		String entrustNo = contract();
		assertTrue(rowsOf("1-21-9-5-2").toString().contains("entrust_no：" + entrustNo));
		assertTrue(rowsOf("1-21-9-5-3").toString().contains("entrust_no：" + entrustNo));
	}

	@Test
	public void todaysContractsShowTheNewContract() throws Exception {
		String entrustNo = contract();
		List<String> rows = rowsOf("1-21-9-5-14");
		// The new contract is expected in the last row, so this list keeps newly made contracts at
		// its end.
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains("entrust_no：" + entrustNo));
	}

	@Test
	public void earnestMoneyShowsTheCollateralValue() throws Exception {
		assertTrue(rowsOf("1-21-9-5-7").get(0).contains("assure_asset："));
	}

	@Test
	public void lendingClearingShowsOnlyLendingFields() throws Exception {
		String row = rowsOf("1-21-9-3-7").get(0);
		assertTrue(row, row.contains("slo_enable_quota："));
		// No field of the row may start with the prefix "fin_"; only "slo_" fields belong here.
		assertFalse(row.contains("fin_"));
	}

	@Test
	public void myCreditFundsShowTheCash() throws Exception {
		assertTrue(rowsOf("1-21-9-5-9").get(0).contains("current_balance："));
	}

	@Test
	public void creditLimitsShowTheQuotas() throws Exception {
		List<String> rows = rowsOf("1-21-9-5-8");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("fin_max_quota：300000.00"));
	}

	@Test
	public void financingClearingCountsTheFinancedAmount() throws Exception {
		contract();
		String row = rowsOf("1-21-9-5-6").get(0);
		// Because fields are separated by line breaks, "fin_compact_balance：0\n" matches only a
		// zero value, so the check says the financed amount is not zero after contract().
		assertTrue(row, row.contains("fin_compact_balance：") && !row.contains("fin_compact_balance：0\n"));
		assertFalse(row.contains("slo_"));
	}

	@Test
	public void assetAnalysisShowsTheMaintenanceRatio() throws Exception {
		contract();
		assertTrue(rowsOf("1-21-9-5-17").get(0).contains("per_assurescale_value："));
	}

	@Test
	public void financingOverTheCreditLimitIsRefused() throws Exception {
		String limits = rowsOf("1-21-9-5-8").get(0);
		// 20000 at 25.00 is 500000, more than the 300000.00 quota shown on the limits page, so the
		// order is refused.
		assertEquals("超出融资额度", MarginTrade.marginOrder("6", "600002", "25.00", "20000").getErrorInfo());
		// The limits row must be identical before and after the refused order.
		assertEquals(limits, rowsOf("1-21-9-5-8").get(0));
	}

	@Test
	public void ratesListFinancingAndLending() throws Exception {
		assertTrue(rowsOf("1-21-9-5-11").toString().contains("year_rate：0.0835"));
		assertTrue(rowsOf("1-21-9-5-15").toString().contains("year_rate：0.1035"));
	}
}
