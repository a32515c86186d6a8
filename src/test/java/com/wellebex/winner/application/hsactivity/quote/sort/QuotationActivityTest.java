/*
 * Sets the server time, opens the listing quotation and checks its first row. It then switches to
 * the listed-goods market through the 其他 menu and checks the header and two rows. Last, it
 * switches back to a normal market. The countdown expected for the first row is worked out from
 * the device clock, not from the set server time.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The listing quotation (1-21-31-15): the sort_market tabs; the listed-goods market 0x3203 (under
 * 其他) shows the listing columns with countdowns from the server's time.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationActivityTest {

	private static List<String> header(QuotationActivity page) {
		List<String> texts = new ArrayList<String>();
		StartAppTest.collectTexts(page.findViewById(R.id.quote_header), texts);
		return texts;
	}

	@Test
	public void listedGoodsShowListingColumnsWithCountdownsByServerTime() throws Exception {
		// A clock a day before the listing end: the page's server time answer (203) puts it right.
		WinnerApplication.setServerTime(StringUtils.parseDate("20991230150000").getTime());
		QuotationActivity page = (QuotationActivity) QuotePages.open("1-21-31-15");
		assertEquals("模型医药", QuotePages.rows(page.quoteListView).get(0).get(0));
		QuotePages.find(page.getWindow().getDecorView(), "其他").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The second entry of the 其他 menu; the looper is idled first so that the dialog the click
		// opens is the latest one.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertEquals(Arrays.asList("名称", "最新价", "报价时间", "挂牌日期", "挂牌价格", "保证金比例", "挂牌截止", "挂牌剩余", "补款截止", "补款剩余"), header(page));
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		// Whole days left until the listing end by the real clock; integer division by 86400000 ms
		// per day drops any part day, matching the day count the cell is expected to show.
		long days = (StringUtils.parseDate("20991231150000").getTime() - System.currentTimeMillis()) / 86400000L;
		// Cell 7 is copied from the row itself because its hours and seconds change with the
		// moment the test runs; only its day count is checked, on the next assertion.
		assertEquals(Arrays.asList("翡翠挂件", "51.00", "2026-12-16\n09:30:00", "2026-12-01", "48.00", "2.50%",
				"2099-12-31\n15:00:00", rows.get(0).get(7), "2026-01-01\n15:00:00", "0天00小时\n00分00秒"), rows.get(0));
		assertEquals(days + "天", rows.get(0).get(7).substring(0, rows.get(0).get(7).indexOf('天') + 1));
		// The second row's listing end shows a 0-0-0 placeholder and its remaining time shows --.
		assertEquals(Arrays.asList("青铜酒器", "0-0-0\n00:00:00", "--"), Arrays.asList(rows.get(1).get(0), rows.get(1).get(6), rows.get(1).get(7)));
		// Another market's tab brings the normal columns back.
		QuotePages.find(page.getWindow().getDecorView(), "深证A股").performClick();
		assertEquals("现价", header(page).get(1));
		assertEquals("演示科技", QuotePages.rows(page.quoteListView).get(0).get(0));
	}
}
