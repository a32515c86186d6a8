/*
 * Shows the futures menu as a vertical list of item views that all share one click listener.
 * tradeType, read from the "TradeType" Intent extra, decides the content: 2 shows four
 * bank-futures transfer items and any other value shows ten trade items. onCreateActivity requests
 * account info and adds the ten trade items. onResume re-reads tradeType, empties the list and
 * rebuilds it, so the list on screen always matches the current Intent. The title follows the same
 * switch, and the dialog button listeners are built on demand for DialogListenerProvider.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.listener.DialogListenerProvider;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.tools.ItemViewFactory;

/**
 * 期货交易菜单，TradeType 为 2 时显示银期转账菜单
 */
public class FuturesTradeActivity extends TradeAbstractActivity implements DialogListenerProvider {
	/**
	 * Static, so it is shared by all instances. Each onActivityCreate and onResume resets it from the
	 * "TradeType" extra, defaulting to 1.
	 */
	public static int tradeType = 1;

	/**
	 * Holds the menu rows; it is emptied and refilled on every resume.
	 */
	private LinearLayout containerLayout = null;
	/**
	 * A single listener instance is attached to every menu item.
	 */
	private View.OnClickListener itemClickListener = new FuturesMenuClickListener(this);

	/**
	 * Receives the answer to the account info request sent on create.
	 */
	private Handler refreshHandler = new FuturesTradeHandler(this);

	@Override
	public final void onCreateActivity(Bundle icicle) {
		setContentView(R.layout.trade_futures_main_activity);
		// The account request is sent before any items are added.
		TradeRequestSender.requestAccountInfo(refreshHandler, 2);

		Intent i = getIntent();
		tradeType = i.getIntExtra("TradeType", 1);

		containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_sjmr,
				R.string.ftt_putongweituo, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_che,
				R.string.ftt_chacheweituo, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(
				R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
				this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(
				R.drawable.li_trade_futures_today_deal,
				R.string.ftt_dangrichengjiao, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_search,
				R.string.ftt_chaxunzijin, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_search,
				R.string.ftt_chaxunchicang, this, itemClickListener));

		containerLayout.addView(ItemViewFactory.createItemView(
				R.drawable.li_bjhg_history_entrust, R.string.ftt_lishiweituo,
				this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(
				R.drawable.li_trade_futures_his_deal,
				R.string.ftt_lishichengjiao, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_sjmr,
				R.string.ftt_kuaisuweituo, this, itemClickListener));
		containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_search,
				R.string.ftt_zhangdan, this, itemClickListener));
	}

	@Override
	public final CharSequence getTitleText() {
		String title = null;
		// Only 2 gives the transfer title; every other value, including the default 1, gives 期货交易.
		switch (tradeType) {
		case 2:
			title = "银期转账";
			break;
		default:
			title = "期货交易";
		}
		return title;
	}

	@Override
	protected void onResume() {
		// Read again before super.onResume, because the static may have been changed by another
		// instance since this screen was created.
		tradeType = getIntent().getIntExtra("TradeType", 1);
		super.onResume();

		// Clearing first stops the items added in onCreateActivity, or by an earlier resume, from
		// appearing twice.
		this.containerLayout.removeAllViews();
		// tradeType 2 shows the four transfer items. Any other value shows the ten trade items,
		// in the same order as in onActivityCreate.
		if (tradeType == 2) {
			this.containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_bank2stock, R.string.fft_banktofutures,
					this, itemClickListener));
			this.containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_stock2bank, R.string.fft_futurestobank,
					this, itemClickListener));
			this.containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_adngrizhuanzhang, R.string.fft_turnflow,
					this, itemClickListener));
			this.containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_yue, R.string.fft_bankbalance, this,
					itemClickListener));
		} else {
			containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_sjmr, R.string.ftt_putongweituo, this,
					itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(R.drawable.li_trade_che,
					R.string.ftt_chacheweituo, this, itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
					this, itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_futures_today_deal,
					R.string.ftt_dangrichengjiao, this, itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_search, R.string.ftt_chaxunzijin, this,
					itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_search, R.string.ftt_chaxunchicang,
					this, itemClickListener));

			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_bjhg_history_entrust,
					R.string.ftt_lishiweituo, this, itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_futures_his_deal,
					R.string.ftt_lishichengjiao, this, itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_sjmr, R.string.ftt_kuaisuweituo, this,
					itemClickListener));
			containerLayout.addView(ItemViewFactory.createItemView(
					R.drawable.li_trade_search, R.string.ftt_zhangdan, this,
					itemClickListener));
		}

	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		// Each call returns a new listener bound to this activity.
		return new FuturesTradePositiveListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		// Each call returns a new listener bound to this activity.
		return new FuturesTradeNegativeListener(this);
	}
}
