/*
 * Shows the stocks of delisting blocks, read from the config entry exit_market_type as
 * comma-separated name-code pairs. The first three pairs become tabs and the rest sit under a 其他
 * submenu. A block's stock list is asked for with a BlockStockRequest whose reply goes to
 * refreshListener; once a list sits in stockCache under the block name, each page is cut from it
 * locally. requestQuoteData, updateHasMore and restoreOffset work together on startIndex and
 * savedOffset so the base class sees page-relative offsets.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.ViewGroup;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.quote.block.BlockStockRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 退市板块
 */
public class ExitMarketStockActivity extends AbstractBaseHListActivity implements BlockPageHost
{
	BlockActivityPresenter presenter;
	String currentMarket = "退市板块";
	/**
	 * Full stock lists keyed by block name, as held in currentMarket.
	 */
	HashMap<String, ArrayList<QuoteCallback>> stockCache = new HashMap<String, ArrayList<QuoteCallback>>();
	private int visibleCount = 3;
	/**
	 * Block codes of the tab markets only, keyed by name; submenu markets are not in it.
	 */
	private HashMap<String, String> marketCodeMap = new HashMap<String, String>();
	ArrayList<String> subMarketSpecs = new ArrayList<String>();
	ArrayList <String> marketNames = new ArrayList<String>();
	String otherLabel = "其他";
	private short savedOffset = -1;
	TradeResponseHandler refreshListener = new ExitMarketListener(this);

	@Override
	protected final void initColumns()
	{
		sortFieldId = 0;
		// The page lists its own cut of the block's stocks (stockList).
		marketType = -1;
		columnTitles = (new String[] { "证券名称", "最新", "涨跌","涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅","量比", "换手","市盈","市净率"});
		columnIds = (new int[] { -1, -1 , -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
		requestFields = (new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 });
		columnIndexes = (new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15,16 });
		pageTitle = currentMarket;
	}

	@Override
	protected final void requestQuoteData()
	{
		ArrayList<QuoteCallback> cStocks = stockCache.get(currentMarket);
		// No cached list yet: the current block's code is requested and super.requestQuoteData is
		// not called, so no page is built on this call.
		if (cStocks == null)
		{
			TradeResponseHandler tradeResponseHandler = this.refreshListener;
			String marketCode = marketCodeMap.get(currentMarket);
			BlockStockRequest request = new BlockStockRequest();
			request.setBlockCode(marketCode);
			requestId = LoginSession.sendRequest(request, tradeResponseHandler);
		} else
		{
			// Rows left after startIndex, capped at pageSize: 45 cached rows with startIndex 40
			// and pageSize 20 give 5.
			int len = cStocks.size() - startIndex > pageSize ? pageSize : cStocks.size() - startIndex;
			QuoteCallback[] mAdapterArray = new QuoteCallback[len];
			stockList = new ArrayList<QuoteCallback>();
			System.arraycopy(cStocks.toArray(new QuoteCallback[0]), startIndex, mAdapterArray, 0, mAdapterArray.length);
			stockList = new ArrayList<QuoteCallback>(Arrays.asList(mAdapterArray));
			// stockList already starts at the page's first row, so startIndex is zeroed for
			// super.requestQuoteData. savedOffset keeps the real offset for restoreOffset.
			savedOffset = (short) startIndex;
			startIndex = 0;
			super.requestQuoteData();
		}
	}

	@Override
	protected final void updateHasMore()
	{
		// True only when the cache holds rows past this page: 45 rows with startIndex 20 and
		// pageSize 20 give 45 > 40, so more; with nothing cached it is false.
		hasMore = (stockCache.get(currentMarket) != null && stockCache.get(
				currentMarket).size() > startIndex + pageSize);
	}

	@Override
	protected final void restoreOffset()
	{
		super.restoreOffset();
		// Overrides whatever super restored with the offset saved when the page was cut, once a
		// cached page has been served (it is -1 before).
		if (savedOffset >= 0) startIndex = savedOffset;
	}

	@Override
	public final String[] getBlockTitles()
	{
		String[] marketTypesArray = ((WinnerApplication) getApplication())
				.getConfig().getString("exit_market_type").split(",");
		for (int i = 0; i < marketTypesArray.length && i < visibleCount; i++)
		{
			String[] split = marketTypesArray[i].split("-");
			String marketname = split[0];
			String marketcode = split[1];
			marketNames.add(marketname);
			marketCodeMap.put(marketname, marketcode);
		}
		// The first entry opens as the current block.
		currentMarket = marketTypesArray[0].split("-")[0];
		pageTitle = currentMarket;

		// Starts at 3, the same value as visibleCount, so no entry is both a tab and a submenu
		// item.
		for (int i = 3; i < marketTypesArray.length; i++)
		{
			subMarketSpecs.add(marketTypesArray[i]);
		}
		if (subMarketSpecs.size() > 0){
			// 额外加入其他按钮
			marketNames.add(otherLabel);
				// 创建其他按钮的二级菜单
			ArrayList<MenuItem2> subMenuItems = new ArrayList<MenuItem2>();
			for (String extraMarketContent : subMarketSpecs)
			{
				// Submenu codes are stored as Integers via Integer.decode, so they must be
				// decimal, 0x-hex or 0-octal numbers, or a NumberFormatException is thrown.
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
	public final BlockActivityPresenter getPresenter() {
		if(presenter == null){
			presenter = new ExitMarketPresenter(this);
		}
		return presenter;
	}
	
	@Override
	public final ArrayList<Integer> getTitleWidths() {
		return null;
	}
}
