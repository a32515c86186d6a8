/*
 * Shows the trade functions for the current account category as a grid. GuideItemClickListener
 * handles taps on the cells, and LogoutClickListener handles the logout button. refreshAfterLogout
 * logs out the current session. It then either opens "1-21-1" and closes this page when no account
 * remains, or rebuilds the grid for the remaining account. The grid is also rebuilt whenever the
 * activity receives a new intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.contract.TradePage;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.widget.HsNinecaseView;
import com.wellebex.winner.application.widget.NinecaseAdapter;
import com.wellebex.winner.model.GuideFunction;
import com.wellebex.winner.model.MenuItem2;
import com.wellebex.winner.quotecell.MenuConfig;

import java.util.ArrayList;
import java.util.List;

public class TradeFuctionGuideActivity extends TradeAbstractActivity implements TradePage {

	private View.OnClickListener guideClickListener = new GuideItemClickListener(this);

	/**
	 * Each call creates a new adapter and data list, so calling it again replaces the grid's
	 * content rather than adding to it.
	 */
	private void populateGuide() {

		HsNinecaseView grid = (HsNinecaseView) this.findViewById(R.id.hsninecseview);
		NinecaseAdapter adapter = new NinecaseAdapter(this);
		List<GuideFunction> dataSet = new ArrayList<GuideFunction>();

		MenuConfig.getInstance();
		List<MenuItem2> gridItems = MenuConfig.getFunctionItems(
				getAccountCategory());
		int guideCount = gridItems.size();
		for (int i = 0; i < guideCount; i++) {
			MenuItem2 p = gridItems.get(i);
			String id = p.getId();
			// The ids "1-21-4", "1-21-9" and "1-21-24" are left out. All other items keep their
			// menu order.
			if (id.equals("1-21-4") || id.equals("1-21-9") || id.equals("1-21-24")) {
				continue;
			}
			GuideFunction f = GuideFunction.create(id,p.name);
			f.icon = p.iconResId;
			dataSet.add(f);
		}
		adapter.setItems(dataSet, guideClickListener);
		grid.setAdapter(adapter);
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_guide_activity);

		populateGuide();
		// The button is set visible here, and its clicks go to a LogoutClickListener built with
		// this activity.
		this.findViewById(R.id.loginout_btn).setVisibility(View.VISIBLE);
		this.findViewById(R.id.loginout_btn).setOnClickListener(new LogoutClickListener(this));

	}

	/**
	 * The title bar hides search and home and shows the navigation button.
	 */
	@Override
	protected final void initTitle() {
		super.initTitle();
		searchButton.setVisibility(View.GONE);
		navigationButton.setVisibility(View.VISIBLE);
		home.setVisibility(View.GONE);
	}

	@Override
	public final CharSequence getPageTitle() {
		return "更多交易";
	}

	/**
	 * After a logout: the grid of the account that remains, or the trade login when none does.
	 */
	final void refreshAfterLogout() {
		// The logout runs first, so the getCurrentAccount check below sees the session that
		// remains.
		WinnerApplication.getInstance().getTradeManager().logoutCurrentSession();
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() == null) {
			// With no account left, the page opens "1-21-1" and then finishes itself.
			ActivityNavigator.openPage(this, "1-21-1");
			finish();
		} else {
			populateGuide();
		}
	}

	/**
	 * A reused instance rebuilds the grid, so it matches the account that is current when the
	 * intent arrives.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		populateGuide();
	}

}
