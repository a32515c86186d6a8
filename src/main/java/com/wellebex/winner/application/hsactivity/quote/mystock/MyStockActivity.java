/*
 * Shows the user's own stocks as a paged quote list with tabs for that list, recently browsed
 * stocks and, when function "1-45" is enabled, a news view. The tabs share one model: myStocks is
 * rebuilt either from the saved stock codes by loadStockCodes or from the recent list by
 * loadRecentBrowse. fillDisplayStocks and requestQuoteData then slice it from startIndex for the
 * list and the quote request. pageTitle records the active tab, and refreshByCurrentTitle rebuilds
 * that tab on resume and refresh. The menu uploads or downloads the saved list after a
 * confirmation dialog, which is tied to the trade account when "mystockdefendtype" is "1".
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.application.hsactivity.base.contract.BlockPageHost;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.widget.QuoteListAdapter;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.tools.PageHelper;

import java.util.ArrayList;

/**
 * 我的自选选股版本.
 */
public class MyStockActivity extends AbstractSinglePageHListActivity implements BlockPageHost {

    /**
     * The tab that highlightTab last drew highlighted; it is used only when there is no tabBar.
     */
    View selectedTab;
    Button[] tabButtons;
    /**
     * Codes of the saved stocks joined by commas, as loadStockCodes builds them; null when none
     * parsed, and passed to the news view.
     */
    private String stockCodes;

    private BlockActivityPresenter dataProvider;

    private MyStockInformationView infoView;

    int selectedIndex = 0;

    // 当前所有的自选股
    ArrayList<QuoteCallback> myStocks = new ArrayList<QuoteCallback>();
    /**
     * Shared by setupMyStockTab and loadRecentBrowse, so only the first of them to run resets
     * sorting and the start index.
     */
    private boolean firstLoad = true;

    /**
     * Read once when the activity is built; it decides whether the news tab, and therefore
     * infoView, exists, and it shifts the tab indexes used below.
     */
    private boolean infoEnabled = WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-45");

    /**
     * UI handler.
     */
    public Handler uiHandler = new MyStockHandler(this);

    /**
     * Id of the pending upload, which MyStockHandler matches the 226 answer against.
     */
    int requestId;

    /**
     * Title of the last tab, after the list tabs.
     */
    String editLabel = "自选编辑";

