/*
 * Builds a ranked quote list page with two column layouts: a futures set when the market type is a
 * futures market, and a stock-style set otherwise. Tabs come from the "sort_market" setting, whose
 * first visibleMarketCount name-type entries become tabs while the rest go into a "其他" submenu.
 * loadIntentParams then picks the market from the launching Intent or from that setting. Submenu
 * clicks and new Intents both lead to switchMarket with the chosen market type.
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

public class PaimingStraitActivity extends AbstractSinglePageHListActivity
		implements BlockPageHost {
	private boolean firstLoad = true;
	protected List<StockInfo> stockList = new ArrayList<StockInfo>();

	/**
	 * Created lazily by getPresenter and reused after the first call.
	 */
	BlockActivityPresenter adapter;

	String otherMarketLabel = "其他";
	/**
	 * Maps each tab name to its type text as written in the setting.
	 */
	HashMap<String, String> subMarketNames = new HashMap<String, String>();
	/**
	 * Raw name-type entries beyond the visible tabs, listed under "其他".
	 */
	ArrayList<String> extraMarkets = new ArrayList<String>();
	/**
	 * Replaced in getBlockTitles by the tab count minus one; the "其他" tab, when present, sits at
	 * this index.
	 */
	private int visibleMarketCount = 3; // 第一次显示的市场个数
	ArrayList<String> marketTabNames = new ArrayList<String>();
	/**
	 * market_name 是指从跳转界面传过来的Intent Table，供活动之间跳转使用， 存在market_name传参
	 */
	private String marketName;

	@Override
	protected final void initColumns() {
		// Decided by marketType as it stands on entry. loadIntentParams runs inside the
		// branch, so a market_type extra does not affect which column set is built.
		if (StringUtils.isFuturesMarket(marketType)) {
			columnTitles = new String[]{"名称", "最新", "涨跌", "均价", "涨幅", "委买价", "委买量",
					"委卖价", "委卖量", "总手", "持仓", "日增仓", "开盘", "最高", "最低", "昨结算价",
					"昨收", "振幅",};
			// Every futures column id is -1, whereas most stock-layout columns carry a field id.
			columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1, -1, -1, -1};
			// The futures layout requests 24 fields for 18 titles, and columnIndexes lists 19
			// positions.
			requestFields = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40,
					41, 14, 12, 3, 93, 72, 52, 53, 62, 63, 77, 78};
			columnIndexes = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63, 18, 19, 17,
					21, 22, 23, 24, 5, 10};

			// The futures default sort field differs from the 10057 used by the stock layout.
			sortFieldId = 10058;
			sortType = 3;

			loadIntentParams();
		} else {
			columnTitles = new String[]{"名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"成交额", "最高", "最低", "振幅", "量比", "换手"};

			columnIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067,
					10053, 10054, 10070, 10060, 10122};

			// Stock layout: 12 titles and 12 ids, with 15 requested fields and 13 column indexes.
			requestFields = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
					3, 93, 72};

			columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12};

			sortFieldId = 10057;
			sortType = 3;

			loadIntentParams();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// Stores the new Intent so that loadIntentParams sees its extras rather than those from
		// the first launch.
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
			// Shanghai and Shenzhen A-shares both map to the first tab.
			if (marketName.equals("上证A股") || marketName.equals("深证A股")) {
				tabBar.selectTab(0);
			} else {
				// marketTabNames is filled by getBlockTitles; a name not on a visible tab falls to
				// index visibleMarketCount, the position of the "其他" tab.
				int changeTo = marketTabNames.indexOf(marketName);
				if (changeTo != -1) {
					tabBar.selectTab(changeTo);
				} else {
					tabBar.selectTab(visibleMarketCount);
				}
			}
			currentMarketName = marketName;
			// Without a market_type extra the type defaults to 4353.
			marketType = intent.getShortExtra("market_type", (short) 4353);
		} else {
			WinnerApplication app = (WinnerApplication) getApplication();
			String marketInfo = app.getParamConfig().getString("sort_market");
			String[] split = marketInfo.split(",");
			// A market already set is kept; only an empty one is filled from the first setting
			// entry, e.g. "A-0x10,B-20" gives "A" and type 16 through Short.decode.
			if (currentMarketName == null || currentMarketName.equals("")) {
				currentMarketName = split[0].split("-")[0];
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
			// The Integer in the item's data is the market type decoded in getBlockTitles.
			short id = (short) ((Integer) item.data).intValue();
			QuoteInitData.getInstance();
			MarketInfo nowMarket = QuoteInitData.getMarketInfo(id);
			// Uses the quote data's trimmed market name when the type is known there, else the
			// item's own title.
			if (nowMarket != null) {
				switchMarket(id, nowMarket.name.trim());
				tabBar.invalidate();
			} else {
				switchMarket(id, item.getTitle(this).toString());
				tabBar.invalidate();
			}
		}
			return true;
		}
		// Returning false leaves other menu items to the base class.
		return false;
	}

	@Override
	public final String[] getBlockTitles() {
		WinnerApplication app = (WinnerApplication) getApplication();
		String marketSelection = app.getParamConfig().getString("sort_market");
		String[] split = marketSelection.split(",");
		// With a tab count of 4, three market tabs are built, and the fourth and later entries
		// become submenu items under "其他".
		visibleMarketCount = StringUtils.getMarketTabCount() - 1;
		for (int i = 0; i < split.length && i < visibleMarketCount; i++) {
			String marketName = split[i].split("-")[0];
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
				// Each extra entry becomes a submenu item whose data is its decoded type, read
				// back in handleMenuItemClick.
				flatMenuItem.add(new MenuItem2(
						R.string.mt_stockSubMarket, localMarketName, Integer
								.decode(localMarketType).intValue()));
			}
			this.setSubMenuItems(flatMenuItem.toArray(new MenuItem2[0]));
		}
		return marketTabNames.toArray(new String[0]);
	}

	@Override
	public final BlockActivityPresenter getPresenter() {
		if (adapter == null) {
			adapter = new PaimingStraitClick(this);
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
