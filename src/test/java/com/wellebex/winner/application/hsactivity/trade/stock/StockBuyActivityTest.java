/*
 * Tests of the limit buy page for account 10000002, driven through its TradeNormalEntrustView
 * form. Typing a code looks up the name, the stock account, a default price and the affordable
 * amount, and changing the price asks for that amount again. Submitting shows a summary dialog
 * that ThirdTestSupport.confirm accepts, after which a second dialog carries the answer. The tests
 * also cover empty fields, a price above the limit-up price, the server refusing an unaffordable
 * amount, a stock that is refused because it is being delisted, and a risk-warning stock that
 * needs an extra agreement.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.latestDialogMessage;
import static com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A limit buy finds the stock, its price and the affordable amount, and is ordered. */
@RunWith(RobolectricTestRunner.class)
public class StockBuyActivityTest {
	/**
	 * Set by open and shared by the helpers and assertions of the running test, so each test calls
	 * open before anything else.
	 */
	private TradeNormalEntrustView form;

	private void open(String code) throws Exception {
		StockTrade.login("10000002", "222222");
		StockBuyActivity page = StockTrade.open("1-21-4-1");
		form = (TradeNormalEntrustView) page.findViewById(com.wellebex.stockwinner.shybk.R.id.entrust_view);
		form.codeEdit.setText(code);
		StockTrade.idle();
	}

	/**
	 * Types price and amount but leaves the code as it is, which lets a test clear the code
	 * beforehand.
	 */
	private void submit(String price, String amount) {
		form.priceEdit.setText(price);
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		StockTrade.idle();
	}

	@Test
	public void limitBuyIsOrdered() throws Exception {
		open("600001");
		assertEquals("示例银行", form.getStockName());
		assertEquals("A10000002", form.getStockAccount());
		assertEquals("10.20", form.getPrice());
		assertEquals("400", form.getAvailableAmount());
		submit("10.20", "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("证券代码：600001") && latestDialogMessage().contains("操作：买入"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().startsWith("委托成功，委托编号："));
		assertEquals("", form.getStockCode());
	}

	@Test
	public void typedPriceAsksTheAffordableAmountAgain() throws Exception {
		open("600001");
		// The affordable amount depends on the price: 400 at the default 10.20 and 1000 at 5.00. A
		// typed price must therefore trigger a new request, which idling lets finish.
		form.priceEdit.setText("5.00");
		StockTrade.idle();
		assertEquals("1000", form.getAvailableAmount());
	}

	@Test
	public void inputChecksPriceLimitsAndTheServersRefusal() throws Exception {
		open("600001");
		submit("10.20", "");
		assertEquals("请输入委托数量!", ShadowToast.getTextOfLatestToast());
		// 12.00 is above the limit-up price for this code, so the summary ends with a warning.
		// That dialog is not confirmed; the next submit's dialog becomes the latest one.
		submit("12.00", "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().endsWith("委托价格高于涨停价，交易可能不会成功"));
		submit("10.20", "100000");
		// The form passes 100000 shares; the server refuses them for lack of money after
		// confirmation, and that refusal arrives as a toast.
		confirm();
		assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
		form.codeEdit.setText("");
		submit("10.20", "100");
		assertEquals("请输入证券代码!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void delistingStockIsRefusedAndRiskWarningStockAsksForTheAgreement() throws Exception {
		// For 600004 the summary shows the last trading day and refuses the order; confirming it
		// clears the form's code.
		open("600004");
		assertEquals("模型医药", form.getStockName());
		submit(form.getPrice(), "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("最后交易日：20270115") && latestDialogMessage().endsWith("不允许进行委托！"));
		confirm();
		assertEquals("", form.getStockCode());
		// For 600003 two confirmations come before the normal buy summary: first a prompt naming
		// the stock, then the risk disclosure agreement.
		form.codeEdit.setText("600003");
		StockTrade.idle();
		submit(form.getPrice(), "100");
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("ST示例"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("风险警示股票风险揭示书"));
		confirm();
		assertTrue(latestDialogMessage(), latestDialogMessage().contains("操作：买入"));
	}
}
