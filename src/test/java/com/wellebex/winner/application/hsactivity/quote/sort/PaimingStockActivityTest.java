/*
 * Reaches the stock ranking the way a user does and checks its default list, tab and title
 * sorting, the 其他 menu and the more menu. open follows the splash to home, taps 行情 in the bottom
 * bar and follows again; names idles the main looper and builds each adapter row to read its first
 * cell. find is the same depth-first label search used across these tests, returning null on no
 * match.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock ranking (1-21-31), opened by the "行情" button of the bottom menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PaimingStockActivityTest {

	private static PaimingStockActivity open() throws Exception {
		// The first follow lands on the home page, whose bottom bar holds the 行情 button.
		Activity home = StartAppTest.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		ViewGroup bar = home.findViewById(R.id.main_down_layout);
		find(bar, "行情").performClick();
		// The cast fails if 行情 started anything other than the ranking page.
		return (PaimingStockActivity) StartAppTest.follow(home);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (!(view instanceof ViewGroup)) return null;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** The first column of each list row. */
	private static List<String> names(Activity page) {
		// Runs queued main-looper work first so the list holds its latest rows.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ((PaimingStockActivity) page).quoteListView;
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing null as the convert view builds a fresh row for each index.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			// Assumes each row's first child is a TextView holding the name.
			names.add(((TextView) row.getChildAt(0)).getText().toString());
		}
		return names;
	}

	@Test
	public void ranksTheFirstMarketByChange() throws Exception {
		PaimingStockActivity page = open();
		// The whole first-market ranking is checked, so both order and count must match.
		assertEquals("[模型医药, 示例银行, 测试钢铁, 样本能源, 样例交通]", names(page).toString());
	}

	@Test
	public void tabSwitchesMarketAndTitleSortsByColumn() throws Exception {
		PaimingStockActivity page = open();
		find(page.getWindow().getDecorView(), "深证A股").performClick();
		assertEquals("演示科技", names(page).get(0));
		find(page.getWindow().getDecorView(), "最新").performClick();
		// The first 最新 tap sorts the 深证A股 list by latest price; the second reverses it, moving
		// 模拟地产 from last to first.
		assertEquals("[虚拟电子, 假设食品, 演示科技, 范例化工, 模拟地产]", names(page).toString());
		find(page.getWindow().getDecorView(), "最新").performClick();
		assertEquals("模拟地产", names(page).get(0));
	}

	@Test
	public void otherTabOffersTheRemainingMarkets() throws Exception {
		PaimingStockActivity page = open();
		find(page.getWindow().getDecorView(), "其他").performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 0 of 其他 is a market with a single fund.
		shadowOf(menu).clickOnItem(0);
		assertEquals("[示例指数基金]", names(page).toString());
	}

	@Test
	public void moreMenuRecentOpensTheRecentList() throws Exception {
		PaimingStockActivity page = open();
		QuotePages.tapMoreMenuItem(page, "最近浏览");
		// The recent list opens in MyStockActivity with pageTitle set to 最近浏览.
		assertEquals("最近浏览", ((MyStockActivity) StartAppTest.follow(page)).pageTitle);
	}

	@Test
	public void moreMenuOffersTheMarketMenuAndDde() throws Exception {
		PaimingStockActivity page = open();
		QuotePages.tapMoreMenuItem(page, "市场");
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// 深证A股 is item 3 of the market menu, the same market as the tab.
		assertEquals("深证A股", menu.getListView().getAdapter().getItem(3).toString());
		shadowOf(menu).clickOnItem(3);
		assertEquals("演示科技", names(page).get(0));
		QuotePages.tapMoreMenuItem(page, "DDE");
		// DDE leaves the list alone and starts the DDE ranking page, id 1-21-31-8.
		assertEquals("1-21-31-8", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));
	}
}
