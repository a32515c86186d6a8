package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.MarketRepository;

/**
 * 基金明细页面
 */
public class FundItemActivity extends TradeAbstractListActivity {

	/** 标题的资源id */
	private int tid;

	DataPacket detailData = null;

	/** Whether the order can be cancelled (extra "withdrawable"): the page then offers its cancel. */
	boolean withdrawable;

	Handler handler = new FundItemMessageHandler(this);

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {

		setContentView(R.layout.winner_detail_activity);

		Intent intent = getIntent();
		
		withdrawable = intent.getBooleanExtra("withdrawable", false);
		// The detail row is the last data kept in LoginHelper, which the list screen must fill before
		// opening this page.
		detailData = (DataPacket) LoginHelper.getDataset(-1);
		// Falls back to app_name when no title id is passed.
		tid = intent.getIntExtra("tid", R.string.app_name);
		if (withdrawable) {
			Button cancel = new Button(this);
			cancel.setText("撤单");
			cancel.setOnClickListener(new FundItemWithdrawClickListener(this));
			getStockListView().addFooterView(cancel);
		}
		setAdapter(MarketRepository.createAdapter(getApplicationContext(),
				detailData));
	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(tid);
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new FundItemOrderCancelListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {

		// Both dialog buttons get the same listener.
		return getPositiveListener();
	}

}
