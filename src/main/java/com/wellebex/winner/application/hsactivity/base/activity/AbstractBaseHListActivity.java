package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageMoveListener;
import com.wellebex.winner.application.widget.QuoteListAdapter;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.MenuConfig;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.util.MenuItemUtils;

import java.util.ArrayList;

/**
 * A quote table page: a header of column titles over a list of stocks that scrolls sideways, a
 * page of pageSize rows at a time. Subclasses set the columns (columnTitles, their sort field ids columnIds, the
 * requested fields requestFields and the CellFormatter column ids columnIndexes, one more than the
 * titles since the first title covers code and name) and the stocks (displayStocks); on resume
 * the page's quotes are requested and shown. A page without stocks of its own (a ranking) lists
 * the market marketType (or, while it is -1, the stocks of stockList) sorted by sortFieldId in
 * sortOrder (0 descending), a page at a time; a tap
 * on a sortable column title sorts by that column. The MENU key shows the page's own more items
 * (the page table's "more") and the menu "quote_more".
 */
public abstract class AbstractBaseHListActivity extends AbstractActivity implements PageMoveListener {
	public String[] columnTitles = new String[0];
	public int[] columnIds;
	public byte[] requestFields;
	public byte[] columnIndexes;
	/** 0 keeps the stocks in their own order. */
	public int sortMode;
	public int sortOrder;
	public int sortFieldId;
	/** The index of the sorted column. */
	public int sortType;
	/** The ranking's second sort field, for ties; the stand-in server sorts by the first only. */
	public boolean secondSortEnabled;
	public int secondSortId;
	public int marketType;
	public String currentMarketName;
	/** The markets of the page's tabs. */
	public MarketListData marketData;
	protected int requestId;
	private MenuItem2[] subMenuItems;
	public int startIndex;
	public int pageSize = 20;
	public int pageNumber = 1;
	public int totalCount;
	/** Whether a page follows the shown one (updateHasMore). */
	public boolean hasMore;
	public int selectedPosition = -1;
	public String pageTitle;
	/** Set once columns, adapter and stocks are in place; the page requests quotes only then. */
	public boolean dataReady;
	/** Whether a row's cells show two lines (setAlternateLayout). */
	public boolean twoLineRows;
	public ArrayList<QuoteCallback> displayStocks;
	/** The stocks a ranking lists instead of a market while marketType is -1 (own stocks). */
	public ArrayList<QuoteCallback> stockList;
	public QuoteListAdapter quoteAdapter;
	public QuoteListAdapter customAdapter;
	public MovePageListView quoteListView;
	private LinearLayout header;
	private LinearLayout content;
	private View table;

