/*
 * Tests of agreed-term stock borrowing on 1-21-22-2-2, opened afresh before each test after the
 * refinance login. code types a stock code and idles, so the lookup fills account, rate and open
 * balance before anything is read.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 32: agreed-term stock borrowing. */
@RunWith(RobolectricTestRunner.class)
public class ConventionRqTest {
	private WinnerTradeEntrustPage page;

	@Before
	public void login() {
		RefinanceTrade.login();
		page = open("1-21-22-2-2");
	}

	private void code(String code) {
		page.setEntrustValue(DateConstants.code, code);
		idle();
	}

	@Test
	public void borrowingLooksTheCodeUpAndRecordsTheContract() {
		code("600001");
		// Only the end of the shown stock account is compared.
		assertTrue(page.getEntrustValue(DateConstants.stockaccount).endsWith("A30000001"));
		assertEquals("8.60", page.getEntrustValue(DateConstants.rate));
		long open = Long.parseLong(page.getEntrustValue(DateConstants.enable_balance));
		assertTrue(open > 0);
		page.setEntrustValue(DateConstants.amount, "1200");
		String text = ConventionEntrustTest.submit(page);
		assertTrue(text, text.contains("委托成功，申请编号："));
		String no = text.substring(text.indexOf('：') + 1).trim().split("\\s")[0];
		assertTrue(rows(open("1-21-22-2-8")).contains(no));
		// Looking the code up again refreshes the open balance, which falls by the 1200 borrowed;
		// 50000 would become 48800.
		code("600001");
		assertEquals(String.valueOf(open - 1200), page.getEntrustValue(DateConstants.enable_balance));
	}

	@Test
	public void unknownCodeOrBorrowingOverTheLimitIsRefused() {
		// 999999 is not a known code and is refused with a toast.
		code("999999");
		assertEquals("输入的股票代码不存在！", ShadowToast.getTextOfLatestToast());
		code("600001");
		page.setEntrustValue(DateConstants.amount, "99999999");
		ConventionEntrustTest.submit(page);
		// The server refuses the borrowing as a toast, so the text submit returns is not used.
		assertEquals("超出可融券额度", ShadowToast.getTextOfLatestToast());
	}
}
