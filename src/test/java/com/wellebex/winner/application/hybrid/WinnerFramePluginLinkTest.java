package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The hspage:// links of a web page. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginLinkTest extends WebPageTestBase {
	@Test
	public void refOpensTheDecodedUrlInTheInAppPage() {
		// The url parameter is percent-encoded so its own ? and & stay inside it. The page decodes
		// it once, so the opened page gets id=7&p=2.
		assertTrue(link("hspage://ref?url=http%3A%2F%2Fexample.com%2Fnews%3Fid%3D7%26p%3D2"));
		Intent intent = opened();
		assertEquals("1-26", intent.getStringExtra("activity_id"));
		assertEquals("http://example.com/news?id=7&p=2", intent.getStringExtra("url"));
		assertFalse(link("hspage://ref?url="));
	}

	@Test
	public void browseOpensTheSystemBrowser() {
		assertTrue(link("hspage://open?operation=browse&url=http://example.com/a"));
		Intent intent = opened();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/a", intent.getDataString());
		// With no operation, or with browse but no url, the link is not taken.
		assertFalse(link("hspage://open?url=http://example.com/a"));
		assertFalse(link("hspage://open?operation=browse"));
	}

	@Test
	public void colligateOpensTheStocksDetailAndKeepsTheList() {
		assertTrue(link("hspage://open?operation=colligate&curstock=600001-4353&stocklist=600001-4353,000001-4609"));
		Intent intent = opened();
		assertEquals("stock_colligate", intent.getStringExtra("activity_id"));
		assertEquals("600001-4353", intent.getStringExtra("stock_key"));
		// The two codes of stocklist end up in the app's stock list, alongside the curstock passed
		// to the detail page.
		assertEquals(2, WinnerApplication.getInstance().getStockList().size());
	}

	@Test
	public void infoContentOpensTheArticleAtThePositionAndMovesThroughTheList() {
		// Title, serial and date are parallel comma lists, and position 1 picks the second entry.
		// So the article opens on the last of two items, next is disabled, and previous goes back
		// to the first.
		assertTrue(link("hspage://open?operation=info_content&title=示例银行季报,演示科技新品&serial=1001,1002&date=20260101,20260102&totalnum=2&position=1"));
		Intent intent = opened();
		assertEquals("info_content", intent.getStringExtra("activity_id"));
		InfoContentActivity article = Robolectric.buildActivity(InfoContentActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[演示科技新品, 20260102, 演示科技今日发布新一代芯片产品，公司预计下季度开始批量供货。]", texts(article).toString());
		assertFalse(article.findViewById(R.id.next_button).isEnabled());
		article.findViewById(R.id.previous_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[示例银行季报, 20260101, 示例银行公布季度报告，净利润同比增长百分之八，不良贷款率与上季度持平。]", texts(article).toString());
	}

	/** The article's title, date and text. */
	private static List<String> texts(InfoContentActivity article) {
		return Arrays.asList(((TextView) article.findViewById(R.id.info_title)).getText().toString(),
				((TextView) article.findViewById(R.id.info_date)).getText().toString(),
				((TextView) article.findViewById(R.id.info_content)).getText().toString());
	}

	@Test
	public void stockAndNewsLinksNeedTheirKeys() {
		assertFalse(link("hspage://open?operation=colligate&stocklist=600001-4353"));
		assertFalse(link("hspage://open?operation=trend"));
		// An empty serial list, or a totalnum of 0, is refused just like a missing key.
		assertFalse(link("hspage://open?operation=info_content&title=a&serial=&date=20260101&totalnum=1"));
		assertFalse(link("hspage://open?operation=info_content&title=a&serial=11&date=20260101&totalnum=0"));
		assertFalse(link("http://example.com/other.html"));
		assertNull(opened());
	}
}
