/*
 * Opens the stock detail screen from the my-stocks list or from a ranking and checks what it
 * shows. The first test sets the my-stocks list before following the splash, then reads the head
 * panel's texts. It also draws the intraday chart at a chosen cursor so the price line updates,
 * then moves on to the next stock. The second test opens a ranking's first stock and checks that
 * it becomes the newest recent stock. It then checks that the first item of the MENU dialog adds
 * that stock to my stocks.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.goldenidea.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock detail screen, reached from a my-stocks row: the head panel shows the stock's quote,
 * the intraday chart its minute trend.
 */
@RunWith(RobolectricTestRunner.class)
public class ColligateActivityTest {

	/**
	 * Collects the visible texts of the whole window, so an assertion can search any panel.
	 */
	private static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		StartAppTest.collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	@Test
	public void myStocksRowOpensTheHeadPanelAndNextMovesOn() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Set after the splash is built but before it is followed, so the my-stocks page built by
		// follow lists these two stocks in this order.
		WinnerApplication.getInstance().getConfigManager().setMyStocks("600001-4353,000001-4609");
		MyStockActivity page = (MyStockActivity) StartAppTest.follow(splash);
		// Row 0 is 600001, the first key in the list.
		page.quoteListView.performItemClick(null, 0, 0);
		Activity detail = StartAppTest.follow(page);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = texts(detail);
		assertTrue(texts.toString(), texts.contains("示例银行") && texts.contains("600001"));
		// last 10.20, high 10.32, low 9.96, 12 500 000 shares = 125 000 hands, 12 750 yuan (10 000)
		assertTrue(texts.toString(), texts.contains("10.20") && texts.contains("10.32") && texts.contains("9.96"));
		// The volume shows in hands with two decimals: 12 500 000 / 100 = 125 000. The check
		// accepts the number with or without a thousands separator.
		assertTrue(texts.toString(), texts.contains("125,000.00") || texts.contains("125000.00"));
		assertEquals(0xFFFF1717, ((ColligateActivity) detail).headView.newPriceText.getCurrentTextColor());
		// The chart with the cursor on the first minute: its price and average go to the panel's line.
		FenshiView chart = ((ColligateActivity) detail).trendView.getChart();
		// The chart must be laid out and drawn before the cursor's price and average reach the
		// panel line that the next assertion reads.
		chart.selectedIndex = 1;
		chart.layout(0, 0, 480, 360);
		chart.draw(new Canvas(Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888)));
		assertTrue(texts(detail).toString(), texts(detail).contains("价 10.05  均 10.05"));
		// next_button moves the screen to the following my stock, 000001, and idling applies its
		// quote.
		detail.findViewById(R.id.next_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(detail).toString(), texts(detail).contains("000001"));
	}

	@Test
	public void aRankingsStockIsKeptAsRecentAndTheMenuAddsItToMyStocks() throws Exception {
		PaimingStockActivity page = (PaimingStockActivity) QuotePages.open("1-21-31");
		// Row 0 of the ranking is the stock opened and then checked as recent.
		page.quoteListView.performItemClick(null, 0, 0);
		ColligateActivity detail = (ColligateActivity) StartAppTest.follow(page);
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		// The ranking's first row, 模型医药, is the newest of the recently viewed.
		assertEquals("600004-4353", config.getRecentStocks().get(config.getRecentStocks().size() - 1));
		detail.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// The menu grid is the first child of the dialog content's first child. If the dialog's
		// layout changes, this lookup breaks.
		GridView menu = (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		TextView item = (TextView) menu.getAdapter().getView(0, null, menu);
		assertEquals("加入自选", item.getText().toString());
		item.performClick();
		assertEquals("已加入自选", ShadowToast.getTextOfLatestToast());
		// The stored my_stocks value is passed as the assertion message, so a failure shows what
		// was saved.
		assertTrue(config.getValue("my_stocks"), config.hasMyStock(new CodeInfo("600004", 4353)));
	}
}
