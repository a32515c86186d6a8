/*
 * Opens the sector ranking and checks its rows: nine blocks in the first tab, ordered by weighted
 * change, and the blocks of the other tabs. Tapping a block drills into its stocks. Two tests move
 * the main looper's clock to test the subscribed refresh. One empties the adapter and waits for
 * the refresh to refill it. The other counts the quote requests sent while the page is shown and
 * while it is paused, using the numbered ids that requestQuotes returns.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequestSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sector ranking (1-21-31-14): the blocks by weighted change; a tapped block lists its stocks. */
@RunWith(RobolectricTestRunner.class)
public class RegionActivityTest {

	@Test
	public void listsBlocksByWeightedChangeAndDrillsIntoOne() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(9, rows.size());
		// Each title over its own cell: the block's name, weighted change, leader (name over name) and its change, lagger and its change:
		// the industry 电子 of 演示科技 (+10 %, 158 000 000 yuan) and 虚拟电子 (+1.46 %, 127 000 000 yuan).
		assertEquals(Arrays.asList("电子", "6.19%", "演示科技\n演示科技", "10.0%", "虚拟电子\n虚拟电子", "1.5%"), rows.get(0));
		// No row's change may be larger than the change of the row above. The percent sign is
		// removed before parsing.
		for (int i = 1; i < rows.size(); i++) {
			assertTrue(Float.parseFloat(rows.get(i - 1).get(1).replace("%", "")) >= Float.parseFloat(rows.get(i).get(1).replace("%", "")));
		}
		// Tapping row 0, 电子, turns the same page into that block's stock list, titled with the
		// block's name.
		page.quoteListView.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals("电子", page.pageTitle);
		assertEquals(2, rows.size());
		assertEquals("演示科技", rows.get(0).get(0));
		// Stock rows show the change with two decimals, block rows with one, so the same move
		// reads 10.00% here and 10.0% above.
		assertEquals("10.00%", rows.get(0).get(3));
	}

	@Test
	public void eachTabListsTheBlocksOfItsKind() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		QuotePages.find(page.getWindow().getDecorView(), "地域").performClick();
		assertEquals("[深圳, 上海]", names(QuotePages.rows(page.quoteListView)));
		QuotePages.find(page.getWindow().getDecorView(), "概念").performClick();
		assertEquals("[芯片, 新能源]", names(QuotePages.rows(page.quoteListView)));
	}

	private static String names(List<List<String>> rows) {
		List<String> names = new ArrayList<String>();
		for (List<String> row : rows) names.add(row.get(0));
		return names.toString();
	}

	@Test
	public void theSubscribedRefreshRenewsTheRows() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		assertEquals(9, QuotePages.rows(page.quoteListView).size());
		// Empties the adapter, so only a refresh can bring the rows back.
		page.quoteAdapter.setStocks(new ArrayList<QuoteCallback>());
		// Moves the looper clock five seconds forward, which runs the scheduled refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(9, QuotePages.rows(page.quoteListView).size());
	}

	@Test
	public void oneRefreshWhileShownNoneWhileHidden() throws Exception {
		Activity home = QuotePages.home();
		ActivityNavigator.openPage(home, "1-21-31-14");
		ActivityController<RegionActivity> page = Robolectric.buildActivity(RegionActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Drills into a block, then pauses and resumes the page so the refresh restarts.
		page.get().quoteListView.performItemClick(null, 0, 0);
		page.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// In five seconds of being shown, the page sends exactly one request.
		assertEquals(1, requestsSentIn(5000));
		page.pause();
		// While the page is paused, ten seconds pass without any request.
		assertEquals(0, requestsSentIn(10000));
	}

	/** The requests sent while the time passes: the request ids are numbered in sending order. */
	private static int requestsSentIn(long millis) {
		// Sends a probe request with an empty list. Its id marks the count before the wait.
		int before = TradeRequestSender.requestQuotes(new ArrayList<QuoteCallback>(), new byte[0], new Handler(Looper.getMainLooper()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		// The second probe's id minus the first, less one for the second probe itself, is the
		// number the page sent in between. For example, ids 7 and 9 mean one request from the
		// page.
		return TradeRequestSender.requestQuotes(new ArrayList<QuoteCallback>(), new byte[0], new Handler(Looper.getMainLooper())) - before - 1;
	}
}
