/*
 * Builds a quote list page with two column sets: a normal stock set, and an alternate set used
 * only when sub-market type 12803 is picked. initColumns sends a server time request that is
 * answered through QuotationMessageHandler, stores both sets and makes the normal one active.
 * handleMenuItemClick swaps the active arrays and reloads through loadMarketColumns. Tabs come
 * from the "sort_market" setting as on the other ranking pages, with entries past the visible
 * count gathered under a "其他" submenu. onNewIntent reloads the current market with whichever set
 * is active.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.impl.message.ResponseMessageImpl;
import com.wellebex.sdk.comm.impl.packet.system.ServerTimePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.util.MenuItemUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuotationActivity extends AbstractSinglePageHListActivity
		implements BlockPageHost {

	/**
	 * The normal fields hold the default layout and the alt fields the one swapped in for market
	 * 12803; the active pair is copied into columnTitles, columnIds, requestFields and
	 * columnIndexes.
	 */
	String[] normalColumns;
	int[] normalColumnIds;
	byte[] normalColumnTypes;
	byte[] normalSortKeys;
	String[] altColumns;
	int[] altColumnIds;
	byte[] altColumnTypes;
	byte[] altSortKeys;

	private String marketName;

	private BlockActivityPresenter adapter;

	HashMap<String, String> subMarketNames = new HashMap<String, String>();
	private ArrayList<String> marketTabNames = new ArrayList<String>();
	private int visibleMarketCount = 3; // 第一次显示的市场个数
	String otherMarketLabel = "其他";
	ArrayList<String> extraMarkets = new ArrayList<String>();
	/**
	 * Receives the reply to the server time request sent from initColumns.
	 */
	private Handler handler = new QuotationMessageHandler(this);
	private boolean autoRefresh;

	@Override
	protected final void initColumns() {
		// The request is sent before the columns are set up, and its reply arrives later through
		// handler.
		ServerTimePacket reqq = new ServerTimePacket();
		ResponseMessage req = new ResponseMessageImpl();
		req.addPacket(reqq);
		LoginSession.send(req, handler);

		normalColumns = new String[]{"名称", "现价", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "换手", "量比"};

		altColumns = new String[]{"名称", "最新价", "报价时间", "挂牌日期",
				"挂牌价格", "保证金比例", "挂牌截止", "挂牌剩余", "补款截止", "补款剩余"};

		columnTitles = normalColumns;

		// Normal set: 12 titles and 12 ids, with 15 request types and 13 sort keys.
		normalColumnIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, 10122, 10060};

		altColumnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
		columnIds = normalColumnIds;

		normalColumnTypes = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
				12, 3, 93, 72};

		// Alternate set: 10 titles and 10 ids, with 9 request types and 11 sort keys.
		altColumnTypes = new byte[]{1, -1, -2, -3, -4, -5, -6, -7, -8};

		requestFields = normalColumnTypes;

		normalSortKeys = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 12, 13};

		altSortKeys = new byte[]{0, 1, 72, 64, 65, 66, 67, 68, 69, 70, 71};

		columnIndexes = normalSortKeys;
		sortType = 3;

		sortFieldId = 10057;
		autoRefresh = false;

		// Starts on the first tab.
		tabBar.selectTab(0);
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuItem2 item) {
		switch (item.nameResId) {
			case R.string.mt_ShiChang : {
				ArrayList<MenuItem2> list = MenuItemUtils.getMenuItems(4096);
				MenuItem2[] items = new MenuItem2[list.size()];
				for (int i = 0; i < items.length; i++) {
					items[i] = list.get(i);
				}
				showMarketMenu();
				return true;
			}
			case R.string.mt_stockSubMarket :
				// Reads the label from the clicked view, so this branch expects v to be a
				// TextView.
				String title = ((TextView) v).getText().toString();
				short id = (short) ((Integer) item.data).intValue();
				// Market 12803 gets the alternate columns, sort field 10058 with sort type 0, and
				// the alternate layout; any other market restores the normal set with the 10057
				// default sort.
				if (id == 12803) {
					columnTitles = altColumns;
					columnIds = altColumnIds;
					requestFields = altColumnTypes;
					columnIndexes = altSortKeys;
					sortFieldId = 10058;
					sortType = 0;
					setAlternateLayout(true);
				} else {
					columnTitles = normalColumns;
					columnIds = normalColumnIds;
					requestFields = normalColumnTypes;
					columnIndexes = normalSortKeys;
					sortType = 3;

					sortFieldId = 10057;

					setAlternateLayout(false);
				}

				tabBar.invalidate();

				// Passes the arrays just made active, so the reload uses the matching column set.
				loadMarketColumns(id, title, columnTitles, columnIds, columnIndexes);
				return true;
		}
		return false;
	}

	@Override
	public final String[] getBlockTitles() {

		WinnerApplication app = ((WinnerApplication) this.getApplication());

		String marketSelection = app.getParamConfig().getString("sort_market");

		String[] split = marketSelection.split(",");
		// Builds the tab count minus one market tabs; e.g. 4 gives three tabs, and a fifth setting
		// entry would join the "其他" submenu.
		visibleMarketCount = StringUtils.getMarketTabCount() - 1;
		for (int i = 0; i < split.length && i < visibleMarketCount; i++) {
			String marketName = split[i].split("-")[0];
			String marketType = split[i].split("-")[1];
			marketTabNames.add(marketName);
			subMarketNames.put(marketName, marketType);
		}

		currentMarketName = split[0].split("-")[0];
		// 先默认显示，市场
		marketType = Short.decode(split[0].split("-")[1]).shortValue();

		for (int i = visibleMarketCount; i < split.length; i++) {
			extraMarkets.add(split[i]);
		}
		// "其他" is added only when entries remain past the visible tabs.
		if (extraMarkets.size() > 0) {
			marketTabNames.add(otherMarketLabel);
			ArrayList<MenuItem2> flatMenuItem = new ArrayList<MenuItem2>();
			for (String market : extraMarkets) {
				String[] extraMarketInfo = market.split("-");
				String localMarketName = extraMarketInfo[0];
				String localMarketType = extraMarketInfo[1];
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
		// Created once and reused on later calls.
		if (adapter == null) {
			adapter = new QuotationClick(this);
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

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		// Cancels the current request, then reloads the current market with the active column set;
		// the new Intent's extras are not read here.
		cancelRequest(getCurrentRequest());
		loadMarketColumns(marketType, currentMarketName, columnTitles, columnIds, columnIndexes);
	}

}
