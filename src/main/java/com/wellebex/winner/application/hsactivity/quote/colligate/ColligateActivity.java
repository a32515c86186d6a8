package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.model.quote.StockRealtimePacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.protocol.packet.quote.trend.TrendDataSource;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.MenuConfig;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stock detail screen (pages "stock_colligate" and "stock_trend", extra "stock_key"
 * "code-codeType"): the head panel with the stock's realtime quote (1039), the detail panels of
 * its market (Hong Kong, Shanghai-HK connect, cultural products, futures) and the intraday chart of
 * its minute trend (1038), with the Shanghai index as compared stock of stock-market securities;
 * previous/next move through the my-stocks list. Each shown stock is kept among the recently viewed;
 * the MENU grid ("stock_more") adds it to my stocks.
 */
public class ColligateActivity extends AbstractActivity {
	/** The compared stock of the stock markets' charts: the Shanghai index. */
	static final QuoteCallback COMPARED = new QuoteCallback("000001", 0x1100);
	ColligateHeadView headView;
	ColligateFenshiView trendView;
	LinearLayout panels;
	ColligateHKStockInfoView hkView;
	ColligateHKSHStockInfoView hkshView;
	ColligateCulturalInfoView culturalView;
	ColligateFutureDetailDownView futureDownView;
	ColligateFutureDetailRightView futureRightView;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof ResponseMessage) {
				ResponseMessage response = (ResponseMessage) msg.obj;
				if (response.getFunctionId() == 1039 && response.getBody() != null) {
					CompareUpdate quote = new CompareUpdate(response.getBody());
					if (quote.getRowCount() > 0) {
						quote.setIndex(0);
						headView.stockInfo.setName(quote.getString("name"));
						headView.update(quote);
						showDetail(response.getBody());
					}
				} else if (response.getFunctionId() == 1038 && response.getBody() != null) {
					FenshiView chart = trendView.getChart();
					chart.setStockInfo(headView.stockInfo);
					chart.setTrendData(new TrendDataSource(response.getBody()), headView.stockInfo);
					chart.invalidate();
				}
			}
		}
	};

	/** The compared stock's trend (1038) and quote updates (1039). */
	private final Handler compareHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			ResponseMessage response = msg.obj instanceof ResponseMessage ? (ResponseMessage) msg.obj : null;
			if (response == null || response.getBody() == null) {
				return;
			}
			if (response.getFunctionId() == 1038) {
				trendView.getChart().setCompareData(new TrendDataSource(response.getBody()));
			} else if (response.getFunctionId() == 1039) {
				CompareUpdate quote = new CompareUpdate(response.getBody());
				if (quote.getRowCount() > 0) {
					quote.setIndex(0);
					trendView.getChart().setPrevClose(quote.getPrevClosePrice());
					trendView.updateCompare(quote, COMPARED);
				}
			}
		}
	};

	@Override
	public void initContent(Bundle savedInstanceState) {
		QuoteCallback key = StringUtils.parseStock(getIntent().getStringExtra("stock_key"));
		StockInfo stock = new StockInfo(key.getCode(), key.getCodeType());
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		headView = new ColligateHeadView(this, stock);
		content.addView(headView);
		panels = new LinearLayout(this);
		content.addView(panels);
		trendView = new ColligateFenshiView(this);
		content.addView(trendView);
		content.setId(R.id.context_menu_ll);
		setContentView(content);
		setMoreMenuItems(MenuConfig.getInstance().getMenus("stock_more"), 0, 4);
		showStock(stock);
	}

	/** 加入自选: adds the shown stock to my stocks. */
	@Override
	protected boolean handleMenuItemClick(View view, MenuItem2 menuItem) {
		if (menuItem.nameResId != R.string.mt_JiaRuZiXuan) {
			return super.handleMenuItemClick(view, menuItem);
		}
		((WinnerApplication) getApplication()).getConfigManager().addMyStock(headView.stockInfo.getCodeInfo());
		Toast.makeText(this, "已加入自选", Toast.LENGTH_SHORT).show();
		return true;
	}

	/** The my-stocks list, which previous/next move through. */
	List<StockInfo> getStocks() {
		String[] codes = ((WinnerApplication) getApplication()).getConfigManager().getMyStockCodes();
		List<StockInfo> stocks = new ArrayList<StockInfo>();
		for (String code : codes == null ? new String[0] : codes) {
			QuoteCallback key = StringUtils.parseStock(code);
			if (key != null)
				stocks.add(new StockInfo(key.getCode(), key.getCodeType()));
		}
		return stocks;
	}

	/** Shows the stock, keeps it among the recently viewed and asks for its realtime quote. */
	void showStock(StockInfo stock) {
		headView.refreshStock(stock);
		LoginHelper.saveCurrentStock(this, stock);
		showPanels(stock);
		TradeRequestSender.requestQuotes(Collections.<QuoteCallback>singletonList(stock), null, handler);
		TradeRequestSender.requestTrend(stock, handler);
		if (stock.getMarket() == 0x1000 && !StringUtils.isIndex(stock.getCodeType())) {
			TradeRequestSender.requestTrend(COMPARED, compareHandler);
			TradeRequestSender.requestQuotes(Collections.singletonList(COMPARED), null, compareHandler);
		}
	}

	/**
	 * The detail panels of the stock's market: Hong Kong (0x2000; the Shanghai-HK connect kind 0x03
	 * its indicators), cultural products (0x0F00) and futures (book and totals).
	 */
	private void showPanels(StockInfo stock) {
		panels.removeAllViews();
		hkView = null;
		hkshView = null;
		culturalView = null;
		futureDownView = null;
		futureRightView = null;
		if (stock.getMarket() == 0x2000 && stock.getSubType() == 0x03) {
			panels.addView(hkshView = new ColligateHKSHStockInfoView(this, stock));
		} else if (stock.getMarket() == 0x2000) {
			panels.addView(hkView = new ColligateHKStockInfoView(this, stock));
		} else if ((stock.getCodeType() & 0xFF00) == 0x0F00) {
			panels.addView(culturalView = new ColligateCulturalInfoView(this, stock));
		} else if (StringUtils.isFutures(stock)) {
			panels.addView(futureRightView = new ColligateFutureDetailRightView(this, stock));
			panels.addView(futureDownView = new ColligateFutureDetailDownView(this, stock));
		}
	}

	/** Gives the realtime answer to the shown panels: its detail first, then its quote. */
	private void showDetail(byte[] body) {
		StockFilter detail = new StockFilter(body);
		StockRealtimePacket quote = new StockRealtimePacket(body);
		if (hkView != null) {
			hkView.update(detail);
			hkView.update(quote);
		} else if (hkshView != null) {
			hkshView.update(detail);
		} else if (culturalView != null) {
			culturalView.update(detail);
			culturalView.update(quote);
		} else if (futureRightView != null) {
			futureRightView.update(detail);
			futureRightView.update(quote);
			futureDownView.update(detail);
			futureDownView.update(quote);
		}
	}
}
