/*
 * Shows a sortable futures quote list whose tab titles come from the futures_market config value.
 * The first config entry sets the starting market name and type code. The market menu action
 * gathers the sub-markets of every market whose code lies in [16384, 20224) into a menu ordered by
 * code. Picking one of those items switches the list to that sub-market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.core.api.base.quote.market.model.SubMarketInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FuturesPaiming extends AbstractSinglePageHListActivity implements BlockPageHost {
    /**
     * The futures_market config value split on '#', one entry per tab; set by getBlockTitles.
     */
    String[] marketEntries;
    private BlockActivityPresenter pageAdapter;
    protected List<StockInfo> items = new ArrayList();
    private int initialTab = 1;
    protected int selectedTab = 1;

    /**
     * Sets the columns and request fields and sorts on field 10058 with sortType 0. It starts from
     * a fixed market name that getBlockTitles replaces with the first config entry when it runs.
     */
    @Override
    protected final void initColumns() {
        this.columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "日增", "成交量", "持仓", "今开", "最高", "最低", "前结算"};
        this.columnIds = new int[]{-1, 10170, 10177, 10178, -1, 10051, 10172, 10154, 10156, 10157, 10180};
        this.requestFields = new byte[]{1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72};
        this.columnIndexes = new byte[]{0, 1, 2, 3, 4, 17, 18, 19, 21, 22, 23, 24};
        this.sortFieldId = 10058;
        this.currentMarketName = "股指期货";
        this.sortType = 0;
    }

    /**
     * The market action builds and shows a code-ordered submenu of sub-markets. A sub-market item
     * switches the list to its code, titled with the sub-market's trimmed name when QuoteInitData
     * knows it and with the item title otherwise. Any other item returns false.
     */
    @Override
    protected final boolean handleMenuItemClick(View view, MenuItem2 item) {
        switch (item.nameResId) {
            case R.string.mt_ShiChang:
                List<MenuItem2> futuresMarketMenuList = new LinkedList<>();
                List<MarketInfo> markets = QuoteInitData.getInstance().getMarkets();
                if (markets != null) {
                    for (MarketInfo market : markets) {
                        StringBuffer logMarketNames = new StringBuffer();
                        if (market.type.code >= 16384 && market.type.code < 20224) {
                            // Clearing the low byte gives the parent code to query, e.g. 16675
                            // (0x4123) & 65280 = 16640 (0x4100).
                            SubMarketInfo[] subMarkets = QuoteInitData.getInstance().getSubMarkets(market.type.code & 65280);
                            if (subMarkets != null) {
                                for (SubMarketInfo item2 : subMarkets) {
                                    if (item2 != null && item2.name != null && item2.name.trim().length() > 0) {
                                        MenuItem2 menuItem = new MenuItem2(R.string.mt_FShiChangs, item2.name.trim(), item2.code);
                                        logMarketNames.append(item2.name.trim() + "-0x" + Integer.toHexString(item2.code) + ",");
                                        // keep the menu sorted by market code
                                        int index = 0;
                                        // Counts the items whose code is not larger than the new
                                        // one, so the new item lands after equal codes. With codes
                                        // [3, 5, 5, 8], a new 5 is inserted at index 3.
                                        for (MenuItem2 item3 : futuresMarketMenuList) {
                                            if (((Integer) item3.data).intValue() > item2.code) {
                                                break;
                                            }
                                            index++;
                                        }
                                        futuresMarketMenuList.add(index, menuItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Copies the ordered list into an array for setSubMenuItems; if no sub-market
                // qualified, the menu is empty.
                MenuItem2[] menus = new MenuItem2[futuresMarketMenuList.size()];
                int i = 0;
                while (true) {
                    if (i >= menus.length) {
                        setSubMenuItems(menus);
                        showSubMenu();
                        return true;
                    }
                    menus[i] = futuresMarketMenuList.get(i);
                    i++;
                }
            case R.string.mt_FShiChangs:
                // data holds the code as an Integer, which is narrowed to short for the lookup and
                // switchMarket.
                short futuresSubMarketType = (short) ((Integer) item.data).intValue();
                SubMarketInfo market2 = QuoteInitData.getInstance().getSubMarket(futuresSubMarketType);
                if (market2 != null) {
                    switchMarket(futuresSubMarketType, market2.name.trim());
                    this.tabBar.invalidate();
                    return true;
                }
                switchMarket(futuresSubMarketType, item.getTitle(this).toString());
                this.tabBar.invalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * Each title is the text before the first ':' of its entry. The starting type code comes from
     * the first entry: take the part after ':', then its first comma-separated item, then the text
     * after '-', and read it with Short.decode, which accepts a 0x prefix. Example:
     * "X:a-0x10,b-0x20" gives title X and type 16. A first entry lacking ':' or '-' throws
     * ArrayIndexOutOfBoundsException. A value outside the short range throws
     * NumberFormatException.
     */
    @Override
    public final String[] getBlockTitles() {
        // entries look like "name:sub-0xcode,...", separated by '#'
        this.marketEntries = ((WinnerApplication) getApplication()).getConfig().getValue("futures_market").split("#");
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < this.marketEntries.length; i++) {
            titleList.add(this.marketEntries[i].split(":")[0]);
        }
        this.currentMarketName = this.marketEntries[0].split(":")[0];
        this.marketType = Short.decode(this.marketEntries[0].split(":")[1].split(",")[0].split("-")[1]).shortValue();
        return titleList.toArray(new String[0]);
    }

    @Override
    public final ViewGroup getContentGroup() {
        return null;
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards.
     */
    @Override
    public final BlockActivityPresenter getPresenter() {
        if (this.pageAdapter == null) {
            this.pageAdapter = new FuturesPaimingClick(this);
        }
        return this.pageAdapter;
    }

    /**
     * Returns the fixed list [0, 1, 2, 3].
     */
    @Override
    public final ArrayList<Integer> getTitleWidths() {
        ArrayList<Integer> pageTypes = new ArrayList<>();
        pageTypes.add(0);
        pageTypes.add(1);
        pageTypes.add(2);
        pageTypes.add(3);
        return pageTypes;
    }
}
