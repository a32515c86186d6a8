package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ranking with the futures column set (1-21-31-1), opened from the home page's more menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PaimingStraitActivityTest {

	@Test
	public void moreMenuOpensTheRankingWithTheStockColumns() throws Exception {
		Activity home = StartAppTest.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		View item = null;
		GridView grid = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View button = grid.getAdapter().getView(i, null, grid);
			if ("期货排名".equals(((TextView) button).getText().toString())) item = button;
		}
		item.performClick();
		PaimingStraitActivity page = (PaimingStraitActivity) StartAppTest.follow(home);
		assertEquals(12, page.columnTitles.length);
		ListView list = page.quoteListView;
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup first = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("模型医药", ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("35.01", ((TextView) first.getChildAt(1)).getText().toString());
	}

	private static GridView findGrid(View view) {
		if (view instanceof GridView) return (GridView) view;
		if (!(view instanceof ViewGroup)) return null;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			GridView found = findGrid(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}
}
