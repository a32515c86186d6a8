/*
 * Logs in with the shared helper and opens the grid page as 1-21-32. It checks that the first grid
 * cell is the holdings query and opens page 1-21-4-30. It also checks that the logout button, once
 * its confirmation dialog is accepted, shows the logout toast, clears the current account and
 * returns to the login page 1-21-1.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The more-trade grid opens the trade functions; its logout button logs out to the login. */
@RunWith(RobolectricTestRunner.class)
public class TradeFuctionGuideActivityTest {
	@Test
	public void gridOpensFunctionsAndLogsOut() {
		ThirdTestSupport.login();

		TradeFuctionGuideActivity page = Robolectric.buildActivity(TradeFuctionGuideActivity.class,
				new Intent().putExtra("activity_id", "1-21-32")).setup().get();
		GridView grid = (GridView) page.findViewById(R.id.hsninecseview);
		// The adapter builds the first cell with no view to reuse, and the cell itself is a Button
		// that carries the click handler.
		Button first = (Button) grid.getAdapter().getView(0, null, grid);
		assertEquals("持仓查询", first.getText().toString());
		first.performClick();
		assertEquals("1-21-4-30", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));

		page.findViewById(R.id.loginout_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the logout reply, so the toast, the cleared account and the next intent are
		// in place.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertNull(WinnerApplication.getInstance().getTradeManager().getCurrentAccount());
		assertEquals("1-21-1", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));
	}
}
