/*
 * Checks the fund menu and how it routes the risk evaluation item. item() clicks the menu row
 * whose text matches and returns the intent that click started. Tests compare that intent's class
 * or extras rather than starting the page. The risk-evaluation test switches config values between
 * clicks on one open menu, so the routing is read again on each click.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the fund menu (1-21-5), reached from the trade home (1-21-4), and its routing of the risk
 * evaluation (1-21-5-16) by config.
 */
@RunWith(RobolectricTestRunner.class)
public class FundMenuTest {
	@Before
	public void setUp() throws Exception {
		login();
	}

	/** Clicks the menu item of the text; returns the page it opens. */
	private static Intent item(Activity page, String text) {
		// The menu is a list whose rows are plain TextViews.
		ListView list = (ListView) page.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built fresh with a null convertView, and its text must match
			// exactly.
			if (text.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
				// Clicks with no view and with both position and id set to the row index.
				list.performItemClick(null, i, i);
				idle();
				// getNextStartedActivity removes the intent it returns, so each call sees the
				// intent from its own click.
				return shadowOf(page).getNextStartedActivity();
			}
		}
		throw new AssertionError(text + " not in the menu");
	}

	@Test
	public void tradeHomeOpensTheFundMenuAndItsPages() throws Exception {
		Intent fund = item(open("1-21-4"), "基金交易");
		// The trade home starts the fund menu with the page id as the activity_id extra.
		assertEquals("1-21-5", fund.getStringExtra("activity_id"));
		Activity menu = open("1-21-5");
		Intent purchase = item(menu, "基金申购");
		assertEquals(FundShengouActivity.class.getName(), purchase.getComponent().getClassName());
		assertEquals("基金申购", purchase.getStringExtra("title"));
	}

	@Test
	public void riskEvaluationOpensTheQuestionnaireOrTheConfiguredPage() throws Exception {
		Activity menu = open("1-21-5");
		// With the default config the item opens the questionnaire activity.
		assertEquals(FundRiskQuestionActivity.class.getName(), item(menu, "风险测评").getComponent().getClassName());
		// With type "0" and a link set, the item opens web page 1-26 and passes the link as the
		// url extra.
		WinnerApplication.getInstance().getConfig().setValue("fund_riskevaluation_type", "0");
		WinnerApplication.getInstance().getConfig().setValue("fund_riskevaluation_url", "https://evaluation.invalid/risk");
		Intent web = item(menu, "风险测评");
		assertEquals("1-26", web.getStringExtra("activity_id"));
		assertEquals("https://evaluation.invalid/risk", web.getStringExtra("url"));
		// A link of a single space is treated as missing: a toast is shown instead.
		WinnerApplication.getInstance().getConfig().setValue("fund_riskevaluation_url", " ");
		item(menu, "风险测评");
		assertEquals("链接地址不存在！", toast());
	}
}
