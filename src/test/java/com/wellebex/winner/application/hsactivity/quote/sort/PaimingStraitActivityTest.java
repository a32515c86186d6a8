/*
 * Walks from the splash screen to the home page, opens the ranking through the more menu, counts
 * its column titles and reads the first row of its list once the main looper has run.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ranking with the futures column set (1-21-31-1), opened from the home page's more menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PaimingStraitActivityTest {

	@Test
	public void moreMenuOpensTheRankingWithTheStockColumns() throws Exception {
		// follow is used to get the activity that the previous one started: first the home page,
		// later the ranking.
		Activity home = StartAppTest.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		QuotePages.tapMoreMenuItem(home, "期货排名");
		PaimingStraitActivity page = (PaimingStraitActivity) StartAppTest.follow(home);
		assertEquals(12, page.columnTitles.length);
		ListView list = page.quoteListView;
		// Drained so the answers queued on the main looper reach the list before its adapter is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup first = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("模型医药", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("35.01", ((TextView) first.getChildAt(1)).getText().toString());
	}
}

