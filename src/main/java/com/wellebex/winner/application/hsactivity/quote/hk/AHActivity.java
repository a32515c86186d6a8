/*
 * Shows a table of paired A-share and H-share quotes with a price-ratio column, sorted by the
 * server. Each resume and each sort change sends a sorted list request through TradeRequestSender.
 * AHActivityHandler then fills aPrices and hPrices and calls rebuildList, which turns
 * index-matched pairs into AHItem rows for AHAdapter. The exchange rate is requested only while
 * the static ahRatio still holds -1. Once received, it is kept in ahRatio and used by every AHItem
 * ratio calculation, including those built for AHView.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

public class AHActivity extends AbstractListActivity {
	/**
	 * Id returned by the latest list request. AHActivityHandler drops list responses carrying a
	 * different nonzero id, so a reply to an earlier sort never replaces the table.
	 */
	int requestId;
	private boolean firstLoad = true;
	protected AHAdapter adapter;
	/**
	 * 行内容
	 */
	private List<AHItem> items;
	/**
	 * A股的StockInfo的集合
	 */
	protected List<StockInfo> aPrices = new ArrayList<StockInfo>();
	/**
	 * H股的StockInfo的集合
	 */
	protected List<StockInfo> hPrices = new ArrayList<StockInfo>();
	protected int pageNumber = 1;
	public Handler handler = new AHActivityHandler(this);
	/**
	 * 行数
	 */
	private int rowCount;
	TextView noticeView;
	/**
	 * -1 marks that no rate has been stored yet. While it stays -1, initContent here and
	 * AHView.refresh both request the rate, and AHItem multiplies every H price by this value.
	 */
	public static double ahRatio = -1d;
	/**
	 * 当前的排序关键字 默认是０
	 */
	private short sortType = 0;
	/**
	 * 当前的排序方式默认是defaultSortOrder
	 */
	private short sortOrder = defaultSortOrder;

	@Override
	public final CharSequence getTitleText() {
		return "AH对照表";
	}

	/**
	 * 通过交易层的接口请求排行榜数据
	 * 
	 * @param sortType
	 */
	private void sendQuery(short sortType) {
		// AHActivityHandler dismisses this dialog when the list response arrives, whether or not
		// it carries an error code. The new request id replaces the old one, so earlier replies
		// are ignored.
		showProgressDialog();
		requestId = TradeRequestSender.requestSortedAHList(handler, sortType, sortOrder);
	}

	/**
	 * Pairs aPrices and hPrices by index, so the row count is the shorter of the two lists: 12 A
	 * quotes and 11 H quotes give 11 rows. Called after each list response; the adapter receives a
	 * fresh item list each time.
	 */
	protected final void rebuildList() {
		// Only on the first build do the menu, home and search buttons lose focusability.
		if (firstLoad) {
			for (int i = 0; i < this.menuButtons.length; i++)
				this.menuButtons[i].setFocusable(false);
			((ImageButton) findViewById(R.id.home_button)).setFocusable(false);
			((ImageButton) findViewById(R.id.search_button)).setFocusable(false);
			firstLoad = false;
		}
		if(adapter == null)
			adapter = new AHAdapter(this);
		AHItemView itemView = null;
		int size = aPrices.size();
		int hSize = hPrices.size();
		if(size > hSize)
			size = hSize;
		items = new ArrayList<AHItem>();
		itemView = new AHItemView(this);
		AHItem item = null;
		for (int i = 0; i < size ; i++) {
			item = new AHItem();
			item.update(aPrices.get(i), hPrices.get(i));
			itemView.bind(item);
			items.add(item);
		}
		adapter.setItems(items);
		bindAdapter(adapter);
		// Restores the position kept in selectionIndex after the adapter is rebound.
		getMainListView().setSelection(selectionIndex);
	}

	@Override
	public final void initContent(Bundle bundle) {
		this.setContentView(R.layout.quote_hk_ah_activity);
		// The rate is requested only while no rate has been stored; later screens reuse the static
		// value.
		if (AHActivity.ahRatio == -1d) {
			TradeRequestSender.requestExchangeRate(handler);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.quote_hk_ah_head, null);
		noticeView = (TextView)view.findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView)view.findViewById(R.id.yijia_tv)).setText("比价");
		((TextView)view.findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView)view.findViewById(R.id.a_tv)).setText("A股报价(人民币)");
		// The header holds the ratio notice and column titles, and is added as not selectable.
		getMainListView().addHeaderView(view, null, false);
		getMainListView().setHeaderDividersEnabled(true);
		// 不论长短按触发什么都要在onCreateContextMenu(ContextMenu menu, View v,
		// ContextMenuInfo menuInfo)方法中定义menu的item.
		getMainListView().setOnCreateContextMenuListener(this);
		// 表示查找是否需要过滤器
		getMainListView().setTextFilterEnabled(false);
		getMainListView().requestFocus();
		getMainListView().requestFocusFromTouch();
		if (isScrollPagingEnabled()) {
			getMainListView().setOnScrollListener(getScrollListener());
			getMainListView().setOnKeyListener(getKeyListener());
			getMainListView().setOnTouchListener(getTouchListener());
		}
	}

	@Override
	protected final int getRowCount() {
		return rowCount;
	}

	@Override
	protected final void onItemClick(ListView l, View view, int pos, long id) {
		// The row is looked up by id rather than pos; pos also counts the header view added in
		// initContent.
		AHItem i = adapter.getItem((int)id);
		LoginHelper.openColligate(this, i.getHStock());
	}

	/** A long press on the table offers the sort by 比价; an item's id is its sort order. */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 1, 0, "比价升序");
		menu.add(0, 0, 1, "比价降序");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		setSortOrder((short) item.getItemId());
		return true;
	}

	@Override
	protected final void setSortType(short sortValue) {
		sortType = sortValue;
		sendQuery(sortType);
	}

	@Override
	protected final void setSortOrder(short sortValue) {
		// sendQuery always sends the stored sort type together with the stored order, so changing
		// either one re-requests with the other unchanged.
		sortOrder = sortValue;
		sendQuery(sortType);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume re-requests the list with the current sort, so the table is refreshed after
		// returning to the screen.
		sendQuery(sortType);
	}
}
