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
		assertEquals(6, rows.size());
		// Each title over its own cell: the block's name, weighted change, leader (name over name) and its change, lagger and its change.
		assertEquals(Arrays.asList("WH04", "5.00%", "和田玉牌\n和田玉牌", "5.0%", "和田玉牌\n和田玉牌", "5.0%"), rows.get(0));
		for (int i = 1; i < rows.size(); i++) {
			assertTrue(Float.parseFloat(rows.get(i - 1).get(1).replace("%", "")) >= Float.parseFloat(rows.get(i).get(1).replace("%", "")));
		}
		page.quoteListView.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		rows = QuotePages.rows(page.quoteListView);
		assertEquals("WH04", page.pageTitle);
		assertEquals(1, rows.size());
		assertEquals("和田玉牌", rows.get(0).get(0));
		assertEquals("5.00%", rows.get(0).get(3));
	}

	@Test
	public void theSubscribedRefreshRenewsTheRows() throws Exception {
		RegionActivity page = (RegionActivity) QuotePages.open("1-21-31-14");
		assertEquals(6, QuotePages.rows(page.quoteListView).size());
		page.quoteAdapter.setStocks(new ArrayList<QuoteCallback>());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(6, QuotePages.rows(page.quoteListView).size());
	}

	@Test
	public void oneRefreshWhileShownNoneWhileHidden() throws Exception {
		Activity home = QuotePages.home();
		ActivityNavigator.openPage(home, "1-21-31-14");
		ActivityController<RegionActivity> page = Robolectric.buildActivity(RegionActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		page.get().quoteListView.performItemClick(null, 0, 0);
		page.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, requestsSentIn(5000));
		page.pause();
		assertEquals(0, requestsSentIn(10000));
	}

	/** The requests sent while the time passes: the request ids are numbered in sending order. */
	private static int requestsSentIn(long millis) {
		int before = TradeRequestSender.requestQuotes(new ArrayList<QuoteCallback>(), new byte[0], new Handler(Looper.getMainLooper()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return TradeRequestSender.requestQuotes(new ArrayList<QuoteCallback>(), new byte[0], new Handler(Looper.getMainLooper())) - before - 1;
	}
}
