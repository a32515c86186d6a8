package com.wellebex.winner.application.hsactivity.quote.hk;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.model.MenuItem2;

/**
 * The tabs of the HK main board: a market tab lists its market from the first page; the tab of
 * code 0 shows the AH table in place of the list.
 */
final class HKMainBordPresenter implements BlockActivityPresenter {
	private final HKMainBordActivity activity;

	HKMainBordPresenter(HKMainBordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		for (MenuItem2 market : activity.markets) {
			if (!market.name.equals(label)) continue;
			int code = (Integer) market.data;
			activity.setTitleText(label);
			if (code == 0) {
				activity.findViewById(R.id.quote_hscroll).setVisibility(View.GONE);
				activity.aView.setVisibility(View.VISIBLE);
				activity.aView.refresh();
			} else {
				activity.showMarketList();
				activity.switchMarket(code, label);
			}
			return true;
		}
		return false;
	}
}
