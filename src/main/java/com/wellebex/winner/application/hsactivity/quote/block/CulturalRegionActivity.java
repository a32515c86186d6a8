/*
 * Lists the stocks of one cultural block market at a time, with markets read from the config entry
 * cultural_block_market as comma-separated name-code pairs. getBlockTitles builds the tab names
 * from that entry; when tab mode is zero or less, it puts markets past the tab limit into a
 * submenu behind the 其他 tab. initColumns sets the columns and the first market, and
 * requestQuoteData fetches a page for marketCode. switchMarket, reached from a submenu click,
 * changes marketCode and refetches from the first row.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.util.MenuItemUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CulturalRegionActivity extends AbstractBaseHListActivity implements BlockPageHost
{
	/**
	 * Block code sent with each request; it is set from the config, by switchMarket or from a
	 * submenu item.
	 */
	private String marketCode;
	private int maxTopMarkets = 3;
	ArrayList<String> extraMarkets = new ArrayList<String>();
	String otherLabel = "其他";
	HashMap<String, String> marketNameMap = new HashMap<String, String>();
	private String lastMarketName;
	BlockActivityPresenter presenter;
	ArrayList <String> marketNames = new ArrayList<String>();

	@Override
	protected final void initColumns()
	{
		columnTitles = (new String[] { "名称", "最新", "涨跌","涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅","量比", "换手" });
		columnIds = (new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122});
		requestFields = (new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 });
		columnIndexes = (new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12 });
		sortFieldId = 10057/* column_zhangfu */;
		sortType = 3;
		marketType = 3840;

		String[] marketTypes = ((WinnerApplication) getApplication()).getConfig()
				.getString("cultural_block_market").split(",");
		
		// Only the first run takes the first config entry; later runs keep the current title and
		// marketCode, since lastMarketName is then set.
		if(lastMarketName == null || lastMarketName.equals("")){
			pageTitle = marketTypes[0].split("-")[0];
			marketCode = marketTypes[0].split("-")[1];
		}
		
	
		lastMarketName = pageTitle;
		
		setTitleText(pageTitle);
	}

	@Override
	protected final void requestQuoteData()
	{
		 // Empty the list before requesting, so the previous market's rows are not shown while the
		 // reply is pending.
		 quoteAdapter.setStocks(new java.util.ArrayList<QuoteCallback>());

		 QuoteCallback codeInfo = new QuoteCallback(marketCode, 12288);
		 // Asks for pageSize + 1 rows from startIndex, sorted by sortFieldId and sortOrder, with
		 // the reply going to quoteHandler.
		 requestId = TradeRequestSender.requestBlockStocks(marketType, startIndex, (short) (pageSize + 1),
		 sortFieldId, sortOrder, requestFields, codeInfo, quoteHandler);
	}

	protected final void switchMarket(int i, String s, String s1)
	{
		// Resets paging to a first page of 20 rows with nothing selected before the new request.
		pageTitle = s;
		marketType = i;
		startIndex = 0;
		pageSize = 20;
		selectedPosition = -1;
		setTitleText(pageTitle);
		marketCode = s1;
		requestQuoteData();
	}

	/** 添加二级目录使用点击事件 */
	@Override
	protected final boolean handleMenuItemClick(View view, MenuItem2 menuitem2)
	{
		switch (menuitem2.nameResId)
		{
		case R.string.mt_ShiChang:
			ArrayList<MenuItem2> menuList =  MenuItemUtils.getMenuItems(4096);
			MenuItem2[] menuArray =  new MenuItem2[menuList.size()];
			for(int i = 0; i< menuArray.length; i++)
				menuArray[i] = menuList.get(i);
			
			showMarketMenu();	
			return true;
		case R.string.mt_stockSubMarket:
			// data is the code string that getBlockTitles stored in the submenu item; marketType
			// stays as it is.
			String marketCode = (String) menuitem2.data;
			switchMarket(marketType, menuitem2.getTitle(this).toString(),
					marketCode);
			return true;
		default:
			return false;
		}
	}
	@Override
	public final String[] getBlockTitles() {
		String[] marketTypes = ((WinnerApplication) getApplication()).getConfig()
			.getString("cultural_block_market").split(",");
		// Example: a tab count of 4 gives 3 market tabs plus 其他, so with 5 config entries the last
		// 2 go to the submenu.
		if(StringUtils.getBlockTabMode()<=0){
			maxTopMarkets = StringUtils.getMarketTabCount()-1;
		for (int i = 0; i < marketTypes.length && i < maxTopMarkets; i++)
		{
			// Each entry must hold a '-', or split[1] throws.
			String[] split = marketTypes[i].split("-");
			String marketname = split[0];
			String marketcode = split[1];
			marketNames.add(marketname);
			marketNameMap.put(marketname, marketcode);
		}
		pageTitle = marketTypes[0].split("-")[0];
		for (int i = maxTopMarkets; i < marketTypes.length; i++)
		{
			extraMarkets.add(marketTypes[i]);
		}
		if (extraMarkets.size() > 0){
			// 额外加入其他按钮
			marketNames.add(otherLabel);

			// 创建其他按钮的二级菜单
			ArrayList<MenuItem2> subMenuItems = new ArrayList<MenuItem2>();
			for (String extraMarketContent : extraMarkets)
			{
				final String[] ex_split = extraMarketContent.split("-");
				String markename = ex_split[0];
				String marketCode = ex_split[1];
				subMenuItems.add(new MenuItem2(R.string.mt_stockSubMarket, markename, marketCode));
			}
			setSubMenuItems(subMenuItems.toArray(new MenuItem2[] {}));
		}
		}else{
			// In any other tab mode every market gets its own tab and no submenu is built.
			for (int i = 0; i < marketTypes.length; i++)
			{
				String[] split = marketTypes[i].split("-");
				String marketname = split[0];
				String marketcode = split[1];
				marketNames.add(marketname);
				marketNameMap.put(marketname, marketcode);
			}
			pageTitle = marketTypes[0].split("-")[0];
			
		}
		return marketNames.toArray(new String[] {});
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public final ViewGroup getContentGroup() {
		return null;
	}
	@Override
	public final BlockActivityPresenter getPresenter() {
		// Created on first use and reused afterwards.
		if(presenter == null){
			presenter = new CulturalRegionPresenter(this);
		}
		return presenter;
	}

	@Override
	public final ArrayList<Integer> getTitleWidths() {
		ArrayList<Integer> groupers = new ArrayList<Integer>();
			groupers.add(3);
		return groupers;
	}
}
