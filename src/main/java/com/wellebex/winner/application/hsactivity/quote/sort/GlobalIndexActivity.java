/*
 * Shows a sortable quote list of markets whose type code lies in [20736, 21247), with one tab per
 * market that has sections. getBlockTitles collects each such market's named sub-markets into a
 * MarketListData stored in sectionData. It makes the first section of the first tab current, and
 * getTitleWidths then yields one index per stored market. The market menu action lists the
 * sub-markets of the same range ordered by code, and choosing one switches the list to it.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.core.api.base.quote.market.model.MarketInfo;
import com.wellebex.sdk.core.api.base.quote.market.model.SubMarketInfo;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.MarketListData;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class GlobalIndexActivity extends AbstractBaseHListActivity implements BlockPageHost {
    /**
     * Tab titles, replaced with a new list on every getBlockTitles call.
     */
    ArrayList<String> marketNames;
    private BlockActivityPresenter pageAdapter;
    protected List<StockInfo> items = new ArrayList<StockInfo>();
    private int loadedCount = 1;
    protected int selectedIndex = 1;
    /**
     * Market names in the order they were found. They are used to reach the first tab's data,
     * because sectionData orders its keys by name.
     */
    private ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Sections keyed by trimmed market name; a repeated name replaces the earlier entry while
     * still adding another tab title.
     */
    TreeMap<String, MarketListData> sectionData = new TreeMap<>();

    /**
     * Sets the columns and request fields and sorts on field 10058 with sortType 2. It starts from
     * a fixed market name that getBlockTitles replaces when any sections exist.
     */
    @Override
    protected final void initColumns() {
        this.columnTitles = new String[]{"现价", "涨跌幅", "涨跌", "昨收", "最高", "最低", "成交额", "买价", "卖价", "开盘", "振幅"};
        this.requestFields = new byte[]{1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40, 41, 53, 63};
        this.columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        this.columnIndexes = new byte[]{0, 1, 2, 4, 3, 5, 22, 23, 7, 43, 44, 21, 10};
        this.sortFieldId = 10058;
        this.sortType = 2;
        this.currentMarketName = "全球指数";
    }

    /**
     * A sub-market item switches the list to the code held in data, titled with the trimmed name
     * from QuoteInitData when it exists and with the item title otherwise. The market action shows
     * a submenu of sub-markets in range, ordered by code. Other items return false.
     */
    @Override
    protected final boolean handleMenuItemClick(View view, MenuItem2 item) {
        switch (item.nameResId) {
            case R.string.mt_FShiChangs:
                short globalSubMarketType = (short) ((Integer) item.data).intValue();
                SubMarketInfo market = QuoteInitData.getInstance().getSubMarket(globalSubMarketType);
                if (market != null) {
                    switchMarket(globalSubMarketType, market.name.trim());
                    this.tabBar.invalidate();
                    return true;
                }
                switchMarket(globalSubMarketType, item.getTitle(this).toString());
                this.tabBar.invalidate();
                return true;
            case R.string.mt_ShiChang:
                List<MenuItem2> globalMarketMenuList = new LinkedList<>();
                List<MarketInfo> markets = QuoteInitData.getInstance().getMarkets();
                if (markets != null) {
                    for (MarketInfo market2 : markets) {
                        StringBuffer logMarketNames = new StringBuffer();
                        if (market2.type.code >= 20736 && market2.type.code < 21247) {
                            // Clearing the low byte gives the parent code to query, e.g. 20752
                            // (0x5110) & 65280 = 20736 (0x5100).
                            SubMarketInfo[] subMarkets = QuoteInitData.getInstance().getSubMarkets(market2.type.code & 65280);
                            if (subMarkets != null) {
                                for (SubMarketInfo item2 : subMarkets) {
                                    if (item2 != null && item2.name != null && item2.name.trim().length() > 0) {
                                        MenuItem2 menuItem = new MenuItem2(R.string.mt_FShiChangs, item2.name.trim(), item2.code);
                                        logMarketNames.append(item2.name.trim() + "-0x" + Integer.toHexString(item2.code) + ",");
                                        // keep the menu sorted by market code
                                        int index = 0;
                                        // A new item goes after any item with an equal or smaller
                                        // code, so equal codes keep the order in which they
                                        // arrived.
                                        for (MenuItem2 item3 : globalMarketMenuList) {
                                            if (((Integer) item3.data).intValue() > item2.code) {
                                                break;
                                            }
                                            index++;
                                        }
                                        globalMarketMenuList.add(index, menuItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Copies the ordered list into an array for setSubMenuItems; no qualifying
                // sub-market means an empty menu.
                MenuItem2[] menus = new MenuItem2[globalMarketMenuList.size()];
                int i = 0;
                while (true) {
                    if (i >= menus.length) {
                        setSubMenuItems(menus);
                        showSubMenu();
                        return true;
                    }
                    menus[i] = globalMarketMenuList.get(i);
                    i++;
                }
            default:
                return false;
        }
    }

    /**
     * A market gets a tab only if getSubMarketsByMask returns an array for it. Its section list
     * keeps only entries with non-blank names, trimmed and in array order. Example: market M1 with
     * sections [a, b] and M2 with [c] give tabs [M1, M2] and make a the current market.
     */
    @Override
    public final String[] getBlockTitles() {
        this.marketNames = new ArrayList<>();
        if (QuoteInitData.getInstance() != null) {
            for (MarketInfo market : QuoteInitData.getInstance().getMarkets()) {
                if (market.type.code >= 20736 && market.type.code < 21247) {
                    List<String> sectionNamesList = new ArrayList<>();
                    List<Integer> sectionCodesList = new ArrayList<>();
                    SubMarketInfo[] sections = QuoteInitData.getInstance().getSubMarketsByMask(market.type.code, -16);
                    if (sections != null) {
                        // The title is added before the sections are filtered, so a market whose
                        // sections all have blank names still gets a tab, paired with an empty
                        // list.
                        this.marketNames.add(market.name.trim());
                        for (SubMarketInfo item : sections) {
                            if (item != null && item.name != null && item.name.trim().length() > 0) {
                                sectionNamesList.add(item.name.trim());
                                sectionCodesList.add(Integer.valueOf(item.code));
                            }
                        }
                        this.sectionNames.add(market.name.trim());
                        this.sectionData.put(market.name.trim(), new MarketListData(this, sectionNamesList, sectionCodesList));
                    }
                }
            }
        }
        // The lookup goes through sectionNames.get(0) rather than the TreeMap's first key, so the
        // first market found, not the alphabetically first, supplies the starting name and code.
        if (this.sectionData.size() > 0) {
            this.currentMarketName = this.sectionData.get(this.sectionNames.get(0)).names[0];
            this.marketType = this.sectionData.get(this.sectionNames.get(0)).codes[0];
        }
        return this.marketNames.toArray(new String[0]);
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
            this.pageAdapter = new GlobalIndexClick(this);
        }
        return this.pageAdapter;
    }

    /**
     * Returns 0 to n-1 for n stored markets, e.g. [0, 1] for two. sectionData must already be
     * filled by getBlockTitles, or the list is empty.
     */
    @Override
    public final ArrayList<Integer> getTitleWidths() {
        ArrayList<Integer> pageTypes = new ArrayList<>();
        for (int i = 0; i < this.sectionData.size(); i++) {
            pageTypes.add(Integer.valueOf(i));
        }
        return pageTypes;
    }
}
