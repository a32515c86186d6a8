/*
 * Places orders through the margin account's TradeNormalEntrustView after MarginTrade.login().
 * open stores the form of the page and types a code, waiting for the lookup; submit fills the
 * price only when one is given, then the amount, and presses submit. Orders that pass the form's
 * checks show a confirm dialog first; confirm() then sends them, and the result is read from the
 * latest dialog message or toast. open must run before submit because both use the form field.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-5: the margin order pages: collateral buy and sell, financing buy, repaying borrowed stock with held stock. */
@RunWith(RobolectricTestRunner.class)
public class MarginEntrustTest {
	private TradeNormalEntrustView form;

	@Before
	public void login() {
		MarginTrade.login();
	}

	private void open(String pageId, String code) throws Exception {
		form = (TradeNormalEntrustView) MarginTrade.open(pageId).findViewById(R.id.entrust_view);
		form.codeEdit.setText(code);
		MarginTrade.idle();
	}

	private void submit(String price, String amount) {
		// A null price leaves whatever the page filled in after the code lookup.
		if (price != null) form.priceEdit.setText(price);
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		MarginTrade.idle();
	}

	@Test
	public void collateralBuyIsOrdered() throws Exception {
		open("1-21-9-1-1", "600002");
		assertEquals("样本能源", form.getStockName());
		assertEquals("A30000001", form.getStockAccount());
		submit("24.95", "100");
		// The first dialog is the confirm step and must repeat the code before anything is sent.
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("证券代码：600002"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
	}

	@Test
	public void collateralBuyChecksTheInput() throws Exception {
		open("1-21-9-1-1", "600002");
		submit("24.95", "");
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collateralSellShowsTheSellableAmountAndSells() throws Exception {
		open("1-21-9-1-2", "600001");
		long sellable = Long.parseLong(form.getAvailableAmount());
		assertTrue(sellable >= 100);
		submit(null, "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("操作：卖出"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		// The code is typed again so the lookup reloads the sellable amount; it must drop by
		// exactly 100, for example from 500 to 400.
		form.codeEdit.setText("600001");
		MarginTrade.idle();
		assertEquals(String.valueOf(sellable - 100), form.getAvailableAmount());
	}

	@Test
	public void financingBuyShowsTheFinanceableAmountAndOpensAContract() throws Exception {
		open("1-21-9-2-1", "600001");
		String available = form.getAvailableAmount();
		assertTrue(available, Long.parseLong(available) > 0 && Long.parseLong(available) % 100 == 0);
		submit(null, "100");
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		// Everything after the success prefix is taken as the entrust number.
		String entrustNo = latestDialogMessage().substring("委托成功，委托编号：".length());
		assertTrue(MarginTrade.rows(((CreditFinanceObjectDetailsActivity) MarginTrade.open("1-21-9-2-5")).getStockListView())
				.toString().contains("entrust_no：" + entrustNo));
	}

	@Test
	public void financingBuyOverTheLimitOrOfANonTargetIsRefused() throws Exception {
		open("1-21-9-2-1", "600001");
		submit(null, "1000000");
		confirm();
		assertEquals("超出融资额度", ShadowToast.getTextOfLatestToast());
		// The form is opened again so the second order starts from a fresh page; this code shows
		// "0" available and is refused after confirm.
		open("1-21-9-2-1", "000002");
		assertEquals("0", form.getAvailableAmount());
		submit(null, "100");
		confirm();
		assertEquals("该证券不是融资标的", ShadowToast.getTextOfLatestToast());
	}
}
