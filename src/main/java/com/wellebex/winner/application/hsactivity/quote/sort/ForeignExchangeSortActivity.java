/*
 * Shows a sortable quote list for markets whose type code lies in [32768, 36863), with one tab per
 * market. getBlockTitles reads those markets from QuoteInitData and makes the first one current.
 * It gives up to maxTopMarkets markets their own tab and puts the rest under an extra tab with its
 * own submenu. initColumns sets up the columns and then calls initMarket, which applies the market
 * named in the launching Intent and selects its tab. onNewIntent repeats that for a new Intent and
 * switches the list, while menu clicks either open a market menu or switch to a chosen sub-market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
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
import com.wellebex.winner.util.MenuItemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ForeignExchangeSortActivity extends AbstractBaseHListActivity implements BlockPageHost {
    /**
     * Created lazily by getPresenter and reused on every later call.
     */
    BlockActivityPresenter pageAdapter;
    /**
     * Title of the extra tab that is appended after the top markets when more matching markets
     * exist than top tabs.
     */
    String otherLabel = "其他";
    /**
     * Maps each top-tab market name to its type code; filled by getBlockTitles.
     */
    HashMap<String, Integer> marketTypeMap = new HashMap<String, Integer>();
    /**
     * Names of the markets listed under the extra tab, starting from the fourth matching market.
     */
    ArrayList<String> subMarketNames = new ArrayList<String>();
    /**
     * Number of markets that get their own tab. initMarket also uses it as the tab index for a
     * name it cannot match, which is where the extra tab sits when it exists.
     */
    private int maxTopMarkets = 3;
    /**
     * Tab titles in display order: the top markets, then the extra label if it was added.
     */
    ArrayList<String> marketNames = new ArrayList<String>();
    private boolean firstLoad = true;
    protected List<StockInfo> items = new ArrayList<StockInfo>();
    private String marketName;

    /**
     * Picks the current market from the Intent's market_name and market_type extras. Without a
     * name it takes the first market in range and copies its name into marketName. With a name it
     * selects the matching tab, so tabBar and marketNames must already be set. Example: with tabs
     * [X, Y, Z, 其他], name Y selects tab 1 and an unknown name selects tab 3.
     */
    private void initMarket() {
        Intent intent = getIntent();
        this.marketName = intent.getStringExtra("market_name");
        if (this.marketName == null) {
            // no market passed in: use the first foreign exchange market
            Iterator<MarketInfo> it = QuoteInitData.getInstance().getMarkets().iterator();
            while (true) {
                if (it.hasNext()) {
                    MarketInfo market = it.next();
                    // Uses the same range test as getBlockTitles, so the default market is the
                    // market shown on the first tab.
                    if (market.type.code >= 32768 && market.type.code < 36863) {
                        this.currentMarketName = market.name.trim();
                        this.marketType = market.type.code;
                        break;
                    }
                } else {
                    break;
                }
            }
            // If no market matched, currentMarketName keeps its earlier value and marketName
            // copies it.
            this.marketName = this.currentMarketName;
            return;
        }
        int itemIndex = 0;
        // For either of the two literal names, the short-circuit skips indexOf and leaves
        // itemIndex at 0, so tab 0 is selected. Otherwise indexOf gives the tab, and -1 sends
        // selection to the tab at maxTopMarkets.
        if (this.marketName.equals("上证A股") || this.marketName.equals("深证A股") || (itemIndex = this.marketNames.indexOf(this.marketName)) != -1) {
            this.tabBar.selectTab(itemIndex);
        } else {
            this.tabBar.selectTab(this.maxTopMarkets);
        }
        this.currentMarketName = this.marketName;
        // Falls back to 4353 when the Intent carries no market_type extra.
        this.marketType = intent.getShortExtra("market_type", (short) 4353);
    }

    /**
     * Sets the titles, request fields and index tables for the list and sorts on field 10058 with
     * sortType 2. It then resolves the starting market through initMarket.
     */
    @Override
    protected final void initColumns() {
        this.columnTitles = new String[]{"现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收", "今开", "最高", "最低", "振幅"};
        this.requestFields = new byte[]{1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40, 41, 53, 63};
        this.columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        this.columnIndexes = new byte[]{0, 1, 2, 4, 3, 43, 44, 5, 21, 22, 23, 10};
        this.sortFieldId = 10058;
        this.sortType = 2;
        initMarket();
    }

    /**
     * Handles two menu actions and returns false for any other. A sub-market item carries its type
     * code as an Integer in data. The list switches to that code, titled with the trimmed
     * sub-market name from QuoteInitData when one exists and with the item's own title otherwise.
     * The market action shows every item MenuItemUtils returns for 4096 as a submenu.
     */
    @Override
    protected final boolean handleMenuItemClick(View view, MenuItem2 item) {
        switch (item.nameResId) {
            case R.string.mt_stockSubMarket:
                int subMarketType = ((Integer) item.data).intValue();
                SubMarketInfo market = QuoteInitData.getInstance().getSubMarket((short) subMarketType);
                if (market != null) {
                    switchMarket((short) subMarketType, market.name.trim());
                    this.tabBar.invalidate();
                    return true;
                }
                switchMarket((short) subMarketType, item.getTitle(this).toString());
                this.tabBar.invalidate();
                return true;
            case R.string.mt_ShiChang:
                ArrayList<MenuItem2> marketItems = MenuItemUtils.getMenuItems(4096);
                MenuItem2[] menus = new MenuItem2[marketItems.size()];
                for (int i = 0; i < menus.length; i++) {
                    menus[i] = marketItems.get(i);
                }
                setSubMenuItems(menus);
                showSubMenu();
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the tab titles from the markets in range, makes the first one current, and returns
     * null when none match. Example: five matching markets A to E give tabs [A, B, C, 其他], put A
     * to C in marketTypeMap, and put D and E in the submenu.
     */
    @Override
    public final String[] getBlockTitles() {
        List<String> exchangeNamesList = new ArrayList<>();
        List<Integer> exchangeTypesList = new ArrayList<>();
        for (MarketInfo it : QuoteInitData.getInstance().getMarkets()) {
            if (it.type.code >= 32768 && it.type.code < 36863) {
                exchangeNamesList.add(it.name.trim());
                exchangeTypesList.add(Integer.valueOf(it.type.code));
            }
            // marketData is rebuilt after each market, so once the loop ends it holds every match
            // in list order.
            this.marketData = new MarketListData(this, exchangeNamesList, exchangeTypesList);
        }
        if (this.marketData.count <= 0) {
            return null;
        }
        this.currentMarketName = this.marketData.names[0];
        this.marketType = this.marketData.codes[0];
        for (int i = 0; i < this.marketData.count && i < this.maxTopMarkets; i++) {
            this.marketNames.add(this.marketData.names[i]);
            this.marketTypeMap.put(this.marketData.names[i], this.marketData.codes[i]);
        }
        // markets beyond the top tabs go into the "other" tab's menu
        if (this.marketData.count > this.maxTopMarkets) {
            this.marketNames.add(this.otherLabel);
            ArrayList<MenuItem2> checkMenuItems = new ArrayList<>();
            // Each pass replaces the submenu with the items collected so far, so after the last
            // pass the submenu holds every market past the top three.
            for (int j = 3; j < this.marketData.count; j++) {
                this.subMarketNames.add(this.marketData.names[j]);
                checkMenuItems.add(new MenuItem2(R.string.mt_stockSubMarket, this.marketData.names[j], this.marketData.codes[j].intValue()));
                setSubMenuItems(checkMenuItems.toArray(new MenuItem2[0]));
            }
        }
        return this.marketNames.toArray(new String[0]);
    }

    @Override
    public final ViewGroup getContentGroup() {
        return null;
    }

    /**
     * setIntent must come before initMarket, because initMarket reads getIntent(). The pending
     * request is cancelled before the list switches to the newly resolved market.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initMarket();
        cancelRequest(getCurrentRequest());
        switchMarket(this.marketType, this.marketName);
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards.
     */
    @Override
    public final BlockActivityPresenter getPresenter() {
        if (this.pageAdapter == null) {
            this.pageAdapter = new ForeignExchangeSortClick(this);
        }
        return this.pageAdapter;
    }

    @Override
    public final ArrayList<Integer> getTitleWidths() {
        ArrayList<Integer> pageTypes = new ArrayList<>();
        pageTypes.add(3);
        return pageTypes;
    }
}
