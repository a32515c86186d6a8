/*
 * Tests of the futures trade menu, reached by logging in with next_activity_id 2-6, which makes
 * the login start the menu; StartAppTest.follow then builds it. The tests check the ten item
 * labels in order, the title, and the trade codes that the menu's creation stores on the session.
 * Item clicks are checked by the activity_id of the next started intent, without building those
 * pages. The last test builds a second menu with TradeType 2 while the first is paused, then
 * resumes the first and checks that it still shows its futures items.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.futures.FuturesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** Job 1: the futures menu (2-6) with the quick order and the statement; its bank-futures transfer form (1-21-7) is BankSecuritiesActivityTest's. */
@RunWith(RobolectricTestRunner.class)
public class FuturesMenuTest {
	@Test
	public void tradeMenuAfterTheLoginShowsTenItemsAndOpensTheirPages() throws Exception {
		// The login finishes by starting 2-6 because of next_activity_id; follow builds the menu
		// from that started intent.
		FuturesTradeActivity menu = (FuturesTradeActivity) StartAppTest.follow(login(new Intent().putExtra("next_activity_id", "2-6")));
		assertEquals("2-6", menu.getIntent().getStringExtra("activity_id"));
		// The index order here is what the click tests rely on: 1 is 撤单, 4 is 查询资金, 8 is 快速委托 and
		// 9 is 对账单.
		assertEquals("普通委托 撤单 当日委托 当日成交 查询资金 查询持仓 历史委托 历史成交 快速委托 对账单 ", texts(menu.findViewById(R.id.linear_layout_container_1)));
		assertEquals("期货交易", menu.getTitleText());
		// The trade codes queried on creation are in the session.
		assertEquals("[50000001]", String.valueOf(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getStockAccountMap().get("F4")));
		((LinearLayout) menu.findViewById(R.id.linear_layout_container_1)).getChildAt(1).performClick();
		// getNextStartedActivity only inspects the intent; the cancel page itself is never created
		// here.
		assertEquals("2-8-4", shadowOf(menu).getNextStartedActivity().getStringExtra("activity_id"));
	}

	@Test
	public void quickOrderAndStatementAreMenuRowsAndTheQuickOrderLeadsToTheOrderPage() throws Exception {
		FuturesTradeActivity menu = (FuturesTradeActivity) StartAppTest.follow(login(new Intent().putExtra("next_activity_id", "2-6")));
		LinearLayout items = (LinearLayout) menu.findViewById(R.id.linear_layout_container_1);
		// Index 9 is the statement and index 8 is the quick order.
		items.getChildAt(9).performClick();
		assertEquals("2-8-3", shadowOf(menu).getNextStartedActivity().getStringExtra("activity_id"));
		items.getChildAt(8).performClick();
		FuturesKuaiSuWeiTuoActivity quick = (FuturesKuaiSuWeiTuoActivity) StartAppTest.follow(menu);
		// Tapping the quick order's sell-one price row starts the order page 2-8-1.
		quick.findViewById(R.id.ftt_sell1_tr).performClick();
		assertEquals("2-8-1", shadowOf(quick).getNextStartedActivity().getStringExtra("activity_id"));
	}

	@Test
	public void tradeMenuKeepsItsItemsWhenResumedAfterTheTransferMenu() throws Exception {
		// The login's started intent is reused, so both menus get the same extras a real login
		// would give them.
		Intent next = shadowOf(login(new Intent().putExtra("next_activity_id", "2-6"))).getNextStartedActivity();
		ActivityController<FuturesTradeActivity> trade = Robolectric.buildActivity(FuturesTradeActivity.class, next).setup();
		trade.pause();
		// Same intent plus TradeType 2. The check after resume is that this second menu's set-up
		// leaves the first menu's items and title as they were.
		Robolectric.buildActivity(FuturesTradeActivity.class, new Intent(next).putExtra("TradeType", 2)).setup();
		trade.resume();
		assertEquals("普通委托 撤单 当日委托 当日成交 查询资金 查询持仓 历史委托 历史成交 快速委托 对账单 ", texts(trade.get().findViewById(R.id.linear_layout_container_1)));
		assertEquals("期货交易", trade.get().getTitleText());
	}
}
