/*
 * Checks the base that every page extends, mostly through a ranking page built directly from an
 * intent. With no login session, the page finishes and starts the splash activity. A should_exit
 * flag in the runtime_config preferences makes building a page kill the process. The MENU key
 * opens a more menu whose recently viewed item opens the my-stocks page on its recent tab. On the
 * trade page, tapping the start-date field opens a date picker at the field's date, or at today
 * when the text cannot be read as a date.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Calendar;

/** The page frame every screen extends: its start guard, kill switch, more menu and date picker. */
@RunWith(RobolectricTestRunner.class)
public class PageFrameTest {

	/**
	 * Skips the splash flow, so the page starts with whatever session and preferences the test has
	 * left in place.
	 */
	private static Activity build(String pageId) {
		return Robolectric.buildActivity(PaimingStockActivity.class, new Intent().putExtra("activity_id", pageId)).setup().get();
	}

	@Test
	public void withoutASessionThePageGoesToTheStartAndTheKillSwitchEndsTheProcess() throws Exception {
		// No session yet, as before the launcher opened one.
		java.lang.reflect.Field current = LoginSession.class.getDeclaredField("current");
		// The field is private and static, so it must be made accessible, and set takes null as
		// its owner. Clearing it leaves the page with no session.
		current.setAccessible(true);
		current.set(null, null);
		Activity page = build("1-21-31");
		// With no session, the page's start check finishes it at once and sends it back to the
		// splash activity.
		assertTrue(page.isFinishing());
		assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// Opens a session for the configured current site, so the next page passes the session
		// check and reaches the exit-flag check.
		LoginSession.open(WinnerApplication.getInstance().getConfigManager().getValue("site_current"));
		// commit writes the preference synchronously, so the flag is stored before the page below
		// is built.
		WinnerApplication.getInstance().getSharedPreferences("runtime_config", Context.MODE_PRIVATE).edit().putBoolean("should_exit", true).commit();
		build("1-21-31");
		// ShadowProcess only records the kill; the test JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void moreMenusRecentlyViewedOpensMyStocksOnTheRecentTab() throws Exception {
		AbstractActivity home = (AbstractActivity) QuotePages.home();
		// The recent stock is added before the menu opens, so the recent tab has a row to check at
		// the end.
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new Stock("000002", 4609));
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Each menu item is a TextView built by the adapter with no view to reuse. Every item
		// whose text matches gets clicked.
		for (int i = 0; i < home.moreMenu.getAdapter().getCount(); i++) {
			TextView item = (TextView) home.moreMenu.getAdapter().getView(i, null, home.moreMenu);
			if ("最近浏览".equals(item.getText().toString())) item.performClick();
		}
		// The click starts the my-stocks page, and follow builds it from that intent.
		MyStockActivity page = (MyStockActivity) StartAppTest.follow(home);
		assertEquals("最近浏览", page.pageTitle);
		assertEquals("模拟地产", QuotePages.rows(page.quoteListView).get(0).get(0));
	}

	/** The date the picker opens with after a tap on the start date field holding the text. */
	private static String pickerDate(String text) throws Exception {
		Activity page = StockTrade.open("1-21-6-5");
		EditText start = page.findViewById(R.id.start_date);
		start.setText(text);
		start.performClick();
		// The tap shows a DatePickerDialog, which is the latest dialog Robolectric recorded.
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// DatePicker months count from zero, so March reads as 2.
		return picker.getYear() + " " + picker.getMonth() + " " + picker.getDayOfMonth();
	}

	@Test
	public void datePickerStartsAtTheFieldsDateOrToday() throws Exception {
		// A single login here serves both pickers below.
		StockTrade.login("10000001", "111111");
		// The text 20240315 is read as 15 March 2024, which the picker reports as 2024 2 15
		// because its months start at zero.
		assertEquals("2024 2 15", pickerDate("20240315"));
		Calendar today = Calendar.getInstance();
		// The seven-digit text 2024031 does not give a date, so the picker opens at today. If the
		// test runs across midnight, the two readings of today can differ.
		assertEquals(today.get(Calendar.YEAR) + " " + today.get(Calendar.MONTH) + " " + today.get(Calendar.DAY_OF_MONTH), pickerDate("2024031"));
	}
}
