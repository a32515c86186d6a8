/*
 * Shows a sortable quote list of markets whose type code lies in [21248, 21504), with one tab per
 * market that has sections. getBlockTitles stores each such market's named sub-markets as a
 * MarketListData in sectionData and starts on the first section of the first market found.
 * getTitleWidths yields one index per stored market. The market menu action lists the sub-markets
 * under the shared parent code ordered by code, and picking one switches the list to it.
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

public class OuterDiscActivity extends AbstractBaseHListActivity implements BlockPageHost {
    /**
     * Tab titles, replaced with a new list on every getBlockTitles call.
     */
    ArrayList<String> marketNames;
    private BlockActivityPresenter pageAdapter;
    protected List<StockInfo> items = new ArrayList();
    private int loadedCount = 1;
    protected int selectedIndex = 1;
    /**
     * Market names in discovery order; they locate the first tab's data because sectionData sorts
     * its keys by name.
     */
    private ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Sections keyed by trimmed market name; a repeated name replaces the earlier entry.
     */
    TreeMap<String, MarketListData> sectionData = new TreeMap<>();

    /**
     * Sets the columns and request fields and sorts on field 10058 with sortType 2. It starts from
     * a fixed market name that getBlockTitles replaces when any sections exist.
     */
    @Override
    protected final void initColumns() {
        this.columnTitles = new String[]{"现价", "涨跌幅", "涨跌", "成交量", "持仓", "结算", "今开", "最高", "最低"};
        this.requestFields = new byte[]{1, 2, 46, 77, 78, 98, 50, 51, 72, 47, 48};
        this.columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        this.columnIndexes = new byte[]{0, 1, 2, 4, 3, 6, 19, 20, 21, 22, 23};
        this.sortFieldId = 10058;
        this.sortType = 2;
        this.currentMarketName = "外盘期货";
    }

    /**
     * A sub-market item switches to the code held in data, titled from QuoteInitData when the
     * sub-market is known and from the item otherwise. The market action builds a code-ordered
     * submenu from the first market in range. Other items return false.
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
                        if (market2.type.code >= 21248 && market2.type.code < 21504) {
                            // Clearing the low byte gives the parent code, e.g. 21300 (0x5334) &
                            // 65280 = 21248 (0x5300).
                            SubMarketInfo[] subMarkets = QuoteInitData.getInstance().getSubMarkets(market2.type.code & 65280);
                            if (subMarkets != null) {
                                for (SubMarketInfo item2 : subMarkets) {
                                    if (item2 != null && item2.name != null && item2.name.trim().length() > 0) {
                                        MenuItem2 menuItem = new MenuItem2(R.string.mt_FShiChangs, item2.name.trim(), item2.code);
                                        logMarketNames.append(item2.name.trim() + "-0x" + Integer.toHexString(item2.code) + ",");
                                        // keep the menu sorted by market code
                                        int index = 0;
                                        // A new item goes after any item with an equal or smaller
                                        // code, so ties keep their arrival order.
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
                            // Every market in the range masks to the same code, so one pass suffices.
                            break;
                        }
                    }
                }
                // Copies the ordered list into an array for setSubMenuItems; if no market or
                // sub-market qualifies, the menu is empty.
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
     * A market gets a tab only when getSubMarketsByMask returns an array for it, and its section
     * list keeps the non-blank names, trimmed, in array order. Example: markets P with sections
     * [a, b] and Q with [c] give tabs [P, Q], and a becomes the current market.
     */
    @Override
    public final String[] getBlockTitles() {
        this.marketNames = new ArrayList<>();
        if (QuoteInitData.getInstance() != null) {
            for (MarketInfo market : QuoteInitData.getInstance().getMarkets()) {
                if (market.type.code >= 21248 && market.type.code < 21504) {
                    List<String> sectionNamesList = new ArrayList<>();
                    List<Integer> sectionCodesList = new ArrayList<>();
                    SubMarketInfo[] sections = QuoteInitData.getInstance().getSubMarketsByMask(market.type.code, -16);
                    if (sections != null) {
                        // The title is added before filtering, so a market whose sections all have
                        // blank names still gets a tab with an empty list.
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
        // sectionNames grows with every put into sectionData, so this test matches a non-empty
        // map. The first market found, not the alphabetically first key, supplies the starting
        // name and code.
        if (this.sectionNames.size() > 0) {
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
            this.pageAdapter = new OuterDiscClick(this);
        }
        return this.pageAdapter;
    }

    /**
     * Returns 0 to n-1 for n stored markets, e.g. [0, 1, 2] for three. It is empty until
     * getBlockTitles has filled sectionData.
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