    /**
     * Tab点击事件监听器
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Picks one of three column layouts (compact, then futures, then full stock), then redraws the
     * header, so the arrays must be set before refreshHeader. It reloads myStocks from the saved
     * codes, binds the adapter, fills displayStocks and marks the data ready for requests.
     */
    final void setupMyStockTab() {
        if (WinnerApplication.getInstance().getFunctionConfig().isCompactQuote()) {
            columnTitles = new String[]{"名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高",
                    "最低", "振幅", "量比", "涨速", "换手"};

            columnIds = new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1,
                    -1, -1, -1};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 77, 48, 7, 40, 41, 14, 12, 3, 93, 72, 106};
            columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 11, 12};
        } else if (WinnerApplication.getInstance().getFunctionConfig().isFutures()) {
            columnTitles = new String[]{"名称", "最新", "涨跌", "均价", "涨幅", "委买价",
                    "委买量", "委卖价", "委卖量", "总手", "持仓", "日增仓", "开盘", "最高", "最低", "昨结算价",
                    "昨收", "振幅"};

            columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1,
                    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40, 41, 14,
                    12, 3, 93, 72, 52, 53, 62, 63, 77, 78};

            columnIndexes = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63, 18, 19, 17, 21, 22,
                    23, 24, 5, 10};

            // Futures lists always start unsorted, whatever the earlier sort state.
            sortMode = 0;
        } else {
            columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                    "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手", "市盈", "市净率"};

            columnIds = new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1,
                    -1, -1, -1, -1, -1};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 77, 48, 7, 40, 41, 14, 12, 3, 93, 72, 106};
            columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 11, 12, 15, 16};
        }
        pageTitle = "我的自选";
        refreshHeader();

        // Reloads the saved codes before slicing, so displayStocks reflects the current saved
        // list.
        loadStockCodes();
        if (firstLoad) {
            firstLoad = false;
            sortMode = 0;
            sortOrder = 0;
            startIndex = 0;
        }
        // With a null customAdapter, setListAdapter falls back to a MyStockListAdapter.
        setListAdapter(customAdapter);

        displayStocks = new ArrayList<QuoteCallback>();
        fillDisplayStocks();
        setOnStockClickListener(new MyStockItemListener(this));
        dataReady = true;
    }

    /**
     * 设置当前已选的股票.
     */
    final void fillDisplayStocks() {
        // When sorted by the server, the whole list is shown; otherwise only entries from
        // startIndex on are copied. For example, 10 stocks with startIndex 3 give size 7, and
        // indexes 3 to 9 are copied.
        if (sortMode != 0) {
            displayStocks = myStocks;
        } else {
            int size = myStocks.size() - startIndex;
            // If displayStocks is the same list as myStocks, clearing it would also empty
            // myStocks, so the copy is skipped in that case.
            if (displayStocks != myStocks) {
                if (displayStocks == null) {
                    displayStocks = new ArrayList<QuoteCallback>();
                }
                displayStocks.clear();

                int index = startIndex;
                for (int i = 0; i < size; i++) {
                    displayStocks.add(myStocks.get(index++));
                }
            }
        }
    }

    // 按当前标题刷新列表
    private void refreshByCurrentTitle() {
        // Dispatches on the title that the last tab setup stored; a title matching none of the
        // three changes no view and only refreshes the page.
        String currentTab = pageTitle;
        if (currentTab.equals("我的自选")) {
            hideInformation();
            setupMyStockTab();
            showQuoteList();
        } else if (currentTab.equals("自选资讯")) {
            showInformation();
        } else if (currentTab.equals("最近浏览")) {
            hideInformation();
            loadRecentBrowse();
            fillDisplayStocks();
            showQuoteList();
        }
        PageHelper.refresh(this);
    }

    /**
     * 初始化最近浏览列表，并加载相应的最近浏览股票
     */
    final void loadRecentBrowse() {
        // Unlike setupMyStockTab, futures is tested before compact, so with both flags set this
        // tab uses the futures layout.
        if (WinnerApplication.getInstance().getFunctionConfig().isFutures()) {
            columnTitles = new String[]{"名称", "最新", "涨跌", "均价", "涨幅", "委买价",
                    "委买量", "委卖价", "委卖量", "总手", "持仓", "日增仓", "开盘", "最高", "最低", "昨结算价",
                    "昨收", "振幅"};

            columnIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1,
                    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40, 41, 14,
                    12, 3, 93, 72, 52, 53, 62, 63, 77, 78};

            columnIndexes = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63, 18, 19, 17, 21, 22,
                    23, 24, 5, 10};

            sortMode = 0;
        } else if (WinnerApplication.getInstance().getFunctionConfig().isCompactQuote()) {
            columnTitles = new String[]{"名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高",
                    "最低", "振幅", "量比", "涨速", "换手"};

            columnIds = new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1,
                    -1, -1, -1};

            columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 11, 12};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 77, 48, 7, 40, 41, 14, 12, 3, 93, 72, 106};
        } else {
            columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                    "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手", "市盈", "市净率"};

            // 股票：名称，最新价，涨跌，涨幅，昨收，成交量，成交额，最高，最低，振幅，量比，涨速，换手，市盈，市净率
            columnIndexes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 11, 12, 15, 16};
            columnIds = new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1,
                    -1, -1, -1, -1, -1};

            requestFields = new byte[]{1, 49, 2, 50, 51, 47, 77, 48, 7, 40, 41, 14, 12, 3, 93, 72, 106};
        }
        if (firstLoad) {
            firstLoad = false;
            sortMode = 0;
            sortOrder = 0;
        }

        // Set before the list is rebuilt so that refreshByCurrentTitle returns to this tab.
        pageTitle = "最近浏览";
        refreshHeader();
        ArrayList<String> list = ((WinnerApplication) getApplication()).getConfigManager().getRecentStocks();

        // The recent stocks replace the saved ones in myStocks; returning to the first tab reloads
        // them through loadStockCodes.
        if (myStocks == null) {
            myStocks = new ArrayList<QuoteCallback>();
        } else {
            myStocks.clear();
        }
        int len = list.size();
        if (len != 0) {
            // Walks the saved recent list from its last entry to its first, so myStocks holds it
            // in reverse order, and entries that fail to parse are skipped.
            for (int i = len - 1; i >= 0; i--) {
                QuoteCallback quote = StringUtils
                        .parseStock(list.get(i));
                if (quote != null) {
                    myStocks.add(quote);
                }
            }

            // The list refresh and totalCount update run only when there is at least one recent
            // entry.
            refreshList();
            totalCount = myStocks.size();
        }
    }

    /**
     * 处理进入我的自选的启动意图
     *
     * @param intent 启动意图
     */
    private void handleLaunchIntent(Intent intent) {
        // Only "history" and, when news is enabled, "stockinfo" choose a tab; a null intent, a
        // missing type or any other value opens the stock list.
        if (intent != null) {
            String launchType = intent.getStringExtra("type");
            if (launchType != null && launchType.equals("history")) { // 启动历史记录
                // The recent tab sits after the news tab, so it is index 2 with news and index 1
                // without.
                int index = infoEnabled ? 2 : 1;
                loadRecentBrowse();
                fillDisplayStocks();
                if (tabBar != null) {
                    tabBar.selectTab(index);
                } else {
                    highlightTab(index);
                }
                return;
            } else if (infoEnabled && !StringUtils.isEmpty(launchType)
                    && launchType.equals("stockinfo")) { // 启动资讯
                setupMyStockTab();
                showInformation();
                if (tabBar != null) {
                    tabBar.selectTab(1);
                } else {
                    highlightTab(1);
                }
                return;
            }
        }
        setupMyStockTab();
    }

    /**
     * Needs selectedTab to be set whenever the target is not the edit button, since its id is
     * read. The old tab's background is reset by its position (left, centre or right), except when
     * the target is the edit button. In that case the old tab keeps its highlight, yet selectedTab
     * still moves to the edit button.
     */
    private void highlightTab(int i) {
        View target = tabButtons[i];
        int id = target.getId();
        if (selectedTab != tabButtons[i]) {
            if (id != R.id.edit) {
                switch (selectedTab.getId()) {
                    case R.id.first:
                        selectedTab.setBackgroundResource(R.drawable.s_home_tab_l);
                        break;
                    case R.id.second:
                        selectedTab.setBackgroundResource(R.drawable.s_home_tab_c);
                        break;
                    case R.id.thrid:
                        selectedTab.setBackgroundResource(R.drawable.s_home_tab_r);
                        break;
                }
            }
            switch (id) {
                case R.id.first:
                    target.setBackgroundResource(R.drawable.s_home_tab_l_highlighted);
                    break;
                case R.id.second:
                    target.setBackgroundResource(R.drawable.s_home_tab_c_highlighted);
                    break;
                case R.id.thrid:
                    target.setBackgroundResource(R.drawable.s_home_tab_r_highlighted);
                    break;
            }

            selectedTab = target;
        }
    }

    @Override
    protected final void showInformation() {
        super.showInformation();
        // 资讯
        PageHelper.refresh(this);
        // The title is stored so that refreshByCurrentTitle reopens the news tab.
        pageTitle = "自选资讯";
        setTitleText(pageTitle);
        // Reloads the codes first, so the news request uses the current saved list; the page size
        // comes from the "list_size" setting, cast to short.
        loadStockCodes();

        infoView.setVisibility(View.VISIBLE);
        infoView.loadNews(stockCodes, (short) ((WinnerApplication) getApplication()).getSettings().getInt("list_size"));
    }

    @Override
    protected final void hideInformation() {
        super.hideInformation();

        // infoView is only created when news is enabled, so it can be null here.
        if (infoView != null) {
            infoView.setVisibility(View.GONE);
            PageHelper.refresh(this);
        }
    }

    @Override
    protected final void initViews() {
        Intent intent = getIntent();

        // Creates the news view only once. With zero height and weight 1 it takes the space left
        // in the vertical layout, and it starts hidden until showInformation shows it.
        if (infoView == null) {
            if (infoEnabled) {
                infoView = new MyStockInformationView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, 0);
                params.weight = 1;

                infoView.setLayoutParams(params);
                infoView.setCacheColorHint(0);
                infoView.setDrawSelectorOnTop(false);
                infoView.setAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.slide_in_left));

                addListView(infoView);
                infoView.setVisibility(View.GONE);

                infoView.initialize();
                infoView.setBackgroundColor(getResources().getColor(
                        R.color.quote_list_bg));
            }
        }

        // Tab choice depends on infoView already existing, so the intent is handled after the view
        // setup.
        handleLaunchIntent(intent);
    }

    @Override
    protected final void requestQuoteData() {

        // Gives the adapter the same slice from startIndex that the request will cover, before the
        // base class sends it.
        ArrayList<QuoteCallback> currentPage = new ArrayList<QuoteCallback>();
        for (int i = startIndex; i < myStocks.size(); i++) {
            currentPage.add(myStocks.get(i));
        }
        if (quoteAdapter != null) {
            quoteAdapter.setStocks(currentPage);
        }

        super.requestQuoteData();
    }

    @Override
    protected final void updatePageNumber() {
        // Pages are numbered from 1; for example, startIndex 40 with pageSize 20 gives page 40 /
        // 20 + 1 = 3.
        pageNumber = startIndex / pageSize + 1;
    }

    /**
     * 加载自选股列表
     */
    public final void loadStockCodes() {
        // When the config returns null, nothing changes: myStocks, stockCodes and totalCount keep
        // their old values.
        String[] codes = ((WinnerApplication) getApplication()).getConfigManager()
                .getMyStockCodes();
        StringBuilder builder = new StringBuilder();

        if (codes != null) {
            if (myStocks == null) {
                myStocks = new ArrayList<QuoteCallback>();
            } else if (myStocks.size() > 0) {
                myStocks.clear();
            }

            for (String code : codes) {
                // Empty entries and codes that fail to parse are left out of both myStocks and
                // stockCodes.
                if (!"".equals(code)) {
                    QuoteCallback quote = StringUtils.parseStock(code);
                    if (quote != null) {
                        myStocks.add(quote);
                        builder.append(quote.getCode() + ",");
                    }
                }
            }

            if (quoteAdapter != null) {
                // Clears the old quote data and the selected row, because the rows no longer match
                // the rebuilt list.
                quoteAdapter.setData((QuotePacket) null, 0);
                quoteAdapter.notifyDataSetChanged();
                selectedPosition = -1;
            }
            if (builder.length() != 0) {
                // Drops the trailing comma; codes A and B give "A,B," and then "A,B".
                stockCodes = builder.substring(0, builder.length() - 1);
            } else {
                stockCodes = null;
            }

            refreshList();
            totalCount = myStocks.size();
        }
    }

    @Override
    public final void setListAdapter(QuoteListAdapter listAdapter) {
        customAdapter = listAdapter;
        if (listAdapter == null) {
            quoteListView.bindAdapter(new MyStockListAdapter(this));
        } else {
            quoteListView.bindAdapter(customAdapter);
        }
    }

    @Override
    protected final boolean handleMenuItemClick(View view, MenuItem2 item) {
        // The base class gets the item first; only items it does not handle reach the upload and
        // download cases.
        if (super.handleMenuItemClick(view, item)) {
            return true;
        } else {
            int id = item.nameResId;
            switch (id) {
                case R.string.menu_more_1_text:
                    // 上传自选股至服务器
                    getApplication();
                    // When restricted, page "1-3" opens instead of a dialog, and the item still
                    // counts as handled.
                    if (ConfigManager.isRestricted()) {
                        ActivityNavigator.openPage(MyStockActivity.this, "1-3");
                        return true;
                    }
                    // With "mystockdefendtype" set to "1", the upload is tied to the current trade
                    // account's psnId. Without a logged-in account the user is offered a trade
                    // login instead.
                    if ("1".equals(SettingsHelper.getInstance(this.getApplicationContext())
                            .get("mystockdefendtype"))) {
                        String accountPsnId = null;
                        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
                            accountPsnId = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getPsnId();
                        }
                        if (TextUtils.isEmpty(accountPsnId)) {

                            new AlertDialog.Builder(MyStockActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setMessage("您未曾登录过交易！请登录交易后上传我的自选。")

                                    .setCancelable(true)
                                    .setPositiveButton("登录交易",
                                            new UploadLoginListener(
                                                    MyStockActivity.this))
                                    .setNegativeButton(android.R.string.cancel,
                                            new UploadLoginCancelListener(
                                                    MyStockActivity.this))
                                    .setTitle("提示").show();
                        } else {
                            AlertDialog.Builder dialog;
                            dialog = new AlertDialog.Builder(MyStockActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。")
                                    .setCancelable(true)
                                    .setPositiveButton(android.R.string.ok,
                                            new UploadByAccountListener(this,
                                                    accountPsnId));
                            dialog.setTitle("信息提示");
                            dialog.show();
                        }
                    } else {

                        AlertDialog.Builder dialog = new AlertDialog.Builder(MyStockActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。")
                                .setCancelable(true)
                                .setPositiveButton(android.R.string.ok,
                                        new UploadListener(this));
                        dialog.setTitle("信息提示");
                        dialog.show();
                    }
                    return true;
                case R.string.menu_more_2_text:
                    // 从服务器下载自选股
                    getApplication();
                    if (ConfigManager.isRestricted()) {
                        ActivityNavigator.openPage(MyStockActivity.this, "1-3");
                        return true;
                    }
                    // Same flow as the upload: a restriction check, then an account-bound or plain
                    // confirmation, with a login prompt when no account is logged in.
                    if ("1".equals(SettingsHelper.getInstance(this.getApplicationContext())
                            .get("mystockdefendtype"))) {
                        String accountPsnId = null;
                        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
                            accountPsnId = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getPsnId();
                        }
                        if (TextUtils.isEmpty(accountPsnId)) {

                            new AlertDialog.Builder(MyStockActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setMessage("您未曾登录过交易！请登录交易后下载我的自选。")

                                    .setCancelable(true)
                                    .setPositiveButton("登录交易",
                                            new DownloadLoginListener(
                                                    MyStockActivity.this))
                                    .setNegativeButton(android.R.string.cancel,
                                            new DownloadLoginCancelListener(
                                                    MyStockActivity.this))
                                    .setTitle("提示").show();
                        } else {
                            AlertDialog.Builder dialog;
                            dialog = new AlertDialog.Builder(MyStockActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。")
                                    .setCancelable(true)
                                    .setPositiveButton(android.R.string.ok,
                                            new DownloadByAccountListener(this,
                                                    accountPsnId));
                            dialog.setTitle("信息提示");
                            dialog.show();
                        }
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(MyStockActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。")
                                .setCancelable(true)
                                .setPositiveButton(android.R.string.ok,
                                        new DownloadListener(this));
                        dialog.setTitle("信息提示");
                        dialog.show();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public final String[] getBlockTitles() {
        // The order of these titles fixes the tab indexes that handleLaunchIntent selects and that
        // getTitleWidths reports for the edit tab.
        if (infoEnabled) {
            return new String[]{"自选行情", "自选资讯", "最近浏览", editLabel};
        } else {
            return new String[]{"自选行情", "最近浏览", editLabel};
        }
    }

    @Override
    public final ViewGroup getContentGroup() {
        return null;
    }

    @Override
    public final CharSequence getTitleText() {
        return "我的自选";
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The base class handles the item first, and its result is returned unchanged. Items 6 and
        // 7 then reload the saved codes before requesting quotes, so the request covers the
        // changed list.
        boolean result = super.onContextItemSelected(item);
        switch (item.getItemId()) {
            case 6:
            case 7:
                loadStockCodes();
                requestQuoteData();
                break;
        }

        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleLaunchIntent(intent);
    }

    @Override
    protected void onResume() {
        // The current tab is rebuilt from the saved data before the base class resumes, so changes
        // saved while the user was away are shown. totalCount is then reset from myStocks.
        refreshByCurrentTitle();
        super.onResume();

        totalCount = myStocks.size();
    }

    @Override
    public final BlockActivityPresenter getPresenter() {
        // Created on the first call and reused after that.
        if (dataProvider == null) {
            dataProvider = new MyStockTabListener(this);
        }
        return dataProvider;
    }

    @Override
    public final ArrayList<Integer> getTitleWidths() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The edit tab is the last one: index 3 with the news tab, 2 without it.
        ids.add(Integer.valueOf(infoEnabled ? 3 : 2));
        return ids;
    }

    /** A tap on a sortable title sorts all my stocks by that column on the server, as the rankings are. */
    @Override
    public final void sortByColumn(int column) {
        // With sortMode 1, fillDisplayStocks shows all of myStocks rather than the slice from
        // startIndex.
        sortMode = 1;
        fillDisplayStocks();
        super.sortByColumn(column);
    }

    @Override
    public final void refresh() {
        // 重新加载自选股并刷新界面
        loadStockCodes();
        refreshByCurrentTitle();
    }
}
