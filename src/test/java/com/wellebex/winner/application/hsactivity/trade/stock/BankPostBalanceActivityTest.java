/*
 * Queries the bank balance page of account 10000001, whose bank type is preselected, and returns
 * the text of the latest dialog's message. The positive test compares that text with a direct
 * BankTransferRequest sent with the same passwords, because the balance changes during the run.
 * The negative test checks the prompt shown for empty passwords.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.wellebex.sdk.core.packet.model.trade.stock.BankTransferRequest;
import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The balance of the seeded bank account, queried through the transfer channel. */
@RunWith(RobolectricTestRunner.class)
public class BankPostBalanceActivityTest {
	/**
	 * Logs in anew on every call; the returned text is the first text found under the dialog's
	 * message view.
	 */
	private static String query(String bankPassword, String fundPassword) throws Exception {
		StockTrade.login("10000001", "111111");
		BankPostBalanceActivity page = StockTrade.open("1-21-6-4");
		assertEquals("示例银行", page.bankTypeSpinner.getSelectedItem());
		((EditText) page.findViewById(R.id.bankpwd)).setText(bankPassword);
		((EditText) page.findViewById(R.id.securitiespwd)).setText(fundPassword);
		page.findViewById(R.id.submit_ok_button).performClick();
		StockTrade.idle();
		return StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0);
	}

	@Test
	public void showsTheBankBalance() throws Exception {
		String shown = query("123456", "111111");
		// Other tests move money through this bank in the same run, so the server's own answer is the reference.
		BankTransferRequest request = new BankTransferRequest();
		request.setBankPassword("123456");
		request.setFundPassword("111111");
		// The expected text is the page's prefix followed by the occur_balance field of the direct
		// reply, with no formatting applied.
		assertEquals("银行余额为：" + StockTrade.field(StockTrade.send(request), "occur_balance"), shown);
	}

	@Test
	public void asksForThePasswords() throws Exception {
		assertEquals("请输入银行和资金密码！", query("", ""));
	}
}
