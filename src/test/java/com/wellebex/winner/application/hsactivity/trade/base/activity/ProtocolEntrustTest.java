/*
 * Drives the protocol buy, protocol sell and lend-sell pages through the StockTrade helpers.
 * open() logs an account in, opens a page by its menu id and types the stock code. submit() sets
 * an amount and presses submit, then each dialog in the chain is read with message() and accepted
 * with confirm(). Every helper ends by idling, so the next quote or dialog is in place before the
 * test reads it. Notice and refusal texts come from config values set in the test, so the exact
 * text the page shows can be matched.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Protocol buy with its notices and agreement signing, protocol sell, lend-sell. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolEntrustTest {
	private TradeNormalEntrustView open(String pageId, String code) throws Exception {
		// Uses account 10000001 with password 111111 when no account is given.
		return open("10000001", "111111", pageId, code);
	}

	/** Logs the account in and opens the page with the code typed. */
	private TradeNormalEntrustView open(String account, String password, String pageId, String code) throws Exception {
		StockTrade.login(account, password);
		// The cast requires the view under R.id.entrust_view on the opened page to be a
		// TradeNormalEntrustView.
		TradeNormalEntrustView form = (TradeNormalEntrustView) StockTrade.open(pageId).findViewById(R.id.entrust_view);
		form.codeEdit.setText(code);
		StockTrade.idle();
		return form;
	}

	private static void submit(TradeNormalEntrustView form, String amount) {
		form.amountEdit.setText(amount);
		form.submitButton.performClick();
		StockTrade.idle();
	}

	private static String message() {
		// Reads the first text found under the latest dialog's message view, whatever kind of
		// dialog it is.
		return StockTrade.texts(ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).get(0);
	}

	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
	}

	@Test
	public void protocolBuySignsTheRiskWarningAgreementAndOrders() throws Exception {
		// The agreement text is set before the page opens, so the signing dialog later shows
		// exactly this string.
		WinnerApplication.getInstance().getConfig().setValue("special_block_sh_s", "风险警示协议正文");
		TradeNormalEntrustView form = open("1-21-4-50", "600003");
		assertEquals("5.05", form.getPrice());
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		// This is the amount available at the quoted 5.05. At 2.50, about half that price, the
		// available amount should at least double: for example, 200 at 5.05 must become 400 or
		// more.
		long atQuote = Long.parseLong(form.getAvailableAmount());
		form.priceEdit.setText("2.50");
		StockTrade.idle();
		assertTrue(form.getAvailableAmount(), Long.parseLong(form.getAvailableAmount()) >= 2 * atQuote);
		form.priceEdit.setText("5.00");
		submit(form, "100");
		// The chain is a risk-stock notice that names the stock, then the agreement text, then the
		// order confirmation showing a buy, then the success message with the order number.
		assertTrue(message(), message().contains("风险警示股票") && message().contains("ST示例"));
		confirm();
		assertEquals("风险警示协议正文", message());
		confirm();
		assertTrue(message(), message().contains("操作：买入"));
		confirm();
		assertTrue(message(), message().startsWith("委托成功，委托编号："));
	}

	@Test
	public void protocolBuyFillsTheAskPriceWhenThereIsNoBid() throws Exception {
		TradeNormalEntrustView form = open("1-21-4-50", "600003");
		form.priceEdit.setText("");
		((BuyEntrustProtocolActivity) form.getContext()).onQuoteChanged("5.00", "0", "300", "5.06", "200");
		assertEquals("5.06", form.getPrice());
	}

	@Test
	public void delistingStockAndForbiddenSigningTakeNoOrder() throws Exception {
		TradeNormalEntrustView form = open("10000002", "222222", "1-21-4-50", "600004");
		submit(form, "100");
		// Account 10000002 on stock 600004 gets a refusal that names the last trading day and ends
		// with the no-order text; accepting it clears the stock code.
		assertTrue(message(), message().contains("最后交易日：20270115") && message().endsWith("不允许进行委托！"));
		confirm();
		assertEquals("", form.getStockCode());
		// Once trade_forbidden_sign is set, confirming the risk notice leads to this text instead
		// of the agreement, and no order follows.
		WinnerApplication.getInstance().getConfig().setValue("trade_forbidden_sign", "请到柜台签署风险警示协议");
		form.codeEdit.setText("600003");
		StockTrade.idle();
		submit(form, "100");
		confirm();
		assertEquals("请到柜台签署风险警示协议", message());
		// A second submit shows the refusal as its first dialog, without the risk notice in front.
		form.amountEdit.setText("200");
		form.submitButton.performClick();
		StockTrade.idle();
		assertEquals("请到柜台签署风险警示协议", message());
	}

	@Test
	public void protocolSellOrdersFromTheHolding() throws Exception {
		TradeNormalEntrustView form = open("1-21-4-51", "000002");
		assertEquals("8.33", form.getPrice());
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		submit(form, "100");
		assertTrue(message(), message().contains("操作：卖出"));
		confirm();
		assertTrue(message(), message().startsWith("委托成功，委托编号："));
	}

	@Test
	public void lendSellOrdersAndWarnsOfMoreThanTheHolding() throws Exception {
		TradeNormalEntrustView form = open("1-21-4-52", "000002");
		assertTrue(Long.parseLong(form.getAvailableAmount()) >= 100);
		submit(form, "100");
		confirm();
		assertTrue(message(), message().startsWith("委托成功，委托编号："));
		// The code and price are typed again before the second order.
		form.codeEdit.setText("000002");
		StockTrade.idle();
		form.priceEdit.setText("8.33");
		// An amount of 9900 exceeds the holding, so the confirm dialog ends with the over-holding
		// warning and the server then refuses with the not-enough-to-sell toast.
		submit(form, "9900");
		assertTrue(message(), message().endsWith("委托数量超过可卖数量，超出部分不能成交"));
		confirm();
		assertEquals("可卖数量不足", ShadowToast.getTextOfLatestToast());
	}
}
