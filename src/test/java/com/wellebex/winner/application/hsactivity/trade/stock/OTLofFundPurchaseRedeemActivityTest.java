/*
 * Tests one page class under two menu codes: 1-21-4-47 for purchase and 1-21-4-56 for redemption.
 * It uses three helpers: enter types a code and idles, entrust taps entrust, confirms and returns
 * the result dialog's text, and holding reads current_amount from the first row of a direct 403
 * query. The purchase and redemption tests compare holdings before and after. The other tests
 * check the input toasts, the server's refusal, and that cancelling the confirm leaves the entrust
 * button enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.stockwinner.shybk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An LOF fund is purchased with money and redeemed in shares; the inputs and the server's refusal are shown. */
@RunWith(RobolectricTestRunner.class)
public class OTLofFundPurchaseRedeemActivityTest {
	@Test
	public void fundIsPurchased() throws Exception {
		StockTrade.login("10000009", "999999");
		// Read straight from the server before the page opens, as the baseline for the 800 gain
		// checked at the end.
		int before = Integer.parseInt(holding("160105"));
		OTLofFundPurchaseRedeemActivity page = StockTrade.open("1-21-4-47");
		enter(page, "160105");
		assertEquals("示例LOF基金", page.nameText.getText().toString());
		// On the purchase page this field holds available money, and the upper limit must show the
		// same text.
		assertTrue(Double.parseDouble(page.enableMoneyValueText.getText().toString()) >= 1000);
		assertEquals(page.enableMoneyValueText.getText().toString(), page.upLimitText.getText().toString());
		page.balanceEdit.setText("1000");
		assertTrue(entrust(page).startsWith("委托成功,委托编号："));
		assertEquals("", page.codeEdit.getText().toString());
		// 1000 of money is expected to add 800 to the holding, for example taking 1200 to 2000.
		assertEquals(before + 800, Integer.parseInt(holding("160105")));
	}

	@Test
	public void fundIsRedeemed() throws Exception {
		StockTrade.login("10000009", "999999");
		OTLofFundPurchaseRedeemActivity page = StockTrade.open("1-21-4-56");
		assertEquals("LOF基金赎回", page.getPageTitle().toString());
		enter(page, "160105");
		int before = Integer.parseInt(holding("160105"));
		// On the redeem page the same field shows the holding itself, so it must equal the
		// server's count.
		assertEquals(String.valueOf(before), page.enableMoneyValueText.getText().toString());
		page.balanceEdit.setText("500");
		assertTrue(entrust(page).startsWith("委托成功,委托编号："));
		// Redemption is counted in shares, so redeeming 500 takes, for example, 800 down to 300.
		assertEquals(before - 500, Integer.parseInt(holding("160105")));
		page = StockTrade.open("1-21-4-47");
		enter(page, "160105");
		// Back on the purchase page the field holds money again and must show exactly two
		// decimals.
		assertTrue(page.enableMoneyValueText.getText().toString(), page.enableMoneyValueText.getText().toString().matches("\\d+\\.\\d\\d"));
	}

	@Test
	public void inputsAndRefusalAreShown() throws Exception {
		StockTrade.login("10000009", "999999");
		OTLofFundPurchaseRedeemActivity page = StockTrade.open("1-21-4-47");
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		assertEquals("代码不能为空!", ShadowToast.getTextOfLatestToast());
		// The five-digit code fills no shareholder account, so the account check is the next to
		// fail.
		page.codeEdit.setText("16010");
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		assertEquals("股东账号不能为空!", ShadowToast.getTextOfLatestToast());
		enter(page, "160105");
		// 1x fails the amount format check before any confirm dialog appears.
		page.balanceEdit.setText("1x");
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		assertEquals("申购金额格式不正确,请重新输入!", ShadowToast.getTextOfLatestToast());
		// 20000 passes the local checks; the refusal arrives only after the confirm and an idle.
		page.balanceEdit.setText("20000");
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		assertEquals("可用资金不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledConfirmationLeavesEntrustEnabled() throws Exception {
		StockTrade.login("10000009", "999999");
		OTLofFundPurchaseRedeemActivity page = StockTrade.open("1-21-4-47");
		enter(page, "160105");
		page.balanceEdit.setText("100");
		page.entrustButton.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).cancel();
		StockTrade.idle();
		assertTrue(page.entrustButton.isEnabled());
	}

	/**
	 * Sets the code field by id, then idles so that whatever the edit started has settled before
	 * anything is read.
	 */
	private static void enter(OTLofFundPurchaseRedeemActivity page, String code) {
		((EditText) page.findViewById(R.id.ot_loffund_purchase_stockCode_ET)).setText(code);
		StockTrade.idle();
	}

	/** Taps entrust, confirms, and returns the result dialog's text. */
	private static String entrust(OTLofFundPurchaseRedeemActivity page) {
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTrade.idle();
		AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Returns the first text found under the result dialog's message view.
		return StockTrade.texts(result.findViewById(android.R.id.message)).get(0);
	}

	private static String holding(String code) {
		TradeDataPacket request = new TradeDataPacket(103, 403);
		request.setParam("stock_code", code);
		TradeDataPacket rows = new TradeDataPacket(StockTrade.send(request).getData());
		// Only the first row is read, so the query's first row is taken to be the requested fund.
		rows.setIndex(0);
		return rows.getString("current_amount");
	}
}
