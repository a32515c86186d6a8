/*
 * Quick futures order screen. The buy-1 and sell-1 rows and the four price buttons (buyprice and
 * sellprice, each for buy and sell) all send their clicks to one QuickEntrustClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 快速委托界面
 * 
 */
public class FuturesKuaiSuWeiTuoActivity extends TradeAbstractActivity {

	private Button buyPriceBuyButton;
	private Button sellPriceBuyButton;
	private Button buyPriceSellButton;
	private Button sellPriceSellButton;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_kuaisuweituo_activity);
		// Both price rows are clickable as well as the buttons.
		findViewById(R.id.ftt_buy1_tr).setOnClickListener(
				clickListener);
		findViewById(R.id.ftt_sell1_tr).setOnClickListener(
				clickListener);
		buyPriceBuyButton = (Button) this.findViewById(R.id.buyprice_buy_btn);
		sellPriceBuyButton = (Button) this.findViewById(R.id.sellprice_buy_btn);
		buyPriceSellButton = (Button) this.findViewById(R.id.buyprice_sell_btn);
		sellPriceSellButton = (Button) this
				.findViewById(R.id.sellprice_sell_btn);
		buyPriceBuyButton.setOnClickListener(clickListener);
		sellPriceBuyButton.setOnClickListener(clickListener);
		buyPriceSellButton.setOnClickListener(clickListener);
		sellPriceSellButton.setOnClickListener(clickListener);
	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(R.string.ftt_kuaisuweituo);
	}

	/**
	 * Instance field initializers run at construction, before onCreateActivity, so clickListener
	 * is already set when it is attached above even though it is declared below.
	 */
	private View.OnClickListener clickListener = new QuickEntrustClickListener(this);

}
