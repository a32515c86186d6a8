/*
 * Shows one query result as a read-only list. The "dataset_index" extra, which defaults to 0,
 * picks a dataset held by LoginHelper. MarketRepository builds the adapter from it. The title
 * comes from the "tid" extra, or a default string resource when that extra is absent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.common.packet.base.trade.GeneralQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.MarketRepository;

public class TradeDetailActivity extends TradeAbstractListActivity {

	private int titleResId;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		Intent intent = this.getIntent();

		int index = intent.getIntExtra("dataset_index", 0);
		// The cast requires the dataset stored at that index to be a GeneralQueryPacket.
		GeneralQueryPacket packet = (GeneralQueryPacket) LoginHelper.getDataset(index);
		setAdapter(MarketRepository.createAdapter(getApplicationContext(), packet));
		titleResId = intent.getIntExtra("tid",
				R.string.stock_detail_activity_title);

	}

	/**
	 * Rows do nothing when tapped.
	 */
	@Override
	protected final void onItemClick(ListView parent, View view, int position,
			long id) {
	}

	@Override
	public final CharSequence getPageTitle() {
		// Resolves titleResId, which onCreateActivity sets, each time the title is requested.
		return this.getResources().getString(titleResId);
	}

}
