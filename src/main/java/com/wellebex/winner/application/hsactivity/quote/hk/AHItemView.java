package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

/**
 * Row view for the AH table, inflated from quote_hk_ah_list_item and attached to itself. bind
 * copies an AHItem's name, both prices with their colours, the ratio with its colour and both
 * codes into the six text views.
 */
public final class AHItemView extends LinearLayout{
	private TextView nameView;
    private TextView aPriceView;
    private TextView hPriceView;
    private TextView rateView;
	private TextView aCodeView;
	private TextView hCodeView;

	public AHItemView(Context context) {
		super(context);
		LayoutInflater inflater =
			(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_hk_ah_list_item, this, true);
		nameView = (TextView)findViewById(R.id.stock_name);
		aPriceView = (TextView)findViewById(R.id.stock_a_price);
		hPriceView = (TextView)findViewById(R.id.stock_h_price);
		rateView = (TextView)findViewById(R.id.stock_yijia);
		aCodeView = (TextView)findViewById(R.id.stock_a_code);
		hCodeView = (TextView)findViewById(R.id.stock_h_code);
	}
	/**
	 * Reads only AHItem getters, so update must already have run on the item; before that, its
	 * stocks are null.
	 */
	public final void bind(AHItem item) {
		nameView.setText(item.getAName());
		aPriceView.setText(item.getAStock().getNewPriceText());
		aPriceView.setTextColor(item.getAColor());
		hPriceView.setText(item.getHStock().getNewPriceText());
		hPriceView.setTextColor(item.getHColor());
		rateView.setText(item.getRateText());
		rateView.setTextColor(item.getRateColor());
		aCodeView.setText(item.getAStock().getCode());
		hCodeView.setText(item.getHStock().getCode());
	}
}
