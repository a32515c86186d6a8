/*
 * Starts the app from SplashActivity in every test, writes the watchlist into the config manager,
 * and follows on to the home page, MyStockActivity. The screen is read as a flat list of texts
 * collected from the decor view, views are found by exact label, and idle runs queued main-looper
 * work before anything produced later is checked. Upload, download and delete flows press the
 * positive button of a confirm dialog, then assert on the latest toast and the stored my_stocks
 * value. openEdit starts the edit screen directly with an activity_id extra instead of through the
 * tab.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.MenuItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page "my stocks" (1-2) and its edit screen, with the stand-in quote server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockActivityTest {

	private static MyStockActivity home(String myStocks) throws Exception {
		// setup() takes the splash through create, start and resume.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Written after the splash is set up and before the home page is started, so the home page
		// opens with these stocks.
		WinnerApplication.getInstance().getConfigManager().setMyStocks(myStocks);
		// follow returns the activity the splash started; the cast assumes it is the my-stocks
		// page.
		return (MyStockActivity) StartAppTest.follow(splash);
	}

	/**
	 * Tests compare indexes in this list to check on-screen order, so it must keep collectTexts'
	 * view order.
	 */
	private static List<String> texts(android.app.Activity activity) {
		List<String> texts = new ArrayList<String>();
		StartAppTest.collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	/**
	 * Depth-first search for the first TextView whose text equals the label exactly; it returns
	 * null on no match, so a chained performClick throws for a missing label.
	 */
	private static android.view.View findText(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
		if (!(view instanceof android.view.ViewGroup)) return null;
		for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	private static void idle() {
		// Runs every task queued on the main looper now, before the test reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherOpensMyStocksWithTabsQuotesAndBottomMenu() throws Exception {
		MyStockActivity page = home("600001-4353,000001-4609");
		List<String> texts = texts(page);
		// The message prints all collected texts if the tab label is missing.
		assertTrue(texts.toString(), texts.contains("自选"));
		assertTrue(texts.contains("自选行情") && texts.contains("最近浏览") && texts.contains("自选编辑"));
		// Price and change are checked as formatted strings, with two decimals and a percent sign.
		assertTrue(texts.contains("示例银行") && texts.contains("10.20") && texts.contains("2.00%"));
		assertTrue(texts.contains("演示科技") && texts.contains("16.50"));
	}

	@Test
	public void newsTabListsTheWatchlistsNewsWithTodaysMarked() throws Exception {
		MyStockActivity page = home("600001-4353,000001-4609");
		findText(page.getWindow().getDecorView(), "自选资讯").performClick();
		// The news list is read only after queued work has run.
		idle();
		List<String> texts = texts(page);
		// 示例银行's news item must come before 演示科技's.
		assertTrue(texts.toString(), texts.indexOf("示例银行：季度净利润同比增长百分之八") < texts.indexOf("演示科技发布新一代芯片产品"));
		// 样本能源 is not in this watchlist, so its news must be absent.
		assertTrue(texts.contains("09:35") && texts.contains("示例银行获评年度最佳零售银行") && !texts.contains("样本能源签订长期供气协议"));
		android.widget.TextView today = (android.widget.TextView) findText(page.getWindow().getDecorView(), "09:35");
		android.widget.TextView yesterday = (android.widget.TextView) findText(page.getWindow().getDecorView(), "15:05");
		// Index 1 of getCompoundDrawables is the top drawable; only today's time carries one.
		assertTrue(today.getCompoundDrawables()[1] != null && yesterday.getCompoundDrawables()[1] == null);
	}

	@Test
	public void recentTabListsTheViewedStocksNewestFirst() throws Exception {
		MyStockActivity page = home("600001-4353");
		// The row click is what puts 示例银行 into the recent list; 模拟地产 is then added directly.
		page.quoteListView.performItemClick(null, 0, 0);
		WinnerApplication.getInstance().getConfigManager().addRecentStock(new com.wellebex.winner.model.Stock("000002", 4609));
		findText(page.getWindow().getDecorView(), "最近浏览").performClick();
		idle();
		List<String> texts = texts(page);
		// The later addition, 模拟地产, must appear and come before 示例银行.
		assertTrue(texts.toString(), texts.indexOf("模拟地产") >= 0 && texts.indexOf("模拟地产") < texts.indexOf("示例银行"));
	}

	@Test
	public void editScreenUploadsAndDownloadsTheList() throws Exception {
		EditMyStockActivity edit = openEdit("600001-4353");
		// Upload asks for confirmation first; pressing the positive button sends the list.
		edit.findViewById(R.id.upload_mystock).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		// Changing the local list after the upload makes it visible whether the download took
		// effect.
		WinnerApplication.getInstance().getConfigManager().setMyStocks("000002-4609");
		edit.findViewById(R.id.download_mystock).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("下载自选完成!", ShadowToast.getTextOfLatestToast());
		// The download restores the uploaded list in place of 000002-4609.
		assertEquals("600001-4353", WinnerApplication.getInstance().getConfigManager().getValue("my_stocks"));
	}

	@Test
	public void sortableTitleSortsMyStocksByItsColumn() throws Exception {
		MyStockActivity page = home("600003-4353,000001-4609,600001-4353");
		// The first tap on 最新 puts 演示科技 first and 测试钢铁 last; a second tap reverses the order.
		findText(page.findViewById(R.id.quote_header), "最新").performClick();
		List<List<String>> rows = QuotePages.rows(page.quoteListView);
		assertEquals(3, rows.size());
		assertEquals("演示科技", rows.get(0).get(0));
		assertEquals("测试钢铁", rows.get(2).get(0));
		findText(page.findViewById(R.id.quote_header), "最新").performClick();
		assertEquals("测试钢铁", QuotePages.rows(page.quoteListView).get(0).get(0));
	}

	@Test
	public void volumeAndAmountTitlesSortByVolumeAndAmount() throws Exception {
		MyStockActivity page = home("600003-4353,600002-4353,600001-4353");
		// Volumes 12.5M, 8.8M, 3.2M; amounts 127.5M, 80.3M, 40.2M: the middle row tells them apart.
		findText(page.findViewById(R.id.quote_header), "成交量").performClick();
		assertEquals("测试钢铁", QuotePages.rows(page.quoteListView).get(1).get(0));
		findText(page.findViewById(R.id.quote_header), "成交额").performClick();
		assertEquals("样本能源", QuotePages.rows(page.quoteListView).get(1).get(0));
	}

	@Test
	public void pagingStopsAtTheFirstAndLastPage() throws Exception {
		MyStockActivity page = home("600001-4353,000001-4609");
		// With only two stocks there is no other page in either direction, so each call toasts.
		page.onPreviousPage();
		assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
		page.onNextPage();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void uploadThenDownloadRestoresTheList() throws Exception {
		MyStockActivity page = home("600002-4353");
		// Only the third argument, the upload label's string id, identifies the action.
		MenuItem2 upload = new MenuItem2(null, null, R.string.menu_more_1_text, 0);
		page.handleMenuItemClick(null, upload);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		// Clearing the local list shows that the later value comes from the download.
		WinnerApplication.getInstance().getConfigManager().setMyStocks("");
		page.handleMenuItemClick(null, new MenuItem2(null, null, R.string.menu_more_2_text, 0));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("下载自选完成!", ShadowToast.getTextOfLatestToast());
		assertEquals("600002-4353", WinnerApplication.getInstance().getConfigManager().getValue("my_stocks"));
		// A second idle lets the page refresh with the downloaded stock before its texts are read.
		idle();
		assertTrue(texts(page).contains("样本能源"));
	}

	@Test
	public void accountTiedUploadAsksForTheTradeLoginFirst() throws Exception {
		MyStockActivity page = home("600002-4353");
		// With this setting at 1 and no trade login made in the test, upload shows a message
		// dialog instead of the confirm.
		com.wellebex.winner.quotecell.SettingsHelper.getInstance(page).put("mystockdefendtype", "1");
		page.handleMenuItemClick(null, new MenuItem2(null, null, R.string.menu_more_1_text, 0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您未曾登录过交易！请登录交易后上传我的自选。", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Confirming starts the trade page, identified by its activity_id extra.
		assertEquals("trade", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));
	}

	@Test
	public void editTabOpensEditScreenWithNames() throws Exception {
		MyStockActivity page = home("600001-4353,000002-4609");
		findText(page.getWindow().getDecorView(), "自选编辑").performClick();
		// The edit tab starts EditMyStockActivity; follow returns it.
		EditMyStockActivity edit = (EditMyStockActivity) StartAppTest.follow(page);
		List<String> texts = texts(edit);
		// Names appear alongside codes for both 600001 and 000002.
		assertTrue(texts.toString(), texts.contains("600001") && texts.contains("示例银行") && texts.contains("模拟地产"));
	}

	@Test
	public void batchDeleteWithNothingTickedWarns() throws Exception {
		EditMyStockActivity edit = openEdit("600001-4353,000002-4609");
		// Delete asks for confirmation first; the check for ticked rows comes after the positive
		// button.
		edit.findViewById(R.id.download_mystock_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("请选中需删除的股票!", ShadowToast.getTextOfLatestToast());
		// The stored list is unchanged after the warning.
		assertEquals("600001-4353,000002-4609", WinnerApplication.getInstance().getConfigManager().getValue("my_stocks"));
	}

	@Test
	public void batchDeleteRemovesTheTickedStocks() throws Exception {
		EditMyStockActivity edit = openEdit("600001-4353,000002-4609");
		// Ticking select-all marks every row for deletion.
		edit.selectAllBox.performClick();
		edit.findViewById(R.id.download_mystock_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Deleting everything leaves an empty string, not a missing value, and an empty adapter.
		assertEquals("", WinnerApplication.getInstance().getConfigManager().getValue("my_stocks"));
		assertEquals(0, edit.listView.getAdapter().getCount());
	}

	/**
	 * Builds the edit screen straight from an intent rather than through the tab, then idles so
	 * its list loads.
	 */
	private static EditMyStockActivity openEdit(String myStocks) throws Exception {
		MyStockActivity page = home(myStocks);
		// The extra gives the edit screen the my-stocks page id 1-2.
		Intent intent = new Intent(page, EditMyStockActivity.class).putExtra("activity_id", "1-2");
		EditMyStockActivity edit = Robolectric.buildActivity(EditMyStockActivity.class, intent).setup().get();
		idle();
		return edit;
	}
}
