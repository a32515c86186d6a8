/*
 * Exercises the bank-securities transfer page in both directions and the futures transfer menu.
 * open picks the menu code by direction, transfer fills both passwords and the amount and submits,
 * and dialogMessage reads the latest dialog. The first test moves 1000 in and finds it as the last
 * row of the day's flow. The second walks the refusals in order, from the local checks to the
 * server's answers. The third moves 1000 to futures and 400 back, then checks the history row and
 * the bank balance.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A transfer between the seeded bank account and the fund account, and the day's flow. */
@RunWith(RobolectricTestRunner.class)
public class BankSecuritiesActivityTest {
	/**
	 * Both directions use the same login; only the opened page differs.
	 */
	private BankSecuritiesActivity open(boolean bankToSecurities) throws Exception {
		StockTrade.login("10000001", "111111");
		return StockTrade.open(bankToSecurities ? "1-21-6-1" : "1-21-6-2");
	}

	/**
	 * All three fields are overwritten on each call, so repeated calls in one test carry nothing
	 * over from the previous one.
	 */
	private static void transfer(BankSecuritiesActivity page, String bankPassword, String fundPassword, String amount) {
		((EditText) page.findViewById(R.id.bankpwd)).setText(bankPassword);
		((EditText) page.findViewById(R.id.securitiespwd)).setText(fundPassword);
		((EditText) page.findViewById(R.id.balance)).setText(amount);
		page.findViewById(R.id.submit_ok_button).performClick();
		StockTrade.idle();
	}

	private static String dialogMessage() {
		return StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0);
	}

	@Test
	public void transferMovesTheMoneyAndShowsInTheFlow() throws Exception {
		BankSecuritiesActivity page = open(true);
		assertEquals("示例银行", page.bankTypeSpinner.getSelectedItem());
		assertEquals(View.VISIBLE, page.findViewById(R.id.bankpwdRow).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.securitiespwdRow).getVisibility());
		transfer(page, "123456", "111111", "1000");
		assertEquals("转账委托成功，请查询流水！", dialogMessage());
		// After a success the amount field is cleared.
		assertEquals("", ((EditText) page.findViewById(R.id.balance)).getText().toString());

		BankCurDayFlowActivity flow = StockTrade.open("1-21-6-3");
		List<String> rows = StockTrade.rows(flow.getStockListView());
		// The newest transfer is expected as the last row, and a row is matched by the key：value
		// pairs its text contains.
		String last = rows.get(rows.size() - 1);
		assertTrue(last, last.contains("occur_balance：1000") && last.contains("transfer_direction：1"));
	}

	@Test
	public void inputChecksAndTheServersRefusal() throws Exception {
		BankSecuritiesActivity page = open(false);
		assertEquals("证券转银行", page.getTitleText().toString());
		transfer(page, "", "111111", "1000");
		assertEquals("银行密码不能为空！", ShadowToast.getTextOfLatestToast());
		// A non-numeric amount is reported in a dialog, while the empty password before it and the
		// server refusals after it come as toasts.
		transfer(page, "123456", "111111", "abc");
		assertEquals("转账金额不正确", dialogMessage());
		// The amount is far above the fund balance, so the request reaches the server and comes
		// back refused.
		transfer(page, "123456", "111111", "99999999");
		assertEquals("可取资金不足", ShadowToast.getTextOfLatestToast());
		// With a valid amount, the wrong bank password is the only fault left for the server to
		// report.
		transfer(page, "000000", "111111", "10");
		assertEquals("银行密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void futuresTransferMenuMovesMoneyAndShowsTheFlowAndBalance() throws Exception {
		// Logging in through the futures menu code lands on the futures trade menu, whose four
		// items are then tapped by position.
		Activity menu = StartAppTest.follow(ThirdTestSupport.login("1-21-7", "50000001", "555555"));
		assertEquals("银期转账", ((FuturesTradeActivity) menu).getTitleText());
		LinearLayout items = (LinearLayout) menu.findViewById(R.id.linear_layout_container_1);
		assertEquals("银行转期货 期货转银行 转账流水 银行余额 ", ThirdTestSupport.texts(items));
		items.getChildAt(0).performClick();
		BankSecuritiesActivity page = (BankSecuritiesActivity) StartAppTest.follow(menu);
		assertEquals("银行转期货", page.titleText.getText().toString());
		assertEquals("期货银行", page.bankTypeSpinner.getSelectedItem());
		// The fund password is left empty here, and the futures transfer is still expected to
		// succeed.
		transfer(page, "343434", "", "1000");
		assertEquals("转账委托成功，请查询流水！", dialogMessage());
		items.getChildAt(1).performClick();
		page = (BankSecuritiesActivity) StartAppTest.follow(menu);
		assertEquals("期货转银行", page.titleText.getText().toString());
		transfer(page, "343434", "", "400");

		items.getChildAt(2).performClick();
		List<String> rows = StockTrade.rows(((BankHisFlowActivity) StartAppTest.follow(menu)).getStockListView());
		assertTrue(rows.toString(), rows.get(rows.size() - 1).contains("occur_balance：400") && rows.get(rows.size() - 1).contains("transfer_direction：2")
				&& rows.get(rows.size() - 1).contains("期货转银行"));
		items.getChildAt(3).performClick();
		BankPostBalanceActivity balance = (BankPostBalanceActivity) StartAppTest.follow(menu);
		((EditText) balance.findViewById(R.id.bankpwd)).setText("343434");
		balance.findViewById(R.id.submit_ok_button).performClick();
		StockTrade.idle();
		// The expected figure already includes both transfers above: 1000 sent to futures and 400
		// sent back.
		assertEquals("银行余额为：19400.00", dialogMessage());
	}
}
