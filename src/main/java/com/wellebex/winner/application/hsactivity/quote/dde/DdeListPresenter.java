package com.wellebex.winner.application.hsactivity.quote.dde;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;
import com.wellebex.winner.model.MenuItem2;

/**
 * The DDE tabs: "更多" opens the other markets' menu, "自选股" ranks the own stocks, any other tab
 * its market.
 */
final class DdeListPresenter implements BlockActivityPresenter {
	final QuoteDDEListActivity activity;

	DdeListPresenter(QuoteDDEListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabClick(View view) {
		String label = ((TextView) view).getText().toString();
		if (label.equals(activity.moreLabel)) {
			activity.showSubMenu();
			return false;
		}
		if (label.equals("自选股")) {
			activity.handleMenuItemClick(view, new MenuItem2(R.string.mt_dde_zixuan, label, null));
		} else {
			activity.switchMarket(Integer.decode(activity.marketNames.get(label)), label);
		}
		return true;
	}
}
