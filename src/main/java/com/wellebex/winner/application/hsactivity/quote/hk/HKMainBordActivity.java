/*
 * A single-page quote list for a market chosen from the "HK_market" config, plus an embedded
 * AHView. getBlockTitles reads the first four configured markets into block titles and menu items,
 * and makes the first one current. initColumns sets the columns and sort ids, takes the title from
 * the stock type table, and adds the AHView once, hidden. Menu clicks either open the market menu
 * or switch to a chosen market, hiding the AH table and showing the list. HKMainBordPresenter is
 * created lazily as the page's presenter.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.comm.packet.quote.market.init.table.StockTypeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.util.MenuItemUtils;

import java.util.ArrayList;

/**
 * 港股主板
 */
public class HKMainBordActivity extends AbstractSinglePageHListActivity
		implements BlockPageHost {

	BlockActivityPresenter pageHelper;
	/**
	 * Created once in initColumns and added hidden; showMarketList hides it again when a market is
	 * picked.
	 */
	AHView aView;
	/**
	 * Filled by getBlockTitles with one menu item per configured market, carrying the decoded
	 * market code.
	 */
	ArrayList<MenuItem2> markets = new ArrayList<MenuItem2>();

	/**
	 * 初始化
	 */
	@Override
	protected final void initColumns() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低" };
		columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054 };
		requestFields = new byte[] { 1, 49, 2, 50, 51, 47, 48, 72 };
		columnIndexes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23 };

		// 10057 is the column id of 涨幅 in columnIds, so the list sorts by that column.
		sortFieldId = 10057;
		int type = marketType;
		QuoteInitData.load();
		StockTypeInfo typeInfo = QuoteInitData.getStockType((short) type);
		// The title is taken from the stock type table only when an entry with a name exists;
		// otherwise pageTitle keeps its value.
		if (typeInfo != null && typeInfo.name != null) {
			pageTitle = typeInfo.name.trim();
		}

		// Prevents a second AHView from being added if initColumns runs again.
		if (aView == null) {
			aView = new AHView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0);
			// Zero height with weight 1 makes the view take the space left in the LinearLayout.
			lp.weight = 1f;
			aView.setLayoutParams(lp);
			addListView(aView);
			aView.setVisibility(View.GONE);
		}

		MenuItemUtils.getMenuItems(8192);
		secondSortEnabled = true;
		secondSortId = 10058;
	}

	/**
	 * 获取市场名称
	 * 
	 * @return String[]
	 */
	@Override
	public final String[] getBlockTitles() {
		String marketsString = ((WinnerApplication) getApplication()).getConfig().getValue(
				"HK_market"); // 所有市场名称以及代码
		// The value is a comma-separated list of name-code entries: "N-12" gives name N and code
		// 12 through Integer.decode, which also accepts 0x hex. At least four entries, each
		// containing a dash, are needed, or an index exception is thrown.
		String[] s = marketsString.split(","); // 逗号隔开
		ArrayList<String> al = new ArrayList<String>();
		for (int i = 0; i < 4; i++) { // 添加前面的四个市场
			String[] ss = s[i].split("-");
			String marketName = ss[0];
			al.add(marketName);
			markets.add(new MenuItem2(R.string.mt_stockSubMarket, marketName,
					Integer.decode(ss[1])));
		}
		pageTitle = s[0].split("-")[0]; // 第一项
		// The first entry becomes the current market as well as the title.
		marketType = Short.decode(s[0].split("-")[1]).shortValue(); // 市场的代码
		return al.toArray(new String[0]);
	}

	/** Shows the market list in place of the AH table. */
	final void showMarketList() {
		aView.setVisibility(View.GONE);
		findViewById(R.id.quote_hscroll).setVisibility(View.VISIBLE);
	}

	@Override
	public final ViewGroup getContentGroup() {
		return null;
	}

	@Override
	public final BlockActivityPresenter getPresenter() {
		if (pageHelper == null) {
			pageHelper = new HKMainBordPresenter(this);
		}
		return pageHelper;
	}

	@Override
	public final ArrayList<Integer> getTitleWidths() {
		return null;
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuItem2 menuItem) {
		super.handleMenuItemClick(v, menuItem);
		switch (menuItem.nameResId) {
		case R.string.mt_ShiChang: {
			ArrayList<MenuItem2> temp = MenuItemUtils.getMenuItems(8192);
			MenuItem2[] items = new MenuItem2[temp.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = temp.get(i);
			}
			// Copies the menu items into an array for showMarketMenu.
			showMarketMenu(items);
			return true;
		}
		case R.string.mt_stockSubMarket: {
			// The item's data holds the market code as text. The AH table is hidden before the
			// switch so the market list is visible.
			int mc = Integer.parseInt(menuItem.data.toString());
			showMarketList();
			switchMarket((short) mc, menuItem.name);
			return true;
		}
		}

		// Other items return false even when super handled them.
		return false;
	}
}
