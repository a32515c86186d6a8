/*
 * Row view for a position list. The constructor inflates the row layout into this view and binds
 * six text views: name, code, amount, cost price, current price and position ratio.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

public class DangQianChiCangView extends BaseListItemView{

	private TextView stockNameView,stockCodeView,currentAmountView,costPriceView,currentPriceView,positionRatioView;
	
	/**
	 * These fields are static, so every row instance shares one value; each slot starts at -1.
	 */
	private static int slotProfileAndLossFloat = -1,slotProfileAndLossRateFloat = -1,slotCanNotSale = -1,slotstockAccount = -1,slot = -1,slotMarketValue = -1,slotPositionRatio = -1;
	private static boolean visibleFlag = true;
	public DangQianChiCangView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated row.
        mInflater.inflate(R.layout.trade_stock_danqqianchicang_list_item,this,true);
		stockNameView = (TextView)findViewById(R.id.stock_name);
        stockCodeView = (TextView)findViewById(R.id.stock_code);
        currentAmountView = (TextView)findViewById(R.id.current_amount);
		costPriceView = (TextView)findViewById(R.id.cost_price);
		currentPriceView = (TextView)findViewById(R.id.current_price);
		positionRatioView = (TextView)findViewById(R.id.position_ratio);
		
		
	}
	
}
