/*
 * Shows one row of the ranking list: stock code, name, latest price and change rate. setData fills
 * the texts and colors them by comparing the latest price with the previous close: red above,
 * green below, and gray when the two are equal or when no price has been quoted (a latest price of
 * 0).
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.model.StockInfo;

public class PaimingStockView extends BaseStockView {

	private StockInfo stockData;
	private TextView codeView;
	private TextView nameView;
	private TextView priceView;
	private TextView changeView;
	/**
	 * Kept to load the badge drawables in setData.
	 */
	private Context context;

	public PaimingStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_sort_stock_list_item, this,
				true);
		codeView = (TextView) this.findViewById(R.id.stock_code);
		nameView = (TextView) this.findViewById(R.id.stock_name);
		priceView = (TextView) this.findViewById(R.id.current_price);
		changeView = (TextView) this.findViewById(R.id.up_down_persent);

	}

	@SuppressWarnings("deprecation")
	private void setChangeBackground(Drawable redPlus) {
		changeView.setBackgroundDrawable(redPlus);

	}

	private void setPriceText(String newp) {
		priceView.setText(newp);
	}

	private void setChangeText(String chgrate) {
		String tp = chgrate;
		// Drops a single leading minus because the green badge already shows the fall, e.g.
		// "-1.25%" shows as "1.25%"; text starting with "--" is left whole so dash placeholders
		// stay intact.
		if (tp.startsWith("-") && tp.length() > 1 && tp.charAt(1) != '-')
			tp = tp.substring(1);
		changeView.setText(tp);
		changeView.setTextColor(Color.WHITE);
	}

	@Override
	public final void setData(StockInfo data) {
		stockData = data;
		// A latest price of 0 is treated as no quote and shows dashes instead of numbers.
		if (data.getNewPrice() == 0) {
			this.setPriceText("--");
			changeView.setText("      --%");
			changeView.setTextColor(Color.WHITE);
		} else {
			this.setPriceText(data.getNewPriceText());
			this.setChangeText(data.getChangeRateText());
		}
		String code = data.getCode();
		codeView.setText(code);
		String name = data.getName();
		nameView.setText(name);

		Resources res = context.getResources();
		if (data.getNewPrice() == 0)
			this.setPriceText("--");
		else
					this.setPriceText(data.getNewPriceText());
		
		// A zero price or no change from the previous close gives a gray badge and a white price;
		// below the close gives green, above gives red.
		if (0 == stockData.getNewPrice()||stockData.getNewPrice()==stockData.getPrevClosePrice()) {
			this.setChangeBackground(res.getDrawable(R.drawable.s_gray_btn));
			priceView.setTextColor(Color.WHITE);
		} else if (stockData.getNewPrice() < stockData.getPrevClosePrice()) {
			this.setChangeBackground(res.getDrawable(R.drawable.s_green_minus));
			priceView.setTextColor(0xFF17E100);
		} else {
			this.setChangeBackground(res.getDrawable(R.drawable.s_red_plus));
			priceView.setTextColor(0xFFFF1717);
		}
		
		// Sets the final change text after the coloring: a missing rate or a zero price shows the
		// dash placeholder, otherwise the rate with any single minus removed.
		if (data.getChangeRateText() == null){
			changeView.setText("      --%");
			changeView.setTextColor(Color.WHITE);
		}else if(data.getNewPrice()==0){
			changeView.setText("      --%");
			changeView.setTextColor(Color.WHITE);
		}else{
			this.setChangeText(data.getChangeRateText());
		}
	
	}

 
}
