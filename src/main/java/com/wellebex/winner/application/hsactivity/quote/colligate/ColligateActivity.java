package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.quote.trend.TrendDataSource;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stock detail screen (pages "stock_colligate" and "stock_trend", extra "stock_key"
 * "code-codeType"): the head panel with the stock's realtime quote (1039) and the intraday chart
 * of its minute trend (1038); previous/next move through the my-stocks list.
 */
public class ColligateActivity extends AbstractActivity {
	ColligateHeadView headView;
	FenshiMainView trendView;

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

	@Override
	public void initContent(Bundle savedInstanceState) {
		QuoteCallback key = StringUtils.parseStock(getIntent().getStringExtra("stock_key"));
		StockInfo stock = new StockInfo(key.getCode(), key.getCodeType());
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		headView = new ColligateHeadView(this, stock);
		content.addView(headView);
		trendView = new FenshiMainView(this);
		content.addView(trendView);
		setContentView(content);
		showStock(stock);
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

	/** Shows the stock and asks for its realtime quote. */
	void showStock(StockInfo stock) {
		headView.refreshStock(stock);
		TradeRequestSender.requestQuotes(Collections.<QuoteCallback>singletonList(stock), null, handler);
		TradeRequestSender.requestTrend(stock, handler);
	}
}
