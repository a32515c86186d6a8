/*
 * Places financing buy and short sell orders through the special account's normal entrust form
 * after the refinancing login. start opens a page, takes its TradeNormalEntrustView into the form
 * field and types a code; order then fills the amount, submits, confirms and returns the dialog
 * texts. start must run before order or a direct submit, because both use the form it sets. Each
 * outcome is read from the available amount, the returned text, or the latest toast.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.dialogTexts;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 49, 50: the special account's financing buy and short sell. */
@RunWith(RobolectricTestRunner.class)
public class SpecialMarginEntrustTest {
	/**
	 * Set only by start; every other step works on the view stored here.
	 */
	private TradeNormalEntrustView form;

	@Before
	public void login() {
		RefinanceTrade.login();
	}

	private void start(String pageId, String code) {
		form = (TradeNormalEntrustView) open(pageId).findViewById(R.id.entrust_view);
		form.codeEdit.setText(code);
		// Lets the code lookup fill the name and the available amount before they are read.
		idle();
	}

	/** Orders the amount, confirms; returns the text of the dialog shown last. */
	private String order(String amount) {
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		idle();
		confirm();
		return dialogTexts();
	}

	@Test
	public void financingBuyShowsTheFinanceableAmountAndOrders() {
		start("1-21-22-3-1", "600001");
		long available = Long.parseLong(form.getAvailableAmount());
		// The financeable amount must be positive and a whole multiple of 100, for example 900 but
		// not 950.
		assertTrue(available > 0 && available % 100 == 0);
		String text = order("100");
		assertTrue(text, text.contains("委托成功，委托编号："));
	}

	@Test
	public void financingBuyChecksTheInputAndTheCreditLimit() {
		start("1-21-22-3-1", "600001");
		// Submitting with an empty amount must be stopped by the form's toast before any confirm
		// dialog appears.
		form.submitButton.performClick();
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
		// An amount of 1000000 goes through submit and confirm and is refused by the credit limit
		// check.
		order("1000000");
		assertEquals("超出融资额度", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortSellShowsTheLendableAmountAndOrders() {
		start("1-21-22-3-2", "600001");
		long available = Long.parseLong(form.getAvailableAmount());
		// Only positivity is checked here, with no multiple-of-100 rule as in the financing buy
		// test.
		assertTrue(available > 0);
		String text = order("100");
		assertTrue(text, text.contains("委托成功，委托编号："));
	}

	@Test
	public void shortSellOfANonTargetShowsNoneAndIsRefused() {
		start("1-21-22-3-2", "600002");
		// For this code the lookup shows an available amount of "0", and the order is still sent
		// so that the refusal toast can be checked.
		assertEquals("0", form.getAvailableAmount());
		order("100");
		assertEquals("该证券不是融券标的", ShadowToast.getTextOfLatestToast());
	}
}
