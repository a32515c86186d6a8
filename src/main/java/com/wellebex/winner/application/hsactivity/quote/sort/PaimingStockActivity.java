/*
 * Builds a ranked stock list page whose tabs and starting market come from the comma-separated
 * "sort_market" setting, with each entry written as name-type. getBlockTitles turns the first
 * visibleMarketCount entries into tabs and gathers the rest under a "其他" tab with a submenu.
 * initColumns fixes the columns and the default sort, then loadIntentParams picks the market from
 * the launching Intent or from that setting. Picking a submenu entry and receiving a new Intent
 * both end in switchMarket with the chosen market type and name.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.util.MenuItemUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimingStockActivity extends AbstractSinglePageHListActivity
		implements BlockPageHost {
	private boolean firstLoad = true;
	protected List<StockInfo> stockList = new ArrayList<StockInfo>();

	/**
	 * Created lazily by getPresenter and reused after that.
	 */
	BlockActivityPresenter adapter;

	String otherMarketLabel = "其他";
	/**
	 * Maps each tab name to its type text exactly as written in the setting, before any decoding.
	 */
	HashMap<String, String> subMarketNames = new HashMap<String, String>();
	/**
	 * Raw name-type entries past the visible tab count; each one becomes a submenu item under the
	 * "其他" tab.
	 */
	ArrayList<String> extraMarkets = new ArrayList<String>();
	/**
	 * Overwritten by getBlockTitles with the market tab count minus one, so the "其他" tab, when
	 * present, sits at this index.
	 */
	private int visibleMarketCount = 3; // 第一次显示的市场个数

	ArrayList<String> marketTabNames = new ArrayList<String>();
	/**
	 * market_name 是指从跳转界面传过来的Intent Table，供活动之间跳转使用， 存在market_name传参
	 */
	private String marketName;

	@Override
	protected final void initColumns() {

		// Titles and columnIds are read by position (14 each), so add or remove entries in
		// both together.
		columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率"};

		columnIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, 10060, 10122, -1, -1};

		// Fields requested from the server; this array and columnIndexes each hold 15 entries, one
		// more than the 14 visible columns.
		requestFields = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
				3, 93, 72};

		columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
				15, 16};

		// The default sort uses the field id paired with the "涨幅" column, index 3 of
		// columnIds.
		sortFieldId = 10057;
		sortType = 3;

		// Runs after the column and sort defaults above are set.
		loadIntentParams();

	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// Replaces the stored Intent so that getIntent, read by loadIntentParams, returns the new
		// extras instead of those from the first launch.
		this.setIntent(intent);
		loadIntentParams();
		// Cancels the current request before switchMarket loads the newly chosen market.
		cancelRequest(getCurrentRequest());
		switchMarket(marketType, marketName);
	}

	private void loadIntentParams() {
		Intent intent = this.getIntent();
		// 如果不为空，则为跳转请求
		marketName = intent.getStringExtra("market_name");
		if (marketName != null) {
			if (marketName.equals("上证A股") || marketName.equals("深证A股")) {
				// Both A-share names share the first tab.
				tabBar.selectTab(0);
			} else {
				// Relies on marketTabNames already being filled by getBlockTitles; a name not
				// among the visible tabs selects index visibleMarketCount, the position of the
				// "其他" tab.
				int changeTo = marketTabNames.indexOf(marketName);
				if (changeTo != -1) {
					tabBar.selectTab(changeTo);
				} else {
					tabBar.selectTab(visibleMarketCount);
				}
			}
			currentMarketName = marketName;
			// Without a market_type extra the type defaults to 4353.
			marketType = intent
					.getShortExtra("market_type",
							(short) 4353);
		} else {
			WinnerApplication app = (WinnerApplication) getApplication();
			String marketInfo = app.getParamConfig().getString("sort_market");
			String[] split = marketInfo.split(",");
			// Only an empty market is filled from the first setting entry, so a market chosen
			// earlier is kept; e.g. "A-0x10,B-20" gives name "A" and type 16, because Short.decode
			// accepts hex as well as decimal.
			if (currentMarketName == null || currentMarketName.equals("")) {
				currentMarketName = (split[0].split("-"))[0];
				marketType = Short.decode(split[0].split("-")[1]).shortValue();
			}
			marketName = currentMarketName;
		}
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuItem2 item) {
		switch (item.nameResId) {
		case R.string.mt_ShiChang: {
			ArrayList<MenuItem2> list = MenuItemUtils.getMenuItems(4096);
			MenuItem2[] items = new MenuItem2[list.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = list.get(i);
			}
			showMarketMenu();
			return true;
		}
		case R.string.mt_stockSubMarket: {
			// The item's data holds the market type as an Integer, put there by getBlockTitles.
			short id = (short) ((Integer) item.data).intValue();
			QuoteInitData.getInstance();
			MarketInfo nowMarket = QuoteInitData.getMarketInfo(id);
			// Uses the quote data's market name, trimmed, when the type is known there, and falls
			// back to the menu item's own title otherwise.
			if (nowMarket != null) {
				switchMarket(id, nowMarket.name.trim());
				tabBar.invalidate();
			} else {
				switchMarket(id, item.getTitle(this)
						.toString());
				tabBar.invalidate();
			}
		}
			return true;
		}
		// Unhandled items return false so the base class can process them.
		return false;
	}

	@Override
	public final String[] getBlockTitles() {
		WinnerApplication app = (WinnerApplication) getApplication();
		String marketSelection = app.getParamConfig().getString("sort_market");
		String[] split = marketSelection.split(",");
		// Example: a tab count of 4 gives 3 market tabs, so with five entries the first three
		// become tabs and the last two go into the "其他" submenu.
		visibleMarketCount = StringUtils.getMarketTabCount() - 1;
		for (int i = 0; i < split.length && i < visibleMarketCount; i++) {
			String marketName = (split[i].split("-"))[0];
			String marketType = (split[i].split("-"))[1];
			marketTabNames.add(marketName);
			subMarketNames.put(marketName, marketType);
		}

		// The current market is reset to the first entry each time the titles are built.
		currentMarketName = (split[0].split("-"))[0];
		marketType = Short.decode(split[0].split("-")[1]).shortValue();

		for (int i = visibleMarketCount; i < split.length; i++) {
			extraMarkets.add(split[i]);
		}
		if (extraMarkets.size() > 0) {
			marketTabNames.add(otherMarketLabel);
			ArrayList<MenuItem2> flatMenuItem = new ArrayList<MenuItem2>();
			for (String market : extraMarkets) {
				String[] extraMarketInfo = market.split("-");
				String localMarketName = extraMarketInfo[0];
				String localMarketType = extraMarketInfo[1];
				// The item's data is the decoded type, read back in handleMenuItemClick.
				flatMenuItem.add(new MenuItem2(
						R.string.mt_stockSubMarket, localMarketName, Integer
								.decode(localMarketType).intValue()));
			}
			this.setSubMenuItems(flatMenuItem
					.toArray(new MenuItem2[0]));
		}
		return marketTabNames.toArray(new String[0]);
	}

	@Override
	public final BlockActivityPresenter getPresenter() {
		if (adapter == null) {
			adapter = new PaimingStockClick(this);
		}

		return adapter;
	}

	@Override
	public final ViewGroup getContentGroup() {
		return null;
	}

	@Override
	public final ArrayList<Integer> getTitleWidths() {
		ArrayList<Integer> horizontalIds = new ArrayList<Integer>();
		horizontalIds.add(3);
		return horizontalIds;
	}

	
}
