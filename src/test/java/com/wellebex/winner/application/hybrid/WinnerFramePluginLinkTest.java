package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hspage:// links of a web page. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginLinkTest extends WebPageTestBase {
	@Test
	public void refOpensTheDecodedUrlInTheInAppPage() {
		assertTrue(link("hspage://ref?url=http%253A%252F%252Fexample.com%252Fnews%253Fid%253D7"));
		Intent intent = opened();
		assertEquals("1-26", intent.getStringExtra("activity_id"));
		assertEquals("http://example.com/news?id=7", intent.getStringExtra("url"));
		assertFalse(link("hspage://ref?url="));
	}

	@Test
	public void browseOpensTheSystemBrowser() {
		assertTrue(link("hspage://open?operation=browse&url=http://example.com/a"));
		Intent intent = opened();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/a", intent.getDataString());
		assertFalse(link("hspage://open?url=http://example.com/a"));
		assertFalse(link("hspage://open?operation=browse"));
	}

	@Test
	public void colligateOpensTheStocksDetailAndKeepsTheList() {
		assertTrue(link("hspage://open?operation=colligate&curstock=600001-4353&stocklist=600001-4353,000001-4609"));
		Intent intent = opened();
		assertEquals("stock_colligate", intent.getStringExtra("activity_id"));
		assertEquals("600001-4353", intent.getStringExtra("stock_key"));
		assertEquals(2, WinnerApplication.getInstance().getStockList().size());
	}

	@Test
	public void stockAndNewsLinksNeedTheirKeys() {
		assertFalse(link("hspage://open?operation=colligate&stocklist=600001-4353"));
		assertFalse(link("hspage://open?operation=trend"));
		assertFalse(link("hspage://open?operation=info_content&title=a&serial=&date=20260101&totalnum=1"));
		assertFalse(link("hspage://open?operation=info_content&title=a&serial=11&date=20260101&totalnum=0"));
		assertFalse(link("http://example.com/other.html"));
		assertNull(opened());
	}
}
