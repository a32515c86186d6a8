package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers for the quote pages: open a page by its id from the home page, read its list rows.
 */
public final class QuotePages {
	private QuotePages() {
	}

	public static Activity home() throws Exception {
		return StartAppTest.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}

	/** Opens the page from the home page, as its menu item does. */
	public static Activity open(String pageId) throws Exception {
		Activity home = home();
		ActivityNavigator.openPage(home, pageId);
		return StartAppTest.follow(home);
	}

	public static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (!(view instanceof ViewGroup)) return null;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Opens the page's more menu with the MENU key and taps its item with the text. */
	public static void tapMoreMenuItem(Activity page, String text) {
		page.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		GridView grid = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			if (find(item, text) != null) {
				item.performClick();
				return;
			}
		}
		throw new AssertionError("no more-menu item " + text);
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

	/** The texts of each row of the list, after the pending answers arrived. */
	public static List<List<String>> rows(ListView list) {
		shadowOf(Looper.getMainLooper()).idle();
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<String> texts = new ArrayList<String>();
			StartAppTest.collectTexts(list.getAdapter().getView(i, null, list), texts);
			rows.add(texts);
		}
		return rows;
	}
}
