package com.wellebex.winner.application.hsactivity.quote.hk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The AH table (1-21-31-12): each pair's ratio is H × rate / A with the received HKD rate; a long
 * press sorts by the ratio.
 */
@RunWith(RobolectricTestRunner.class)
public class AHActivityTest {

	@Test
	public void showsEachPairWithItsRatio() throws Exception {
		AHActivity.ahRatio = -1d;
		AHActivity page = (AHActivity) QuotePages.open("1-21-31-12");
		// Row 0 is the header.
		List<List<String>> rows = QuotePages.rows(page.getMainListView());
		assertEquals(4, rows.size());
		// 示例银行: A 10.20, H 8.80, rate 0.92: 8.80 * 0.92 / 10.20 = 0.794; its A code is marked 沪.
		assertEquals("[示例银行, 10.20, 沪600001, 8.80, 00001, 0.794]", rows.get(1).toString());
		assertEquals("*注：比价=H股价*0.92/A股价15分钟延迟行情", page.noticeView.getText().toString());
	}

	@Test
	public void longPressSortsByTheRatio() throws Exception {
		AHActivity page = (AHActivity) QuotePages.open("1-21-31-12");
		page.getMainListView().performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("比价升序", menu.getListView().getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(0);
		// Ratios 模拟地产 0.652, 样本能源 0.774, 示例银行 0.794; all three pairs, not a page of them.
		List<List<String>> rows = QuotePages.rows(page.getMainListView());
		assertEquals(4, rows.size());
		assertEquals("模拟地产", rows.get(1).get(0));
		assertEquals("示例银行", rows.get(3).get(0));
	}
}
