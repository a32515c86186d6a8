/*
 * Drives the repay-stock-with-held-stock margin page under Robolectric. The setup logs into the
 * margin account and places a short sell of 600001 so that there is a contract to repay, then
 * opens the page and keeps its entrust form. The repay test reads the repayable amount and the
 * contract label, submits 100, confirms the dialog and expects the amount to have dropped by
 * exactly 100. The input test checks the toasts for a missing code and a missing amount. Each
 * helper calls MarginTrade.idle after its edit or click, before anything is read back.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: repaying borrowed stock with held stock (现券还券, "1-21-9-3-2"), confirmed once. */
@RunWith(RobolectricTestRunner.class)
public class MarginRepayTest {
	private TradeMarginEntrustView form;

	@Before
	public void open() throws Exception {
		MarginTrade.login();
		// A short sell opens the lending contract to repay.
		MarginTrade.marginOrder("7", "600001", "10.20", "100");
		// Opened only after the short sell, so the repay test can expect a contract for 600001 on
		// this page.
		form = (TradeMarginEntrustView) MarginTrade.open("1-21-9-3-2").findViewById(R.id.entrust_view);
	}

	private void code(String code) {
		form.codeEdit.setText(code);
		MarginTrade.idle();
	}

	private void submit(String amount) {
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		MarginTrade.idle();
	}

	/**
	 * Scans only the form's direct children, not nested views, for a shown TextView whose text
	 * starts with 合约; null means no such label is visible.
	 */
	private String contractText() {
		for (int i = 0; i < form.getChildCount(); i++) {
			View child = form.getChildAt(i);
			if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("合约") && child.isShown()) {
				return ((TextView) child).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void repaysTheLendingContractWithHeldStock() {
		assertEquals("还券", form.submitButton.getText().toString());
		code("600001");
		// Taken as the baseline, and it must be a whole number. The last assertion expects it to
		// fall by exactly the 100 repaid, for example from 300 to 200.
		long repayable = Long.parseLong(form.getAvailableAmount());
		assertTrue(repayable >= 100);
		assertTrue(String.valueOf(contractText()), contractText() != null && contractText().contains("600001 未还"));
		submit("100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("证券代码：600001"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		// The code is typed again before the amount is read back, the same way it was before the
		// baseline was taken.
		code("600001");
		assertEquals(String.valueOf(repayable - 100), form.getAvailableAmount());
	}

	@Test
	public void checksTheInput() {
		// With no code typed, the submit must stop at the code check before the amount is looked
		// at.
		submit("100");
		assertEquals("请输入证券代码!", ShadowToast.getTextOfLatestToast());
		code("600001");
		submit("");
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
	}
}
