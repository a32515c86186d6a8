package com.wellebex.winner.application.hsactivity.quote.hk;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The AH table (1-21-31-12): each pair's ratio is H × rate / A with the received HKD rate.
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
}
