/*
 * Logs in, opens the history and funds pages by id and checks what they show. A search types both
 * dates, taps search and returns the latest toast, so an empty result, a bad range or no message
 * at all can be asserted. The funds page is checked by switching its currency tab.
 */
package com.wellebex.winner.application.hsactivity.trade.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;
import com.wellebex.winner.quotecell.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The configurable history page (历史委托, 1-21-4-54) and funds page (币种资金, 1-21-4-55). */
@RunWith(RobolectricTestRunner.class)
public class HistoryMoneyPagesTest {
	/**
	 * Today moved by the offset in days, in the date format the fields take.
	 */
	private static String day(int offset) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, offset);
		return StringUtils.formatDate(day);
	}

	private static String search(Activity page, String start, String end) {
		// Cleared first so that a search showing no toast returns null instead of an earlier
		// toast.
		ShadowToast.reset();
		((EditText) page.findViewById(R.id.trade_histroy_start)).setText(start);
		((EditText) page.findViewById(R.id.trade_histroy_end)).setText(end);
		page.findViewById(R.id.trade_histroy_search).performClick();
		StockTrade.idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void historyListsTheOrdersOfTheRange() throws Exception {
		StockTrade.login("10000001", "111111");
		String no = StockTrade.field(StockTrade.order("600002", "1", "1", "20.00", "100"), "entrust_no");
		Activity page = StockTrade.open("1-21-4-54");
		String rows = EtfTestSupport.table(page);
		assertTrue(rows, rows.contains(no + "/600002"));
		// A range of yesterday alone leaves out the order placed today.
		assertEquals("无记录", search(page, day(-1), day(-1)));
		assertFalse(EtfTestSupport.table(page).contains(no));
	}

	@Test
	public void historyChecksTheRange() throws Exception {
		StockTrade.login("10000002", "222222");
		Activity page = StockTrade.open("1-21-4-54");
		// The three range errors: end before start, start after today, end after today.
		assertEquals("截止时间不能早于起始时间！", search(page, day(0), day(-1)));
		assertEquals("起始时间不能晚于当前时间！", search(page, day(1), day(1)));
		assertEquals("截止时间不能晚于当前时间！", search(page, day(0), day(1)));
		// An empty start date raises no toast.
		assertNull(search(page, "", day(0)));
	}

	@Test
	public void moneyHasATabPerCurrency() throws Exception {
		StockTrade.login("10000001", "111111");
		Activity page = StockTrade.open("1-21-4-55");
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.trade_tab_bar);
		ListView list = (ListView) page.findViewById(android.R.id.list);
		assertEquals(View.VISIBLE, tabs.getVisibility());
		assertTrue(StockTrade.rows(list).toString(), StockTrade.rows(list).contains("money_type：0"));
		// The second tab switches the list to the rows of money type 1.
		tabs.getChildAt(1).performClick();
		assertTrue(StockTrade.rows(list).contains("money_type：1"));
	}
}
