/*
 * Paged, embeddable form of the AH table, used by HKMainBordActivity. refresh requests one page
 * starting at pageStart. AHViewHandler fills aPrices and hPrices, sets hasMore and calls
 * rebuildList. rebuildList builds AHItem rows and posts AHViewRefreshRunnable on the handler to
 * update the list. PageNavListener moves pageStart and calls refresh again. The context must be an
 * AbstractActivity, since refresh and the handler cast it to show and dismiss the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.List;

public class AHView extends FrameLayout {
	protected AHAdapter adapter;
	List<AHItem> items;
	protected List<StockInfo> aPrices = new ArrayList<StockInfo>();
	protected List<StockInfo> hPrices = new ArrayList<StockInfo>();
	public Handler handler = new AHViewHandler(this);
	TextView noticeView;
	MovePageListView listView;
	private boolean firstLoad = true;
	int requestId;
	/**
	 * Index of the first requested row. It moves in steps of pageSize through PageNavListener,
	 * e.g. 0, 20, 40.
	 */
	short pageStart = 0;
	short pageSize = 20;
	/**
	 * Set by AHViewHandler when the last response held more rows than pageSize.
	 */
	boolean hasMore;
	
	public AHView(Context context) {
		super(context);
		init();
	}
	
	public AHView(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	void showToast(String text) {
		Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
	}
	
	private void init() {
		inflate(getContext(), R.layout.quote_hk_ah_activity, this);
		
		listView = (MovePageListView)findViewById(R.id.list);
		listView.setPageMoveListener(new PageNavListener(this));
		adapter = new AHAdapter(getContext());
		noticeView = (TextView)findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView)findViewById(R.id.yijia_tv)).setText("比价");
		((TextView)findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView)findViewById(R.id.a_tv)).setText("A股报价(人民币)");
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	public final void refresh() {
		if (AHActivity.ahRatio == -1d) {
			TradeRequestSender.requestExchangeRate(handler);
		}
		((AbstractActivity)getContext()).showProgressDialog();
		// Asks for one row beyond pageSize; AHViewHandler uses that extra row only to decide
		// hasMore and does not show it.
		requestId = TradeRequestSender.requestAHList(handler, pageStart, (short)(pageSize + 1));
	}

	protected final void rebuildList() {
		if (firstLoad) {
			firstLoad = false;
		}
		AHItemView itemView = null;
		int size = aPrices.size();
		int hSize = hPrices.size();
		if(size > hSize)
			size = hSize;
		// items is replaced by a new list on every rebuild, paired by index up to the shorter of
		// the two price lists.
		items = new ArrayList<AHItem>();
		itemView = new AHItemView(getContext());
		AHItem item = null;
		for (int i = 0; i < size ; i++) {
			item = new AHItem();
			item.update(aPrices.get(i), hPrices.get(i));
			itemView.bind(item);
			items.add(item);
		}
		// The adapter is updated by the posted runnable rather than here.
		handler.post(new AHViewRefreshRunnable(this));
	}
}
