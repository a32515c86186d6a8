/*
 * Shows the K-line settings dialog over the home page and clicks its controls. Each spinner step
 * is written to ConfigManager immediately. The item spinner chooses which indicator's parameters
 * the parameter spinners show and edit. Pressing an adjustment button sets the dialog's mode and
 * closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.goldenidea.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The K-line settings: stepping a spinner saves its value; an adjustment button records its mode.
 */
@RunWith(RobolectricTestRunner.class)
public class KlineSettingDialogTest {

	@Test
	public void spinnersSaveTheirValues() throws Exception {
		KlineSettingDialog dialog = new KlineSettingDialog(QuotePages.home());
		dialog.show();
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		// One step up the first moving-average spinner leaves kline_set_ma1 stored as 6.
		plus(dialog.findViewById(R.id.kline_set_ma_first));
		assertEquals(6, config.getIntValue("kline_set_ma1"));
		// Selecting the second item loads that indicator's parameters. Idling runs the posted
		// selection callback before they are read.
		dialog.itemSpinner.setSelection(1);
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(12, (int) dialog.paramSpinners[1].getValue());
		// The selected indicator does not use the fourth parameter spinner, so it is hidden.
		assertEquals(View.INVISIBLE, dialog.paramSpinners[3].getVisibility());
		plus(dialog.findViewById(R.id.kline_set_ix_2));
		assertEquals(13, config.getIntValue("kline_index_rsi2"));
		dialog.findViewById(R.id.kline_set_xr_forward).performClick();
		assertEquals(0, dialog.fqMode);
		assertFalse(dialog.isShowing());
	}

	/**
	 * Child 3 of the spinner's layout is its increase control. If that layout changes, this helper
	 * clicks the wrong child.
	 */
	private static void plus(View spinner) {
		((ViewGroup) spinner).getChildAt(3).performClick();
	}
}
