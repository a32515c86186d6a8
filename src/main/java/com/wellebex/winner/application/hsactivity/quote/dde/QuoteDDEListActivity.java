/*
 * Lists stocks with DDE ranking columns, either for a chosen market or for the user's own stocks.
 * getBlockTitles reads the "dde_market_type" config, a comma list of label-market entries: the
 * first tabCount entries become tabs and the rest go into a "more" submenu. initColumns sets up
 * the columns and the default sort. handleMenuItemClick switches market or re-sorts by a DDE
 * column through requestRanking.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuoteDDEListActivity extends AbstractBaseHListActivity implements BlockPageHost {

	BlockActivityPresenter adapter;

	@Override
	public final BlockActivityPresenter getPresenter() {
		// Created once on first request and reused afterwards.
		if (adapter == null) {
			adapter = new DdeListPresenter(this);
		}
		return adapter;
	}

	@Override
	public final ViewGroup getContentGroup() {
		return null;
	}

	/**
	 * Set by getBlockTitles when the first entry is the own-stock entry. initColumns loads own
	 * stocks only if it has already been set.
	 */
	private boolean hasZixuan;
	public final int rowHeight = 18;

	@Override
	public final String[] getBlockTitles() {
		String str = ((WinnerApplication) getApplication()).getParamConfig().getString("dde_market_type");
		// Example config "沪深A股-4097,上证A股-4353,深证A股-4609,创业板-4109" gives three tabs plus the more
		// tab, with 创业板 in the submenu. An entry without '-' makes market[1] throw
		// ArrayIndexOutOfBoundsException.
		String[] types = str.split(",");
		ArrayList<String> mars = new ArrayList<String>();
		if (types.length > 0) {
			if (types[0].split("-")[0].equals("自选股")) {
				hasZixuan = true;
			} else {
				marketType = Short.decode(types[0].split("-")[1]).shortValue();
			}
		}
		for (int i = 0; i < types.length; i++) {
			// Each of the first three entries adds its label as a tab and records label → market
			// name.
			if (i < tabCount) {
				String[] market = types[i].split("-");
				String label = market[0];
				String marketName = market[1];
				mars.add(label);
				// record each page name
				marketNames.put(label, marketName);
			}
		}
		// pageTitle and marketType always come from the first entry, even when it is the own-stock
		// entry, so that entry's number must decode. Short.decode also accepts the hex and octal
		// forms.
		pageTitle = types[0].split("-")[0];
		marketType = Short.decode(types[0].split("-")[1]).shortValue();
		for (int i = tabCount; i < types.length; i++) {
			extraMarkets.add(types[i]);
		}
		if (extraMarkets.size() > 0) {
			mars.add(moreLabel);
			// 添加更多
			ArrayList<MenuItem2> menuItems = new ArrayList<MenuItem2>();
			MenuItem2 temp;
			for (String str0 : extraMarkets) {
				String[] mts = str0.split("-");
				String label = mts[0];
				String value = mts[1];
				temp = new MenuItem2(R.string.mt_stockSubMarket, label, Integer.decode(value));
				menuItems.add(temp);
			}
			setSubMenuItems(menuItems.toArray(new MenuItem2[0]));
		}
		return mars.toArray(new String[0]);
	}

	HashMap<String, String> marketNames = new HashMap<String, String>();

	ArrayList<String> extraMarkets = new ArrayList<String>();

	// saved more tab to show more pages
	String moreLabel = "更多";

	@Override
	public final ArrayList<Integer> getTitleWidths() {
		ArrayList<Integer> integerArrayList = new ArrayList<Integer>();
		integerArrayList.add(tabCount);
		return integerArrayList;
	}

	public final int pageCount = 10;
	public final int tabCount = 3;

	/**
	 * requestRanking() description: dde决策
	 * 
	 * @param r
	 *            列标题
	 * @param sortId
	 *            the ranking's sort id (11000 当日, 11001 3日, 11002 10日, 11003 净流入)
	 */
	private void requestRanking(String r, int sortId) {
		// 个股流向
		sortFieldId = sortId;
		// Column 1 is retitled to the chosen ranking, and the header is refreshed before data is
		// requested with the new sortFieldId.
		columnTitles[1] = r;
		refreshHeader();
		requestQuoteData();
	}

	@Override
	protected final void initColumns() {
		// Both columnTitles and columnIds have seven entries, one per column, matched by position.
		columnTitles = new String[] { "股票名称", "当日", "3日", "10日", "主力净流入", "涨幅", "涨跌" };
		// Columns 1–4 carry the same ids, 11000–11003, that the menu passes to requestRanking as
		// sort fields.
		columnIds = new int[] { -1, 11000, 11001, 11002, 11003, -1, -1 };
		requestFields = new byte[] { 1, 102, 103, 104, 105, 2, 4, 5, 49, 47, 48, 50, 51 };
		columnIndexes = new byte[] { 0, 1, 29, 30, 31, 32, 4, 3 };
		// The default sort is the 11000 column, with sortOrder 1.
		sortFieldId = 11000;
		if (hasZixuan) {
			reloadMyStocks();
		}
		sortOrder = 1;
	}

	public final int columnCount = 3;

	/**
	 * reloadMyStocks() description: 将自选股列表设置成适合DDE决策的样式
	 */
	public final void reloadMyStocks() {
		String[] stringArray = ((WinnerApplication) getApplication()).getConfigManager().getMyStockCodes();
		if (stringArray != null) {
			// An existing list is cleared before refilling, so reloading does not repeat codes.
			if (stockList == null) {
				stockList = new ArrayList<QuoteCallback>();
			} else if (stockList.size() > 0) {
				stockList.clear();
			}
			for (String string : stringArray) {
				Log.d("MyStockActivity", string);
				// Empty codes and codes that fail to parse are skipped.
				if (!"".equals(string)) {
					QuoteCallback quoteCallback = StringUtils.parseStock(string);
					if (quoteCallback != null)
						stockList.add(quoteCallback);
				}
			}
			// 自选股
			if (stockList != null && stockList.size() > 0) {
				// marketType −1 is the own-stock mode that the menu also selects with
				// switchMarket(−1, …). If the list is empty and no adapter exists yet, marketType
				// is left unchanged.
				marketType = -1;
			} else {
				if (quoteAdapter != null) {
					quoteAdapter.setData((QuotePacket) null, 0);
					quoteAdapter.notifyDataSetChanged();
					marketType = -1;
				}
			}
		}
	}

	@Override
	public final CharSequence getTitleText() {
		// The base title is discarded and replaced by pageTitle plus "-DDE决策".
		super.getTitleText();
		return pageTitle + "-DDE决策";
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuItem2 item) {
		switch (item.nameResId) {
		case R.string.mt_dde_zixuan:
			// 自选
			String[] stringArray = ((WinnerApplication) getApplication()).getConfigManager().getMyStockCodes();
			Log.d("RuntimeConfig", "MyStocks==null : " + (stringArray == null));
			ArrayList<QuoteCallback> arrayList = new ArrayList<QuoteCallback>();
			QuoteCallback quoteCallback;
			if (stringArray != null) {
				for (String string : stringArray) {
					quoteCallback = StringUtils.parseStock(string);
					if (quoteCallback != null)
						arrayList.add(quoteCallback);
				}
			}
			stockList = arrayList;
			switchMarket(-1, "自选股");
			break;
		case R.string.mt_dde_a:
			switchMarket(4097, "沪深A股");
			break;
		case R.string.mt_dde_sz_a:
			switchMarket(4609, "深证A股");
			break;
		case R.string.mt_dde_sh_a:
			switchMarket(4353, "上证A股");
			break;
		case R.string.mt_dde_zhongXiaoBan:
			switchMarket(4102, "中小板");
			break;
		case R.string.mt_dde_chuangYeBan:
			// 创业板
			switchMarket(4109, "创业板");
			break;
		case R.string.mt_dde_net_flow:
			// 个股流向
			requestRanking("净流入", 11003);
			break;
		case R.string.mt_dde_DDX10:
			// 个股流向
			requestRanking("10日", 11002);
			break;
		case R.string.mt_dde_DDX3:
			// 个股流向
			requestRanking("3日", 11001);
			break;
		case R.string.mt_dde_DDX1:
			// 个股流向
			requestRanking("当日", 11000);
			break;
		case R.string.mt_stockSubMarket:
			// Example: data 4097 fits in a short unchanged. The more menu closes only when market
			// info exists for the code.
			short marketType = (short) ((Integer) item.data).intValue();
			MarketInfo bk = QuoteInitData.getInstance().getMarketInfo(marketType);
			if (bk != null) {
				switchMarket(marketType, bk.name.trim());
				dismissMoreMenu();
			}
			break;
		default:
			// Items not handled here go to the base class; every case handled here returns true.
			return super.handleMenuItemClick(v, item);
		}
		return true;
	}
}
