package com.wellebex.winner.application.hsactivity.quote.hisstock;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;

public class HistoryActivity extends AbstractBaseHListActivity {
	@Override
	protected void onResume() {
		// Loaded before super.onResume() so displayStocks and marketType are already set when the base
		// class resumes.
		loadHistory();
		super.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		loadHistory();
	}
	
	/**
	 * Loads every parsable history code into displayStocks, anew each time. Codes that
	 * parseStock cannot turn into a QuoteCallback are skipped.
	 */
	private void loadHistory() {
		WinnerApplication app = (WinnerApplication)getApplication();
		ArrayList<String> codes = app.getConfigManager().getRecentStocks();
		// With an empty history, displayStocks and marketType are left exactly as they were.
		if(codes.size() == 0) return;
		if(displayStocks != null) displayStocks.clear();
		for(String code : codes) {
			QuoteCallback qcb = StringUtils.parseStock(code);
			if(qcb == null) continue;
			// displayStocks is created lazily, so it stays null when no code parses.
			if(this.displayStocks == null)
				this.displayStocks = new ArrayList<QuoteCallback>();
			displayStocks.add(qcb);
		}
		if(displayStocks != null && displayStocks.size() > 0) {
			// marketType is switched only when at least one code produced a callback.
			marketType = 4353;
		}
	}
	
	@Override
	protected final void initColumns() {
		pageTitle = "最近浏览";
		columnTitles = new String[]{"证券名称","最新","涨幅","涨跌","昨收","成交量","成交额","最高","最低","振幅","量比","换手","市盈","市净率"};
		columnIds = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
		requestFields = new byte[]{1,49,2,50,51,47,48,7,40,41,14,12,3,93,72};
		columnIndexes = new byte[]{0,1,2,4,3,5,6,7,22,23,10,13,12,15,16,};
		sortFieldId = 0;
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuItem2 i) {
		boolean bl = true;
		switch (i.nameResId) {
		// Any other menu id reports the click as not handled.
		default: {
			bl = false;
		}
		break;
		case R.string.menu_more_15_text:
			WinnerApplication app = (WinnerApplication) this.getApplication();
			// Empties the stored history only; the rows already on screen are not reloaded here.
			app.getConfigManager().clearRecentStocks();
			Toast.makeText(this,"清空完成",Toast.LENGTH_SHORT).show();
			break;
		}
		return bl;
	}
	
	@Override
	public final CharSequence getTitleText() {
		return "最近浏览";
	}
}
