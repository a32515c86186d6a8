/*
 * Checks the market-specific panels of the detail screen for Hong Kong, Connect, cultural and
 * futures securities. Each panel is opened through the open helper. open sets the my-stocks list,
 * follows the splash to the my-stocks page, taps the first row and follows to the detail screen.
 * It then drains the main looper so the server's answers fill the panels. Each test reads the
 * formatted texts of one panel. A panel for another market can stay null, as the Hong Kong panel
 * does for a Connect stock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The detail panels of the stock detail screen, opened from a my-stocks row: each market's panel
 * shows the server's market data of the security.
 */
@RunWith(RobolectricTestRunner.class)
public class ColligatePanelsTest {

	/** Opens the detail screen of the first of the given my stocks. */
	private static ColligateActivity open(String myStocks) throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Set after the splash is built and before it is followed, so the my-stocks page lists
		// these stocks.
		WinnerApplication.getInstance().getConfigManager().setMyStocks(myStocks);
		MyStockActivity page = (MyStockActivity) StartAppTest.follow(splash);
		// Only the first stock is opened; the others are reached with the next button.
		page.quoteListView.performItemClick(null, 0, 0);
		ColligateActivity detail = (ColligateActivity) StartAppTest.follow(page);
		// Applies the answers to the requests the detail screen sent during its setup.
		shadowOf(Looper.getMainLooper()).idle();
		return detail;
	}

	@Test
	public void hongKongStockShowsItsQuoteInHands() throws Exception {
		ColligateActivity detail = open("00001-8449");
		ColligateHKStockInfoView hk = detail.hkView;
		// 8.50 to 8.80; 4 200 000 shares in hands of 100; 36 900 000 yuan in 10 000
		assertEquals("8.80", hk.newPriceText.getText().toString());
		// The change is 8.80 − 8.50 = 0.30, and 0.30 / 8.50 gives 3.53%.
		assertEquals("0.30", hk.priceChangeText.getText().toString());
		assertEquals("3.53%", hk.changePercentText.getText().toString());
		// 4 200 000 shares / 100 = 42 000 hands.
		assertEquals("42000.00", hk.volumeText.getText().toString());
		// 36 900 000 / 10 000 = 3 690.
		assertEquals("3690.00", hk.amountText.getText().toString());
		// every minute up: all outer; bid and ask 12 000 / 8 000 shares in hands
		assertEquals("4200000.00", hk.outerVolumeText.getText().toString());
		assertEquals("0.00", hk.innerVolumeText.getText().toString());
		// 12 000 / 100 = 120 and 8 000 / 100 = 80.
		assertEquals("120.00", hk.buyVolumeText.getText().toString());
		assertEquals("80.00", hk.sellVolumeText.getText().toString());
	}

	@Test
	public void connectStockShowsItsIndicators() throws Exception {
		ColligateActivity detail = open("00005-8451");
		ColligateHKSHStockInfoView hksh = detail.hkshView;
		// A Connect stock gets the Connect panel only; the Hong Kong panel is never made.
		assertNull(detail.hkView);
		// 40.60 over EPS 2.10 and BPS 30.50
		assertEquals("19.33", hksh.peRatioText.getText().toString());
		assertEquals("1.33", hksh.pbRatioText.getText().toString());
		assertEquals("2.10", hksh.epsText.getText().toString());
		assertEquals("30.50", hksh.netAssetsText.getText().toString());
		assertEquals("3.85", hksh.dividendYieldText.getText().toString());
		assertEquals("45.30", hksh.yearHighText.getText().toString());
		assertEquals("33.10", hksh.yearLowText.getText().toString());
		// minutes up, up, down, up of 500 000 shares each
		assertEquals("1500000.00", hksh.outerVolumeText.getText().toString());
		assertEquals("500000.00", hksh.innerVolumeText.getText().toString());
	}

	@Test
	public void culturalProductShowsMarketValueAndNoInnerVolume() throws Exception {
		ColligateCulturalInfoView cultural = open("WH0001-3841").culturalView;
		// 500 000 shares at 125.40; 3 000 traded, 0.6 % of them
		assertEquals("125.40", cultural.newPriceText.getText().toString());
		// 500 000 × 125.40 = 62 700 000.
		assertEquals("62700000.00", cultural.marketValueText.getText().toString());
		// 3 000 / 500 000 is 0.6 %, shown as 0.60.
		assertEquals("0.60", cultural.turnoverRateText.getText().toString());
		assertEquals("4.50%", cultural.changePercentText.getText().toString());
		// 3 000 traded shows as 30.00, in hands of 100.
		assertEquals("30.00", cultural.volumeText.getText().toString());
		assertEquals("500000.00", cultural.totalSharesText.getText().toString());
		// The bid volume is shown in hands as well.
		assertEquals("200.00", cultural.buyVolumeText.getText().toString());
		// every minute up: no inner volume shows "--" on both sides
		assertEquals("--", cultural.innerVolumeText.getText().toString());
		assertEquals("--", cultural.outerVolumeText.getText().toString());
	}

	@Test
	public void aFallingChangeShowsInGreen() throws Exception {
		// 花鸟小品 80.00 to 76.80, 模拟地产H 6.00 to 5.90
		assertEquals(0xFF17E100, open("WH0002-3841").culturalView.changePercentText.getCurrentTextColor());
		// Each call opens a fresh detail screen, and both panels color the fall with the same ARGB
		// value.
		assertEquals(0xFF17E100, open("00002-8449").hkView.changePercentText.getCurrentTextColor());
	}

	@Test
	public void futuresShowBookLimitsAndOpenInterest() throws Exception {
		ColligateActivity detail = open("IF2501-16641");
		ColligateFutureDetailDownView down = detail.futureDownView;
		ColligateFutureDetailRightView right = detail.futureRightView;
		// The top of the order book shows in full: the ask price and contracts, then the bid price
		// and contracts.
		assertEquals("3851.80", down.askPriceText.getText().toString());
		assertEquals("9", down.askVolumeText.getText().toString());
		assertEquals("3851.40", down.bidPriceText.getText().toString());
		assertEquals("12", down.bidVolumeText.getText().toString());
		assertEquals("3838.30", down.referencePriceText.getText().toString());
		// 42 000 contracts (a contract a hand) for 48 500 000 000 yuan, in the head panel as in the right one
		assertEquals("42000", right.volumeText.getText().toString());
		// The head panel shows the same 42 000 with two decimals; the right panel shows it as a
		// whole number.
		assertEquals("42000.00", detail.headView.volumeText.getText().toString());
		// 48 500 000 000 / 10 000 = 4 850 000.
		assertEquals("4850000.00", right.turnoverText.getText().toString());
		assertEquals("3820.00", right.prevSettlementText.getText().toString());
		assertEquals("4202.00", right.outerText.getText().toString());
		assertEquals("3438.00", right.innerText.getText().toString());
		assertEquals("3848.00", right.settlementPriceText.getText().toString());
		assertEquals("185000", right.openInterestText.getText().toString());
		assertEquals("3800", right.interestChangeText.getText().toString());
	}

	@Test
	public void simpleQuoteShowsPreviousSettlementAndOuterInnerVolumes() throws Exception {
		// Stored before open, so the detail screen built there runs in simple-quote mode.
		WinnerApplication.getInstance().getConfigManager().setValue("simple_quote", "true");
		ColligateActivity detail = open("IF2501-16641");
		// In simple mode the reference price shows the previous settlement, 3820.00, the value the
		// right panel showed above.
		assertEquals("3820.00", detail.futureDownView.referencePriceText.getText().toString());
		// 42 000 contracts traded, every minute up
		assertEquals("42000.00", detail.futureRightView.outerText.getText().toString());
		assertEquals("0.00", detail.futureRightView.innerText.getText().toString());
	}

	@Test
	public void compareUpdateFollowsTheChartsCursor() throws Exception {
		ColligateActivity detail = open("600001-4353,000001-4609");
		// The cursor is placed at minute index 3 before moving to the next stock.
		detail.trendView.getChart().selectedIndex = 3;
		detail.findViewById(R.id.next_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The screen keeps the same minute index for the next stock.
		assertEquals(3, detail.trendView.currentIndex);
	}
}
