package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.AccountInfo;

/**
 * Base of the trade pages. A page builds its content in onCreateActivity; its title is
 * getPageTitle(), by default pageTitle or the configured page title.
 */
public abstract class TradeAbstractActivity extends AbstractActivity {
	/** The title shown in the title bar when set before the title is built. */
	protected String pageTitle;

	@Override
	public void initContent(Bundle savedInstanceState) {
		onCreateActivity(savedInstanceState);
	}

	/** Builds the page's content. */
	public void onCreateActivity(Bundle savedInstanceState) {
	}

	/** Sets the title, also in the title bar once it is built. */
	protected void setPageTitle(String title) {
		pageTitle = title;
		if (titleText != null) titleText.setText(title);
	}

	public CharSequence getPageTitle() {
		return pageTitle != null ? pageTitle : super.getTitleText();
	}

	@Override
	public CharSequence getTitleText() {
		return getPageTitle();
	}

	/** The key of this page's function in the function config: its page id. */
	public String getFunctionKey() {
		return getActivityId();
	}

	/** The menu category of the current account: "margin" for margin accounts, else "general". */
	public String getAccountCategory() {
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		return account != null && account.isMargin() ? "margin" : "general";
	}

	/** Shows the progress dialog before a request. */
	protected void prepareRequest() {
		showProgressDialog();
	}
}
