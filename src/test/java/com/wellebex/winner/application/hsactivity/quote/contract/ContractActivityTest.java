/*
 * Drives the contract page end to end through shared helpers: QuotePages opens the futures ranking
 * and renders its rows, a long press on the first row starts ContractActivity, and
 * StartAppTest.follow turns that start into the running page. The first test checks the field
 * rows, the parsed price and the title, then feeds a synthetic drag into the page's gesture
 * detector. The second opens the page for code IF0000 straight from home and reads only the latest
 * toast.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Contract details (stock_contract), reached by a long press on a futures ranking row: the 1510
 * answer's fields as name / value rows, the contract's price from its quote; a swipe retitles.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

	@Test
	public void futuresRowShowsTheContractAndASwipeMovesOn() throws Exception {
		FuturesPaiming list = (FuturesPaiming) QuotePages.open("1-21-31-3");
		// The returned rows are not used; the call is made for its effect on the list before the
		// long press.
		QuotePages.rows(list.quoteListView);
		// Invokes the long-click listener directly with position 0 and no view, rather than
		// simulating a touch.
		list.quoteListView.getOnItemLongClickListener().onItemLongClick(list.quoteListView, null, 0, 0);
		// The cast fails if the long press started anything other than the contract page.
		ContractActivity page = (ContractActivity) StartAppTest.follow(list);
		List<List<String>> rows = QuotePages.rows(page.contractList);
		// Rows compare as two-item lists of field name then value; the message prints every row if
		// one is missing.
		assertTrue(rows.toString(), rows.contains(java.util.Arrays.asList("contract_code", "IF2501")));
		assertTrue(rows.toString(), rows.contains(java.util.Arrays.asList("last_price", "3851.6")));
		assertTrue(rows.toString(), rows.contains(java.util.Arrays.asList("hold_amount", "185000")));
		// A 0.001 tolerance is needed because 3851.6 has no exact float form.
		assertEquals(3851.6f, page.contractInfo.getNewPrice(), 0.001f);
		assertEquals("合约详情", page.titleText.getText().toString());
		long t = SystemClock.uptimeMillis();
		// All three events share down time t, step 10 ms apart and stay on y=100, making a
		// 400-pixel drag towards the left.
		page.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
		page.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		page.gestureDetector.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 100, 0));
		// After the swipe the title shows a contract name instead of the fixed page title.
		assertEquals("沪深300指数2503", page.titleText.getText().toString());
	}

	@Test
	public void unknownContractToastsTheFailedQuery() throws Exception {
		Activity home = QuotePages.home();
		// Opens the contract page from home with this code rather than through the ranking.
		LoginHelper.openContract(home, new StockInfo("IF0000", 0x4101));
		StartAppTest.follow(home);
		assertEquals("查询合约信息失败", ShadowToast.getTextOfLatestToast());
	}
}
