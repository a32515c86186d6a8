package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.StockInfo;

import java.util.List;

/**
 * The stock detail head panel: name and code, last, high and low price, volume (hands) and amount
 * (10 000 yuan), with buttons to the previous and next stock of the host's list.
 */
public class ColligateHeadView extends LinearLayout {
	/** The values last shown by any head panel. */
	public static final QuoteSummary quoteSummary = new QuoteSummary();

	StockInfo stockInfo;
	final TextView stockNameText, codeText, newPriceText, highPriceText, lowPriceText, volumeText, amountText;
	final int amountUnit = 10000;
	private final ColligateActivity host;

	public ColligateHeadView(ColligateActivity host, StockInfo stock) {
		super(host);
		this.host = host;
		setOrientation(VERTICAL);
		stockInfo = stock;
		LinearLayout top = new LinearLayout(host);
		HeadViewClickListener click = new HeadViewClickListener(this);
		top.addView(button(host, R.id.previous_button, "上一只", click));
		stockNameText = text(top);
		codeText = text(top);
		top.addView(button(host, R.id.next_button, "下一只", click));
		addView(top);
		LinearLayout prices = new LinearLayout(host);
		newPriceText = text(prices);
		highPriceText = labelled(prices, "高");
		lowPriceText = labelled(prices, "低");
		addView(prices);
		LinearLayout totals = new LinearLayout(host);
		volumeText = labelled(totals, "量(手)");
		amountText = labelled(totals, "额(万)");
		addView(totals);
		refreshStock(stock);
	}

	private static Button button(Context context, int id, String text, HeadViewClickListener click) {
		Button b = new Button(context);
		b.setId(id);
		b.setText(text);
		b.setOnClickListener(click);
		return b;
	}

	private TextView text(LinearLayout row) {
		TextView t = new TextView(getContext());
		t.setPadding(6, 0, 6, 0);
		row.addView(t);
		return t;
	}

	private TextView labelled(LinearLayout row, String label) {
		text(row).setText(label);
		return text(row);
	}

	/** Shows the stock's name and code. */
	void refreshStock(StockInfo stock) {
		stockInfo = stock;
		stockNameText.setText(stock.getStockName());
		codeText.setText(stock.getCode());
	}

	/** Shows a quote update of the shown stock (on the UI thread). */
	public void update(CompareUpdate quote) {
		post(new HeadViewRefresher(this, quote));
	}

	void showPrevious() {
		move(-1);
	}

	void showNext() {
		move(1);
	}

	/** Moves through the host's stock list, wrapping at its ends. */
	private void move(int step) {
		List<StockInfo> stocks = host.getStocks();
		int i = stocks.size() - 1;
		while (i >= 0 && !stocks.get(i).getCode().equals(stockInfo.getCode()))
			i--;
		if (stocks.size() > 1 && i >= 0) {
			host.showStock(stocks.get((i + step + stocks.size()) % stocks.size()));
		}
	}

	/** The values of the head panel, kept for the other screens of the stock. */
	public static final class QuoteSummary {
		float newPrice, highPrice, lowPrice;
		int newPriceColor, highPriceColor, lowPriceColor;
		String volume, amount;

		void setNewPrice(float v) { newPrice = v; }
		void setHighPrice(float v) { highPrice = v; }
		void setLowPrice(float v) { lowPrice = v; }
		void setNewPriceColor(int c) { newPriceColor = c; }
		void setHighPriceColor(int c) { highPriceColor = c; }
		void setLowPriceColor(int c) { lowPriceColor = c; }
		void setVolume(String v) { volume = v; }
		void setAmount(String v) { amount = v; }
	}
}
