package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 股票交易: a prompt, shown on opening and by its button, whose buttons open the limit buy
 * (1-21-4-1), the market buy (1-21-4-3) and the cancel of open orders (1-21-4-27-1).
 */
public class StockTradeActivity extends TradeAbstractActivity {
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_trade_activity);
		findViewById(R.id.stock_trade_prompt).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPrompt();
			}
		});
		showPrompt();
	}

	private void showPrompt() {
		new AlertDialog.Builder(this).setTitle("股票交易").setMessage("请选择委托方式")
				.setPositiveButton("买入", new BuyNavigationListener(this))
				.setNeutralButton("市价买入", new CorpBuyNavigationListener(this))
				.setNegativeButton("撤单", new TradeCancelListener(this)).show();
	}
}
