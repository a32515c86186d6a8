/*
 * Shows a sortable quote ranking list for the share-transfer markets named in config key
 * share_transfer_market, a comma-separated list of name-type entries. getBlockTitles builds the
 * tab labels and the label-to-code map from that list, and puts entries past the tab limit in a
 * sub-menu behind the "其他" tab. initColumns fixes the column layout and picks the default market.
 * ShareTransferPaimingClick and handleMenuItemClick both end in switchMarket, and onNewIntent
 * reloads the list for the selected market.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShareTransferPaimingActivity extends AbstractSinglePageHListActivity implements BlockPageHost
{
  BlockActivityPresenter clickListener;
  private String marketName;
  private boolean needReload = true;
  protected List<StockInfo> stockItems = new ArrayList();
  /**
   * Text of the tab that opens the sub-menu; ShareTransferPaimingClick compares tab text with it.
   */
  String otherMarketLabel = "其他";
  /**
   * Maps each tab label to its code text, which ShareTransferPaimingClick decodes when the tab is
   * tapped.
   */
  HashMap<String, String> marketCodes = new HashMap();
  /**
   * Entries beyond the tab limit, kept in their raw name-type form until they become menu items.
   */
  ArrayList<String> extraMarketSpecs = new ArrayList();
  private int maxMarketCount = 3;
  /**
   * Tab labels in display order; the 其他 label comes last when extra markets exist.
   */
  ArrayList<String> marketLabels = new ArrayList();

  /**
   * Uses the first configured market only when no current market is set. For example, a first
   * entry "A-0x1200" gives name A and type 4608. marketName then mirrors currentMarketName for
   * onNewIntent's switchMarket.
   */
  private void initMarketSelection()
  {
    String[] markets = ((WinnerApplication)getApplication()).getConfig().getString("share_transfer_market").split(",");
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
    this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
    this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1 };
    this.requestFields = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
    this.columnIndexes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    // 10057 is the columnIds entry under 涨幅, so the list starts sorted on that column with
    // sortType 3.
    this.sortFieldId = 10057;
    this.sortType = 3;
    // Runs after the arrays are set; it may fill in currentMarketName and marketType from config.
    initMarketSelection();
  }

  @Override
  protected final boolean handleMenuItemClick(View view, MenuItem2 item)
  {
    boolean handled;
    // Only sub-market menu entries are handled; any other item returns false.
    switch (item.nameResId)
    {
    case R.string.mt_stockSubMarket:
      // item.data holds the Integer decoded in getBlockTitles, narrowed here to short.
      short marketType = (short)((Integer)item.data).intValue();
      QuoteInitData.getInstance();
      // The trimmed MarketInfo name is preferred. The menu item's title is used when QuoteInitData
      // has no entry for that type.
      MarketInfo marketInfo = QuoteInitData.getMarketInfo(marketType);
      if (marketInfo != null)
      {
        switchMarket(marketType, marketInfo.name.trim());
        // Passes -1 as the tab index, because no tab stands for a market chosen from the menu.
        this.tabBar.selectTab(-1);
      }
      else
      {
        switchMarket(marketType, item.getTitle(this).toString());
        this.tabBar.selectTab(-1);
      }
      handled = true;
      break;
    default:
      handled = false;
      break;
    }
    return handled;
  }

  @Override
  public final String[] getBlockTitles()
  {
    String[] markets = ((WinnerApplication)getApplication()).getConfig().getString("share_transfer_market").split(",");
    // One market more than the tab limit still fits as a tab; otherwise the rest go under the "other" menu
    int count;
    if (markets.length == 1 + this.maxMarketCount)
      count = markets.length;
    else
      count = Math.min(this.maxMarketCount, markets.length);
    // With maxMarketCount 3, four entries give four tabs. Five entries give three tabs plus "其他",
    // whose menu holds entries 4 and 5. Fewer than three entries give that many tabs.
    for (int i = 0; i < count; i++)
    {
      // Each entry is split at "-" into label and code text; an entry without "-" makes parts[1]
      // throw ArrayIndexOutOfBoundsException.
      String[] parts = markets[i].split("-");
      String label = parts[0];
      String code = parts[1];
      this.marketLabels.add(label);
      this.marketCodes.put(label, code);
    }
    // After building titles, the first configured market becomes current again, whatever
    // initMarketSelection chose before.
    this.currentMarketName = markets[0].split("-")[0];
    this.marketType = Short.decode(markets[0].split("-")[1]).shortValue();
    // With exactly maxMarketCount + 1 entries, every market already has a tab, so no 其他 tab is
    // added.
    if (markets.length != 1 + this.maxMarketCount)
    {
      // Starts at maxMarketCount rather than count, so with no more entries than the limit the
      // loop adds nothing and no 其他 tab appears.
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
          // Items carry mt_stockSubMarket and the decoded code, which lets handleMenuItemClick
          // route them to switchMarket.
          items.add(new MenuItem2(R.string.mt_stockSubMarket, name, Integer.decode(code).intValue()));
        }
        setSubMenuItems(items.toArray(new MenuItem2[0]));
      }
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
    // initMarketSelection here does not read the intent and only fills in a market when none is
    // current, so a new intent reloads the market already current.
    super.onNewIntent(intent);
    setIntent(intent);
    initMarketSelection();
    setListAdapter(quoteAdapter);
    switchMarket(this.marketType, this.marketName);
  }

  @Override
  public final BlockActivityPresenter getPresenter()
  {
    // Created on first request and reused for every later call.
    if (this.clickListener == null)
      this.clickListener = new ShareTransferPaimingClick(this);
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
