/*
 * Tests of the futures order form, opened for contract rb2605 after the futures login. They cover
 * the quotes it shows, local input checks answered by toasts, and server refusals answered by
 * dialogs. They also cover a typed code that is no futures contract, and the quick order page
 * handing its contract to the order form. buy_open, sale_open and sale_close choose side and
 * open/close. confirm() answers the confirmation dialog before the server's reply is read.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.futures.FuturesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.StockInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: placing a futures order (2-8-1), its checks (a code of no futures contract among them), and the quick order (2-8-2). */
@RunWith(RobolectricTestRunner.class)
public class FuturesOrderTest {
	/**
	 * Rebuilt in setUp for every test, holding rb2605 with its quotes filled in.
	 */
	private FuturesPuTongWeiTuoActivity page;

	@Before
	public void setUp() throws Exception {
		login();
		page = open("2-8-1", contract("rb2605", "螺纹钢2605"));
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void buyOpenIsConfirmedSentAndShowsInTheHoldings() {
		assertEquals("3512.0", text(R.id.zuixin_tv));
		assertEquals("3511.0", text(R.id.ftt_buy1_price_tv));
		assertEquals("3745.0", text(R.id.dailylimit_tv));
		// The price input starts at the latest price, 3512.0, not at the bid.
		assertEquals("3512.0", text(R.id.price_et));
		// The buy holding is read before the order, so the later check only expects the 2 lots
		// bought on top of whatever the seeded data already holds.
		String before = text(R.id.chicang_buy_tv);
		page.amountInput.setText("2");
		page.findViewById(R.id.buy_open).performClick();
		// The confirmation shows its fields as views, so their texts are collected from the dialog
		// view rather than from a message.
		assertTrue(texts(shadowOf(latestDialog()).getView()).toString().contains("开平方向：开仓"));
		confirm();
		assertTrue(latestDialogMessage().startsWith("委托成功！委托号："));
		assertEquals(Double.parseDouble(before) + 2, Double.parseDouble(text(R.id.chicang_buy_tv)), 0);
	}

	@Test
	public void emptyPriceOrAmountIsRefused() {
		page.priceInput.setText("");
		page.findViewById(R.id.sale_open).performClick();
		// The local checks come in this order: empty price, empty amount, then zero amount.
		assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
		page.priceInput.setText("3512");
		page.amountInput.setText("");
		page.findViewById(R.id.sale_open).performClick();
		assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
		page.amountInput.setText("0");
		page.findViewById(R.id.sale_open).performClick();
		assertEquals("数量不能为零", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void priceOutOfTheLimitsTooLittleMarginOrNoPositionIsRefusedByTheServer() {
		page.priceInput.setText("3800");
		page.amountInput.setText("1");
		page.findViewById(R.id.buy_open).performClick();
		confirm();
		// The server's limits, 3255.0 to 3745.0, include the daily limit read earlier; 3800 is
		// refused only after the user confirms.
		assertEquals("委托价格超出涨跌停板：3255.0～3745.0", latestDialogMessage());
		page.priceInput.setText("3512");
		page.amountInput.setText("5000");
		page.findViewById(R.id.buy_open).performClick();
		confirm();
		// 5000 lots at 3512 need more margin than the account has.
		assertEquals("可用保证金不足", latestDialogMessage());
		page.amountInput.setText("100000");
		// sale_close with 100000 exercises the closable-quantity check rather than the margin
		// check.
		page.findViewById(R.id.sale_close).performClick();
		confirm();
		assertEquals("可平仓数量不足", latestDialogMessage());
	}

	@Test
	public void aTypedCodeOfNoFuturesContractIsRefusedAndDropsTheOldContract() {
		// 600001 is no futures contract. Besides the toast, the name of the earlier contract is
		// dropped.
		type(page, R.id.heyue_code_name_et, "600001");
		assertEquals("非期货代码,请重新输入!", ShadowToast.getTextOfLatestToast());
		page.amountInput.setText("1");
		page.findViewById(R.id.buy_open).performClick();
		String confirm = texts(shadowOf(latestDialog()).getView());
		// The confirmation still carries the typed code, but it has no contract name row.
		assertTrue(confirm, confirm.contains("合约代码：600001") && !confirm.contains("合约名称"));
	}

	@Test
	public void quickOrderOpensTheOrderPageForItsContract() throws Exception {
		FuturesKuaiSuWeiTuoActivity quick = open("2-8-2", contract("m2605", "豆粕2605"));
		quick.findViewById(R.id.buyprice_buy_btn).performClick();
		Intent next = shadowOf(quick).getNextStartedActivity();
		assertEquals("2-8-1", next.getStringExtra("activity_id"));
		// The quick order passes its contract as a StockInfo under stock_key, the same extra that
		// contract() builds.
		assertEquals("m2605", ((StockInfo) next.getSerializableExtra("stock_key")).getCode());
	}
}
