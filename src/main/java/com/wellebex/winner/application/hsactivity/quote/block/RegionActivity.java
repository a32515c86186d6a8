/*
 * Shows block markets in two modes held in mode: 0 lists the blocks of a market with block
 * columns, and 1 lists the stocks of one block after a block row is clicked. Markets come from the
 * config entry block_market_type as comma-separated name-code pairs. The first six become tabs,
 * and the rest form a 其他 submenu whose click switches market by a decoded type. Each request, as
 * well as onResume, first unsubscribes the current QuoteRefreshRequest and then subscribes a new
 * one for the same query, so the page keeps a single refresh subscribed; onPause drops it.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.quote.init.QuoteRecordPacket;
import com.wellebex.sdk.comm.packet.quote.market.init.table.StockTypeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.application.hsactivity.quote.sort.QuoteRefreshRequest;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionActivity extends AbstractBaseHListActivity implements BlockPageHost
{
	/**
	 * Code and type sent with every request: the market type for block lists, or the clicked
	 * block's code for its stocks.
	 */
	QuoteCallback requestParam;
	/**
	 * 0 for the block list and 1 for one block's stocks; requestQuoteData and onResume branch on
	 * it.
	 */
	private byte mode = 0;
	/**
	 * Market type used once a block's stocks are listed.
	 */
	private short defaultMarketCode = (short) 0x0f00;
	/**
	 * getBlockTitles shows visibleCount + 1 tabs, so 6.
	 */
	private int visibleCount = 5;
	ArrayList<String> extraMarkets = new ArrayList<String>();
	String otherLabel = "其他";
	HashMap<String, String> marketNameMap = new HashMap<String, String>();
	BlockActivityPresenter presenter;
	private QuoteRefreshRequest refreshRequest;
	private boolean autoRefresh;
	private int visibleStart;

	/**
	 * Like requestStockList, this replaces the active refresh, here with one for function 5011.
	 */
	private void requestBlockList() {
		mode = 0;
		LoginSession.unsubscribe(refreshRequest);
		// The adapter is emptied and redrawn before the request, so old rows disappear until the
		// reply arrives.
		quoteAdapter.setStocks(new ArrayList<QuoteCallback>());
		quoteAdapter.notifyDataSetChanged();

		requestId = TradeRequestSender.requestBlockList(marketType, startIndex, (short) (pageSize + 1), sortFieldId,
				sortOrder, requestFields, requestParam, quoteHandler);

		refreshRequest = new QuoteRefreshRequest(marketType, (short) sortFieldId, (short) sortOrder, startIndex,
				(byte) 0, requestFields, requestParam, quoteHandler, (short) 0, 5011);
		LoginSession.subscribe(refreshRequest);
	}

	private void requestStockList()
	{
		// Replaces the refresh with one for function 5009 after clearing the shown rows.
		mode = 1;
		LoginSession.unsubscribe(refreshRequest);
		quoteAdapter.setStocks(new ArrayList<QuoteCallback>());
		quoteAdapter.notifyDataSetChanged();

		requestId = TradeRequestSender.requestBlockStocks(marketType, startIndex, (short) (pageSize + 1), sortFieldId,
				sortOrder, requestFields, requestParam, quoteHandler);

		refreshRequest = new QuoteRefreshRequest(marketType, (short) sortFieldId, (short) sortOrder, startIndex,
				(byte) 0, requestFields, requestParam, quoteHandler, (short) 0, 5009);
		LoginSession.subscribe(refreshRequest);
	}

	@Override
	protected final void initColumns()
	{
		columnTitles = new String[] { "板块名称", "加权涨跌", "领涨股","领涨涨幅", "领跌股", "领跌跌幅" };
		columnIds = new int[] { -1, -1, -1, -1, -1, -1 };
		sortFieldId = -1;
		requestFields = new byte[] { 113, 112, 116, 108, 110, 119,
				109, 111, 115, 114};
		columnIndexes = new byte[]
		{ -1, 36, 35, 42, 38, 48, 39};
		sortType = 1;
		autoRefresh = false;
	}

	@Override
	protected final void requestQuoteData()
	{
		if (mode == 0)
		{
			requestBlockList();
		} else if (mode == 1)
		{
			requestStockList();
		}

	}

	@Override
	public final void switchMarket(int i, String s)
	{
		// Leaving a block's stocks restores the block columns and header and requests the block
		// list before the base class switches market.
		if (mode == 1)
		{
			initColumns();
			refreshHeader();
			requestBlockList();
		}
		super.switchMarket(i, s);
	}

	@Override
	protected final void onListItemClick(ListView listView,
			View view,
			int position,
			long l) {
		// Only QuoteRecordPacket rows are handled; other items do nothing.
		if(quoteAdapter.getItem(position) instanceof QuoteRecordPacket) {
			QuoteRecordPacket cg = (QuoteRecordPacket) quoteAdapter.getItem(position);
			// A block row (function 5011) opens that block: stock columns replace the block ones,
			// the title comes from the row's field 113, and the code from field 114 with the row's
			// code type. Paging restarts at row 0 with 20 rows.
			if (cg.getFunctionId() == 5011) {
				columnTitles = new String[] { "证券名称", "最新", "涨跌","涨幅", "昨收", "成交量", "成交额",
						"最高", "最低", "振幅","量比", "换手","市盈","市净率"};
				columnIds = (new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, -1, -1, -1});
				requestFields = (new byte[] { 1, 49, 2, 50, 14, 12, 51, 47, 48, 7, 40, 41, 8, 3, 93,72 });
				columnIndexes = (new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15,16 });
				sortFieldId = 10057/* column_zhangfu */;
				sortType = 3;
				refreshHeader();
				marketType = defaultMarketCode;
	            pageTitle = cg.getString((byte) 113);
	            startIndex = 0;
	            visibleStart = 0;
	            pageSize = 20;
	            setTitleText(pageTitle);
	            requestParam = new QuoteCallback(cg.getString((byte) 114), cg.getCodeInfo().getCodeType());
				requestStockList();
			} else	{
				super.onListItemClick(listView, view, position, l);
			}
		}
	}

	/** 添加二级目录使用点击事件 */
	@Override
	protected final boolean handleMenuItemClick(View view, MenuItem2 menuitem2)
	{
		boolean flag = true;
		switch (menuitem2.nameResId)
		{
		case R.string.mt_stockSubMarket:
			// extra holds the Integer from Integer.decode in getBlockTitles. Narrowing to short
			// wraps values above 32767: 0x8000 becomes -32768.
			short subMarketType = (short) ((Integer) menuitem2.data).intValue();
			// The type table is loaded before the sub-market is looked up; a found type gives the
			// title, otherwise the menu item's own title is used.
			QuoteInitData.load();
			StockTypeInfo typeInfo = QuoteInitData.getStockType(subMarketType);
			marketType = 0;
			if (typeInfo != null) {
				requestParam = new QuoteCallback("", subMarketType);
				switchMarket(subMarketType,
						typeInfo.name.trim());
			} else {
				requestParam = new QuoteCallback("", subMarketType);
				switchMarket(subMarketType,
						menuitem2.getTitle(this).toString());
			}
			return flag;

		default:
			return false;
		}
	}

	@Override
	public final String[] getBlockTitles() {
		String[] marketTypesArray = ((WinnerApplication) getApplication()).getConfig()
				.getString("block_market_type").split(",");

		ArrayList<String> marketNames = new ArrayList<String>();
		// Example: with 8 entries, entries 0 to 5 become tabs and entries 6 and 7 go to the
		// submenu.
		for (int i = 0; i < marketTypesArray.length && i < (visibleCount + 1); i++) {
			String[] split = marketTypesArray[i].split("-");
			String marketname = split[0];
			// Tab names drop '板块' and all text after it, so marketNameMap is keyed by the short
			// name.
			int index = marketname.indexOf("板块");
			if (index != -1) {
				marketname = marketname.substring(0, index);
			}

			String marketcode = split[1];
			marketNames.add(marketname);
			marketNameMap.put(marketname, marketcode);
		}

		// The title keeps the full first name, while marketType is the first code decoded and cut
		// to short; requestParam carries the same type.
		pageTitle = marketTypesArray[0].split("-")[0];
		marketType = Integer.decode(marketTypesArray[0].split("-")[1])
				.shortValue();
		requestParam = new QuoteCallback("", marketType);

		for (int i = visibleCount+1; i < marketTypesArray.length; i++) {
			extraMarkets.add(marketTypesArray[i]);
		}

		if (extraMarkets.size() > 0) {
			// 额外加入其他按钮
			marketNames.add(otherLabel);

			// 创建其他按钮的二级菜单
			ArrayList<MenuItem2> subMenuItems = new ArrayList<MenuItem2>();
			for (String extraMarketContent : extraMarkets) {
				final String[] ex_split = extraMarketContent.split("-");
				String markename = ex_split[0];
				String marketCode = ex_split[1];
				subMenuItems.add(new MenuItem2(R.string.mt_stockSubMarket, markename,
						Integer.decode(marketCode).intValue()));
			}
			setSubMenuItems(subMenuItems.toArray(new MenuItem2[] {}));
		}

		return marketNames.toArray(new String[] {});
	}

	@Override
	public final ViewGroup getContentGroup() {
		return null;
	}

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo)
    {
        AdapterView.AdapterContextMenuInfo info;
		try
		{
			info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		} catch (ClassCastException e)
		{
			return;
		}
		// Block rows get no context menu, and a menuInfo of any other type gets none either.
		if(quoteAdapter.getItem(info.position) instanceof QuoteRecordPacket) {
			if (((QuoteRecordPacket) quoteAdapter.getItem(info.position)).getFunctionId() == 5011) {
				return;
			}
		}
		super.onCreateContextMenu(menu, v, menuInfo);
    }


	@Override
	protected void onResume()
	{
		super.onResume();
		// 5011 in block mode and 5009 in stock mode, matching the two request methods.
		int functionType = 0;
		if (mode == 0) {
			functionType = 5011;
		} else if (mode == 1) {
			functionType = 5009;
		}
		// The refresh that requestStockList subscribed is replaced: one refresh per page.
		LoginSession.unsubscribe(refreshRequest);
		refreshRequest = new QuoteRefreshRequest(marketType, (short) sortFieldId, (short) sortOrder, startIndex,
				(byte) 0, requestFields, requestParam, quoteHandler, (short) 0, functionType);
		LoginSession.subscribe(refreshRequest);
	}

	/** The refresh stops while the page is not shown; onResume subscribes it again. */
	@Override
	protected void onPause()
	{
		LoginSession.unsubscribe(refreshRequest);
		super.onPause();
	}

	@Override
	public final BlockActivityPresenter getPresenter() {
		if(presenter == null){
			// Created on first use and reused afterwards.
			presenter = new RegionPresenter(this);
		}
		return presenter;
	}

	@Override
	public final ArrayList<Integer> getTitleWidths() {
		ArrayList<Integer> groupers = new ArrayList<Integer>();
		// One index per entry, capped at 6 like the tab count: 4 config entries give [0, 1, 2, 3].
		for (int i = 0; i < 6 && i < ((WinnerApplication) getApplication()).getConfig().getString("block_market_type").split(",").length; i++) {
			groupers.add(i);
		}
		return groupers;
	}
}
