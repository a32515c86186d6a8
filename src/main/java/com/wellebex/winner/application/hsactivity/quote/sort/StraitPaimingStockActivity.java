/*
 * Shows a sortable quote ranking list whose market tabs come from config key sort_market, and an
 * intent can preselect a market. getBlockTitles sizes the tabs from
 * StringUtils.getMarketTabCount(), fills the label and code maps and puts the remaining entries
 * behind a "其他" tab. initMarketSelection uses the intent's market_name and market_type, or else
 * the first configured market, and selects a tab. Tab taps go through StraitPaimingStockClick and
 * sub-menu picks through handleMenuItemClick; both end in switchMarket.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.util.MenuItemUtils;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StraitPaimingStockActivity extends AbstractSinglePageHListActivity implements BlockPageHost
{
  BlockActivityPresenter clickListener;
  private String marketName;
  private boolean needReload = true;
  protected List<StockInfo> stockItems = new ArrayList();
  String otherMarketLabel = "其他";
  HashMap<String, String> marketCodes = new HashMap();
  /**
   * Entries beyond the tab limit, kept as raw name-type text until turned into menu items.
   */
  ArrayList<String> extraMarketSpecs = new ArrayList();
  /**
   * getBlockTitles replaces this with the configured tab count minus one.
   */
  private int maxMarketCount = 3;
  ArrayList<String> marketLabels = new ArrayList();

  private void initMarketSelection()
  {
    // An intent market_name takes priority over the config default and over any current market.
    Intent intent = getIntent();
    this.marketName = intent.getStringExtra("market_name");
    if (this.marketName != null)
    {
      int index;
      // Both A-share names select the first tab.
      if ((this.marketName.equals("上证A股")) || (this.marketName.equals("深证A股")))
      {
        index = 0;
      }
      else
      {
        // Looks the name up in marketLabels, so it depends on getBlockTitles having filled the
        // list; with an empty list every other name gets the 其他 position.
        index = this.marketLabels.indexOf(this.marketName);
        // Markets without their own tab are shown under the "other" tab
        if (index == -1)
          index = this.maxMarketCount;
      }
      this.tabBar.selectTab(index);
      this.currentMarketName = this.marketName;
      // Without market_type in the intent, the type defaults to 4353 while the name still comes
      // from the intent.
      this.marketType = intent.getShortExtra("market_type", (short)4353);
      // Returning here means the config default below applies only when the intent carries no
      // market_name.
      return;
    }
    String[] markets = ((WinnerApplication)getApplication()).getConfig().getString("sort_market").split(",");
    if ((this.currentMarketName == null) || (this.currentMarketName.equals("")))
    {
      this.currentMarketName = markets[0].split("-")[0];
      this.marketType = Short.decode(markets[0].split("-")[1]).shortValue();
    }
    this.marketName = this.currentMarketName;
  }

  @Override
  protected final void initColumns()
  {
    // The titles follow the cells of columnIndexes (code over name, then price, change ...).
    this.columnTitles = new String[] { "代码", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
    // Every columnIds entry is -1, so unlike the share-transfer list, sortFieldId 10057 matches
    // none of them.
    this.columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
    this.requestFields = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
    // Begins 1, 0 where the share-transfer list has 0, 1, so the first two cells are swapped.
    this.columnIndexes = new byte[] { 1, 0, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    this.sortFieldId = 10057;
    this.sortType = 3;
    // Runs after the arrays are set, because it reads the intent or config and may set the market.
    initMarketSelection();
  }

  @Override
  protected final boolean handleMenuItemClick(View view, MenuItem2 item)
  {
    boolean handled = false;
    switch (item.nameResId)
    {
    case R.string.mt_ShiChang:
      ArrayList<MenuItem2> markets = MenuItemUtils.getMenuItems(4096);
      MenuItem2[] marketItems = new MenuItem2[markets.size()];
      for (int i = 0; i < marketItems.length; i++)
        marketItems[i] = markets.get(i);
      // The menu is opened and the case reports the item as handled.
      showMarketMenu();
      break;
    case R.string.mt_stockSubMarket:
      // item.data is the Integer decoded in getBlockTitles, narrowed to short.
      short marketType = (short)((Integer)item.data).intValue();
      QuoteInitData.getInstance();
      MarketInfo marketInfo = QuoteInitData.getMarketInfo(marketType);
      if (marketInfo != null)
      {
        switchMarket(marketType, marketInfo.name.trim());
        this.tabBar.selectTab(-1);
        // This break and the fallback path below both reach the final return true.
        break;
      }
      switchMarket(marketType, item.getTitle(this).toString());
      this.tabBar.selectTab(-1);
      break;
    default:
      // Unknown menu ids return false.
      return handled;
    }
    return true;
  }

  @Override
  public final String[] getBlockTitles()
  {
    String[] markets = ((WinnerApplication)getApplication()).getConfig().getString("sort_market").split(",");
    // One tab slot is kept for 其他, so 5 configured tabs allow 4 market tabs.
    this.maxMarketCount = (-1 + StringUtils.getMarketTabCount());
    // Unlike the share-transfer list, exactly limit + 1 entries still move the last entry into the
    // menu; with limit 3, four entries give three tabs plus 其他.
    for (int i = 0; (i < markets.length) && (i < this.maxMarketCount); i++)
    {
      String[] parts = markets[i].split("-");
      String label = parts[0];
      String code = parts[1];
      this.marketLabels.add(label);
      this.marketCodes.put(label, code);
    }
    // The first configured market becomes current again, whatever was selected before.
    this.currentMarketName = markets[0].split("-")[0];
    this.marketType = Short.decode(markets[0].split("-")[1]).shortValue();
    // When the limit exceeds the entry count, the loop adds nothing and no 其他 tab appears.
    for (int k = this.maxMarketCount; k < markets.length; k++)
      this.extraMarketSpecs.add(markets[k]);
    if (this.extraMarketSpecs.size() > 0)
    {
      this.marketLabels.add(this.otherMarketLabel);
      ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
      Iterator<String> iterator = this.extraMarketSpecs.iterator();
      while (iterator.hasNext())
      {
        String[] parts = iterator.next().split("-");
        String name = parts[0];
        String code = parts[1];
        // Items carry mt_stockSubMarket and the decoded code, so handleMenuItemClick routes them
        // to switchMarket.
        items.add(new MenuItem2(R.string.mt_stockSubMarket, name, Integer.decode(code).intValue()));
      }
      setSubMenuItems(items.toArray(new MenuItem2[0]));
    }
    return this.marketLabels.toArray(new String[0]);
  }

  @Override
  public final ViewGroup getContentGroup()
  {
    return null;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // setIntent must come before initMarketSelection, which reads getIntent(); otherwise the
    // previous intent's market_name would be used again.
    setIntent(intent);
    initMarketSelection();
    setListAdapter(quoteAdapter);
    switchMarket(this.marketType, this.marketName);
  }

  @Override
  public final BlockActivityPresenter getPresenter()
  {
    // Created on first request and reused afterwards.
    if (this.clickListener == null)
      this.clickListener = new StraitPaimingStockClick(this);
    return this.clickListener;
  }

  @Override
  public final ArrayList<Integer> getTitleWidths()
  {
    ArrayList<Integer> options = new ArrayList<Integer>();
    options.add(Integer.valueOf(3));
    return options;
  }
}
