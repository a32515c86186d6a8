/*
 * Shows one futures record set held by LoginHelper. onCreateActivity reads the dataset_index and
 * tid extras and fetches the dataset at that index as a TradeQueryPacket. It builds the list
 * adapter by passing a ResponseData made from the packet's bytes to
 * MarketRepository.createMoneyInfo. Both dialog buttons get a DetailDialogListener, and
 * DetailHandler holds this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.MarketRepository;

/**
 * 期货详情
 */
public class FuturesDetailActivity extends TradeAbstractListActivity {

	private int dataSetIndex;
	private int titleResId;
	TradeQueryPacket detailData;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		Intent intent = getIntent();
		// A missing extra falls back to index 0.
		dataSetIndex = intent.getIntExtra("dataset_index", 0); // 索引
		// Without a tid extra the title falls back to app_name.
		titleResId = intent.getIntExtra("tid", R.string.app_name);

		// The cast needs the stored dataset to be a TradeQueryPacket.
		detailData = (TradeQueryPacket) LoginHelper
				.getDataset(dataSetIndex); // 全局数据备份
		// The packet is turned into bytes and parsed again as ResponseData for createMoneyInfo.
		setAdapter(MarketRepository.createMoneyInfo(
				getApplicationContext(), new ResponseData(detailData.toBytes())));
	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(titleResId);
	}

	Handler handler = new DetailHandler(this);

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new DetailDialogListener(this);
	}

	@Override
	public final DialogInterface.OnClickListener getNegativeListener() {
		// The negative button gets the same handling as the positive one, through a fresh
		// DetailDialogListener.
		return this.getPositiveListener();
	}
}