	/** Answers of the page's quote requests. */
	protected final Handler quoteHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			// Answers of requests older than the pending one (or of a cancelled one) are dropped; a
			// subscribed refresh's answers come later than the request it renews.
			if (requestId == 0 || response.getRequestId() < requestId) return;
			if (response.getErrorNo() != 0) {
				StringUtils.showToast(response.getErrorInfo());
			} else if (quoteAdapter != null) {
				QuotePacket data = new QuotePacket(response.getBody());
				if (isRankingList() && data.getRowCount() > 0) {
					data.setIndex(0);
					String total = data.getString("total");
					totalCount = total != null ? Integer.parseInt(total) : data.getRowCount();
				}
				quoteAdapter.setData(data, 0);
			}
		}
	};

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.quote_hlist_activity);
		content = (LinearLayout) findViewById(R.id.quote_content);
		table = findViewById(R.id.quote_hscroll);
		header = (LinearLayout) findViewById(R.id.quote_header);
		quoteListView = new MovePageListView(this);
		quoteListView.setPageMoveListener(this);
		setOnStockClickListener(null);
		quoteListView.setOnItemLongClickListener((parent, view, position, id) -> openContract(position));
		((LinearLayout) findViewById(R.id.quote_table)).addView(quoteListView,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
		initColumns();
		refreshHeader();
		initViews();
		if (quoteListView.getQuoteAdapter() == null) setListAdapter(new QuoteListAdapter(this));
		ArrayList<MenuItem2> moreItems = new ArrayList<MenuItem2>(MenuConfig.getInstance().getMenus("quote_more"));
		if (getPageInfo() != null) moreItems.addAll(0, getPageInfo().getMoreMenuItems());
		setMoreMenuItems(moreItems, 0, 4);
		quoteAdapter = quoteListView.getQuoteAdapter();
		dataReady = true;
	}

	/** Sets the columns, the market and the sort. */
	protected void initColumns() {
	}

	/** Builds the page's own views and loads its stocks. */
	protected void initViews() {
	}

	/** Adds a view under the table, e.g. a list shown instead of it. */
	protected final void addListView(View view) {
		content.addView(view);
	}

	public int getColumnWidth() {
		return (int) (88 * getResources().getDisplayMetrics().density);
	}

	/** Shows columnTitles in the header. */
	public final void refreshHeader() {
		header.removeAllViews();
		for (int i = 0; i < columnTitles.length; i++) {
			TextView title = new TextView(this);
			title.setText(columnTitles[i]);
			title.setTextColor(0xFFFFFFFF);
			title.setPadding(4, 10, 4, 10);
			title.setGravity(i == 0 ? Gravity.LEFT : Gravity.RIGHT);
			if (columnIds != null && i < columnIds.length && columnIds[i] != -1) {
				title.setTextColor(0xFFF2E400);
				title.setOnClickListener(new SortClickListener(this, i));
			}
			header.addView(title, new LinearLayout.LayoutParams(getColumnWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void setListAdapter(QuoteListAdapter adapter) {
		customAdapter = adapter;
		quoteListView.bindAdapter(adapter);
	}

	/** A row tap runs the page's listener, then onListItemClick. */
	public final void setOnStockClickListener(AdapterView.OnItemClickListener listener) {
		quoteListView.setOnItemClickListener((parent, view, position, id) -> {
			if (listener != null) listener.onItemClick(parent, view, position, id);
			onListItemClick((ListView) parent, view, position, id);
		});
	}

	/** Opens the tapped stock's detail screen. */
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		Object stock = listView.getItemAtPosition(position);
		if (stock instanceof QuoteCallback)
			LoginHelper.openColligate(this, new StockInfo(((QuoteCallback) stock).getCode(), ((QuoteCallback) stock).getCodeType()));
	}

	/**
	 * A long press on a futures contract row (market 0x4000) opens its contract details, which page
	 * through the shown rows; other rows are left to the context menu.
	 */
	private boolean openContract(int position) {
		if (quoteAdapter.getItem(position).getMarket() != 0x4000) return false;
		ArrayList<StockInfo> stocks = new ArrayList<StockInfo>();
		for (QuoteCallback s : quoteAdapter.getStocks()) {
			stocks.add(new StockInfo(s.getCode(), s.getCodeType()));
			stocks.get(stocks.size() - 1).setName(s.getName());
		}
		WinnerApplication.getInstance().setStockList(stocks);
		LoginHelper.openContract(this, stocks.get(position));
		return true;
	}

	public final void setTitleText(String title) {
		if (titleText != null) titleText.setText(title);
	}

	/** A list that has no stocks of its own takes them from the quote answer. */
	public boolean isRankingList() {
		return displayStocks == null;
	}

	/** Redraws the rows. */
	public final void refreshList() {
		if (quoteAdapter != null) quoteAdapter.notifyDataSetChanged();
	}

	protected void showInformation() {
		table.setVisibility(View.GONE);
	}

	protected void hideInformation() {
	}

	protected final void showQuoteList() {
		table.setVisibility(View.VISIBLE);
	}

	/**
	 * Requests the quotes of the adapter's stocks, the first pageSize of them; for a ranking, the
	 * page of the market from startIndex; for own stocks in a sort (sortMode not 0), the page from
	 * startIndex of displayStocks ranked by sortFieldId; for a ranking of own stocks (marketType
	 * -1), their page ranked by sortFieldId once one is set.
	 */
	protected void requestQuoteData() {
		if (quoteAdapter == null || requestFields == null) return;
		if (isRankingList() && marketType == -1) {
			ArrayList<QuoteCallback> own = stockList != null ? stockList : new ArrayList<QuoteCallback>();
			requestId = sortFieldId == 0 ? TradeRequestSender.requestQuotes(own, requestFields, quoteHandler)
					: TradeRequestSender.requestSortedQuotes(own, startIndex, pageSize, sortFieldId, sortOrder,
							requestFields, quoteHandler);
			return;
		}
		if (isRankingList()) {
			requestId = TradeRequestSender.requestSortList(marketType, startIndex, pageSize, sortFieldId, sortOrder,
					requestFields, quoteHandler);
			return;
		}
		if (sortMode != 0) {
			// Own stocks sorted by a column: the server ranks them all and the rows follow its order.
			requestId = TradeRequestSender.requestSortedQuotes(displayStocks, startIndex, pageSize, sortFieldId, sortOrder,
					requestFields, quoteHandler);
			return;
		}
		ArrayList<QuoteCallback> stocks = quoteAdapter.getStocks();
		ArrayList<QuoteCallback> page = new ArrayList<QuoteCallback>(stocks.subList(0, Math.min(pageSize, stocks.size())));
		requestId = TradeRequestSender.requestQuotes(page, requestFields, quoteHandler);
	}

	public final int getCurrentRequest() {
		return requestId;
	}

	/** Drops the answer of the request, if it is the pending one. */
	public final void cancelRequest(int id) {
		if (requestId == id) requestId = 0;
	}

	/** Shows the market's first page, sorted as before. */
	public void switchMarket(int type, String name) {
		marketType = type;
		currentMarketName = name;
		startIndex = 0;
		updatePageNumber();
		requestQuoteData();
	}

	/** Shows the market's first page in the given columns (titles, their sort field ids, CellFormatter ids). */
	public void loadMarketColumns(int type, String name, String[] titles, int[] ids, byte[] indexes) {
		columnTitles = titles;
		columnIds = ids;
		columnIndexes = indexes;
		refreshHeader();
		switchMarket(type, name);
	}

	/** Rows of two lines, for columns whose cells are (date over time, days over minutes). */
	public final void setAlternateLayout(boolean twoLines) {
		twoLineRows = twoLines;
		refreshList();
	}

	/**
	 * Sorts the ranking by the column, the other way round when it is already sorted by it. A page of
	 * its own stocks sorts them once it has set sortMode.
	 */
	public void sortByColumn(int column) {
		sortOrder = sortType == column ? 1 - sortOrder : 0;
		sortType = column;
		sortFieldId = columnIds[column];
		startIndex = 0;
		updatePageNumber();
		requestQuoteData();
	}

	/** The markets of the "其他" tab. */
	public final void setSubMenuItems(MenuItem2[] items) {
		subMenuItems = items;
	}

	/** Where the sub menu opens; the menu is a dialog, so the place is not used. */
	public final void setSubMenuTop(int top) {
	}

	/** The "其他" markets as a menu; a choice goes to handleMenuItemClick. */
	public final void showSubMenu() {
		if (subMenuItems != null) showMenu(subMenuItems);
	}

	/** The stock markets as a menu. */
	public final void showMarketMenu() {
		showMenu(MenuItemUtils.getMenuItems(0x1000).toArray(new MenuItem2[0]));
	}

	/** The given markets as a menu. */
	public final void showMarketMenu(MenuItem2[] items) {
		showMenu(items);
	}

	private void showMenu(final MenuItem2[] items) {
		String[] names = new String[items.length];
		for (int i = 0; i < items.length; i++) names[i] = items[i].getTitle(this).toString();
		new AlertDialog.Builder(this).setItems(names, new MenuChoiceListener(this, items)).show();
	}

	protected void updatePageNumber() {
		pageNumber = startIndex / pageSize + 1;
	}

	/** Reloads the page's quotes. */
	public void refresh() {
		requestQuoteData();
	}

	/** Before a page move: puts back the offset of the shown page. */
	protected void restoreOffset() {
	}

	protected void updateHasMore() {
		hasMore = startIndex + pageSize < totalCount;
	}

	@Override
	public void onNextPage() {
		restoreOffset();
		updateHasMore();
		if (!hasMore) {
			StringUtils.showToast("已经是最后一页了");
			return;
		}
		startIndex += pageSize;
		updatePageNumber();
		requestQuoteData();
	}

	@Override
	public void onPreviousPage() {
		restoreOffset();
		if (startIndex == 0) {
			StringUtils.showToast("已经是第一页了");
			return;
		}
		startIndex = Math.max(0, startIndex - pageSize);
		updatePageNumber();
		requestQuoteData();
	}

	/** The page's content changed (PageHelper.refresh): its list's quotes are requested again. */
	@Override
	public void onPageRefresh() {
		if (quoteListView == null) return;
		quoteAdapter = quoteListView.getQuoteAdapter();
		if (dataReady) requestQuoteData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (quoteListView == null) return;
		quoteAdapter = quoteListView.getQuoteAdapter();
		// A page that only fills displayStocks shows them.
		if (displayStocks != null && quoteAdapter.getStocks().isEmpty()) quoteAdapter.setStocks(displayStocks);
		if (dataReady) requestQuoteData();
	}
}
