/*
 * Starts the app from its splash activity under Robolectric and checks the home page it lands on.
 * Other page tests share two helpers from here. follow builds and sets up the activity that
 * another one started last, then drains the main looper. collectTexts gathers the visible,
 * non-empty texts of a view tree, parents before children. The tests check the home page's id and
 * texts, and that the bottom bar's last visible button opens the page whose id its menu item
 * holds.
 */
package com.wellebex.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher under Robolectric, with the stand-in server of stubs/, and
 * prints what the home page shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	/** Starts the activity that the given one opened last, as Android would. */
	public static Activity follow(Activity from) throws Exception {
		// getNextStartedActivity takes the intent off Robolectric's recorded queue, so each
		// started page can be followed only once. If nothing was started, next is null and the
		// next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Runs the tasks the new page posted during setup, such as applying the server's answers,
		// before the caller reads its views.
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	public static void collectTexts(View view, List<String> texts) {
		// A view that is not visible is skipped along with all of its children, so texts on hidden
		// panels never reach the list.
		if (view.getVisibility() != View.VISIBLE) return;
		// Empty texts are left out, so list positions count only the texts that show.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	@Test
	public void launcherOpensHomePageWithItsMenu() throws Exception {
		Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		List<String> texts = new ArrayList<String>();
		collectTexts(home.getWindow().getDecorView(), texts);
		System.out.println("Home page " + home.getIntent().getStringExtra("activity_id") + " shows: " + texts);
		assertEquals("1-2", home.getIntent().getStringExtra("activity_id"));
		assertTrue(texts.contains("我的自选"));
		assertTrue(texts.contains("自选"));
	}

	@Test
	public void bottomMenuOpensPageById() throws Exception {
		Activity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
		ViewGroup bar = home.findViewById(R.id.main_down_layout);
		Button last = null;
		for (int i = 0; i < bar.getChildCount(); i++) {
			// After the loop, last is the rightmost visible button. If no button is visible, last
			// stays null and the click below throws.
			if (bar.getChildAt(i).getVisibility() == View.VISIBLE) last = (Button) bar.getChildAt(i);
		}
		last.performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		// The button's tag is the menu item it was made from. Its id must equal the activity_id
		// extra of the page the click started.
		assertEquals(((com.wellebex.winner.model.MenuItem2) last.getTag()).getId(), opened.getStringExtra("activity_id"));
	}
}
