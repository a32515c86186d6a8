package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock detail screen, reached from a my-stocks row: the head panel shows the stock's quote,
 * the intraday chart its minute trend.
 */
@RunWith(RobolectricTestRunner.class)
public class ColligateActivityTest {

	private static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		StartAppTest.collectTexts(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	@Test
	public void myStocksRowOpensTheHeadPanelAndNextMovesOn() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		WinnerApplication.getInstance().getConfigManager().setMyStocks("600001-4353,000001-4609");
		MyStockActivity page = (MyStockActivity) StartAppTest.follow(splash);
		page.quoteListView.performItemClick(null, 0, 0);
		Activity detail = StartAppTest.follow(page);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = texts(detail);
		assertTrue(texts.toString(), texts.contains("示例银行") && texts.contains("600001"));
		// last 10.20, high 10.32, low 9.96, 12 500 000 shares = 125 000 hands, 12 750 yuan (10 000)
		assertTrue(texts.toString(), texts.contains("10.20") && texts.contains("10.32") && texts.contains("9.96"));
		assertTrue(texts.toString(), texts.contains("125,000.00") || texts.contains("125000.00"));
		assertEquals(0xFFFF1717, ((ColligateActivity) detail).headView.newPriceText.getCurrentTextColor());
		// The chart with the cursor on the first minute: its price and average go to the panel's line.
		FenshiView chart = ((ColligateActivity) detail).trendView.getChart();
		chart.selectedIndex = 1;
		chart.layout(0, 0, 480, 360);
		chart.draw(new Canvas(Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888)));
		assertTrue(texts(detail).toString(), texts(detail).contains("价 10.05  均 10.05"));
		detail.findViewById(R.id.next_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(detail).toString(), texts(detail).contains("000001"));
	}
}
