package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.wellebex.hybrid.plugin.PluginResultStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

/** The commands that answer through the page's callback, and the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFramePluginAsyncTest extends WebPageTestBase {
	@Test
	public void tcpSendsTheRequestAndAnswersTheCallback() throws Exception {
		assertEquals(PluginResultStatus.NO_RESULT, exec("TCP",
				"[\"{\\\"subsys_id\\\":103,\\\"function_id\\\":200,\\\"account\\\":\\\"10000001\\\",\\\"password\\\":\\\"111111\\\"}\"]").getInt("status"));
		JSONObject answer = callback().getJSONObject("message");
		assertEquals("0", answer.getString("errorNo"));
		assertEquals(1, answer.getInt("resultCount"));
		assertEquals("张三", answer.getJSONArray("resultList").getJSONObject(0).getString("client_name"));
	}

	@Test
	public void queryStockInfoAnswersTheServersError() throws Exception {
		exec("queryStockInfo", "[\"200,{\\\"account\\\":\\\"10000001\\\",\\\"password\\\":\\\"999999\\\"}\"]");
		JSONObject answer = callback().getJSONObject("message");
		assertEquals("-52", answer.getString("errorNo"));
		assertEquals("密码错误", answer.getString("errorInfo"));
		assertEquals(0, answer.getInt("resultCount"));
	}

	@Test
	public void loadingDialogShowsWhileThePageLoads() {
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "http://example.com/", null);
		ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("页面加载中，请稍候...", shadowOf(dialog).getMessage().toString());
		shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "http://example.com/");
		assertFalse(dialog.isShowing());
	}
}
