package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.List;

/**
 * A screen of one stock, opened with extra "stock_key" ("code-codeType", as LoginHelper opens a
 * stock's screens): stockInfo. A sideways swipe (gestureDetector) moves to the previous or next
 * stock of the list that the opening page handed over (WinnerApplication.setStockList).
 */
public abstract class AbstractStockActivity extends AbstractActivity {
	protected StockInfo stockInfo;
	/** The stock the swipes moved to, in the stock list. */
	private StockInfo current;
	public GestureDetector gestureDetector;

	@Override
	public final void initContent(Bundle savedInstanceState) {
		onCreateActivity(savedInstanceState);
	}

	/** Reads the stock and sets up the swipes; subclasses set their layout after it. */
	public void onCreateActivity(Bundle bundle) {
		stockInfo = new StockInfo();
		stockInfo.setQuoteCallback(StringUtils.parseStock(getIntent().getStringExtra("stock_key")));
		current = stockInfo;
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				List<StockInfo> stocks = WinnerApplication.getInstance().getStockList();
				if (stocks == null || stocks.isEmpty() || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
				int i = stocks.size() - 1;
				while (i >= 0 && !(stocks.get(i).getCode().equals(current.getCode()) && stocks.get(i).getCodeType() == current.getCodeType())) i--;
				boolean next = velocityX < 0;
				current = stocks.get(i < 0 ? (next ? 0 : stocks.size() - 1) : Math.floorMod(i + (next ? 1 : -1), stocks.size()));
				if (next) switchToNext(current);
				else switchToPrevious(current);
				return true;
			}
		});
	}

	/** Called once the subclass bound its content: swipes on the page's content go to gestureDetector too. */
	protected final void afterContentCreated() {
		mainView.setClickable(true);
		mainView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
	}

	/** A new intent shows the stock it names on this screen. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		stockInfo.setQuoteCallback(StringUtils.parseStock(intent.getStringExtra("stock_key")));
		current = stockInfo;
	}

	/** False keeps the MENU key from opening the more menu. */
	protected boolean isMenuEnabled() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && !isMenuEnabled()) return true;
		return super.onKeyDown(keyCode, event);
	}

	/** The title shown instead of the page's configured one; null keeps that. */
	public CharSequence getCustomTitle() {
		return null;
	}

	@Override
	public CharSequence getTitleText() {
		return getCustomTitle() != null ? getCustomTitle() : super.getTitleText();
	}

	public final void setHeaderTitle(String title) {
		if (titleText != null) titleText.setText(title);
	}

	protected abstract void switchToPrevious(StockInfo stockInfo);

	protected abstract void switchToNext(StockInfo stockInfo);
}
