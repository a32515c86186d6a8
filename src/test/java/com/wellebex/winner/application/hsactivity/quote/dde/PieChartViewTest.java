/*
 * Checks that setItems stores on each PieItem its value over the sum of all values, then runs
 * layout and draw on a bitmap canvas so the drawing path executes.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.wellebex.winner.QuotePages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The DDE pie chart: each slice's share of the total, drawn clockwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PieChartViewTest {

	@Test
	public void slicesTakeTheirShareOfTheTotal() throws Exception {
		PieChartView chart = new PieChartView(QuotePages.home());
		List<PieItem> items = Arrays.asList(new PieItem(1, 0xFFFF1717), new PieItem(3, 0xFF17E100), new PieItem(0.1, -1));
		chart.setItems(items);
		// The total is 1 + 3 + 0.1 = 4.1, so the first share is about 0.2439 and the second about
		// 0.7317.
		assertEquals(1 / 4.1f, items.get(0).percent, 0.0001f);
		assertEquals(3 / 4.1f, items.get(1).percent, 0.0001f);
		chart.layout(0, 0, 200, 200);
		// No assertion follows; the test only requires drawing not to throw.
		chart.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
	}
}
