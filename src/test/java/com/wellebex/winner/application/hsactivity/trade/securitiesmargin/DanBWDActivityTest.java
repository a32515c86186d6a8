/*
 * Moves collateral between the linked account and the margin account through the transfer page.
 * setUp opens the submit page from the margin home, which starts a login for account 10000004;
 * after it the current account stays 30000001 with 10000004 attached as its guarantee account, and
 * the next started intent, flagged dbw, becomes the transfer page. pick selects a position and the
 * first option of the dialog that follows, and ok types the amount and presses OK. ordinaryHolding
 * reads a position's amount through a direct holdings query, so each test can compare the position
 * before and after a move.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.api.comm.packet.biz.margin.credit.MarginHoldingQueryPacket;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.model.AccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6: after the guarantee account's login, collateral moves from the linked ordinary account into the margin account and back (mode 0). */
@RunWith(RobolectricTestRunner.class)
public class DanBWDActivityTest {
	private DanBWDActivity page;
	private MarginTradeActivity home;

	@Before
	public void open() throws Exception {
		// The home is kept so the return test can open another page from it without logging in
		// again.
		home = MarginTrade.start(MarginTrade.login());
		home.openPage("1-21-9-4-1", "担保品提交");
		Activity login = MarginTrade.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Opening the submit page first starts the login for the linked account, under this
		// activity id.
		assertEquals("1-21-9-4-6", login.getIntent().getStringExtra("activity_id"));
		ThirdTestSupport.type(login, R.id.fzzq_login_account, "10000004");
		ThirdTestSupport.type(login, R.id.fzzq_login_pass, "333333");
		ThirdTestSupport.click(login, R.id.search_button);
		AccountInfo margin = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		assertEquals("30000001", margin.getFundAccount());
		assertEquals("10000004", margin.getGuaranteeAccount().getFundAccount());
		Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(transfer.getBooleanExtra("dbw", false));
		page = MarginTrade.start(transfer);
	}

	private static long ordinaryHolding(String code) {
		RequestPacket rows = new RequestPacket(MarginTrade.send(new MarginHoldingQueryPacket()).getData());
		// Walks the answer's rows with setIndex, since getString reads the current row; a code
		// with no row gives 0.
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			if (code.equals(rows.getString("stock_code"))) return Long.parseLong(rows.getString("current_amount"));
		}
		return 0;
	}

	private void pick(String code) {
		ListView positions = page.positionListView;
		for (int i = 0; i < positions.getAdapter().getCount(); i++) {
			// Every row whose text starts with the code is clicked, not only the first match.
			if (positions.getAdapter().getItem(i).toString().startsWith(code)) {
				positions.performItemClick(null, i, i);
			}
		}
		MarginTrade.idle();
		AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The first item of the dialog that opens after the click is chosen, which fills the name
		// and account fields.
		shadowOf(choice).clickOnItem(0);
		MarginTrade.idle();
	}

	private void ok(String amount) {
		((EditText) page.findViewById(R.id.shuLiang)).setText(amount);
		page.findViewById(R.id.ok_button).performClick();
		MarginTrade.idle();
	}

	@Test
	public void submittedCollateralMovesIntoTheMarginAccount() throws Exception {
		assertEquals("担保品提交", page.getPageTitle());
		long before = ordinaryHolding("600001");
		pick("600001");
		assertEquals("示例银行", ((TextView) page.findViewById(R.id.name_tv)).getText().toString());
		assertEquals("上海A-A30000001", ((EditText) page.findViewById(R.id.pt_sa_editText)).getText().toString());
		ok("100");
		String shown = "";
		// Scans every shown dialog and stops at the first message starting with "委托成功"; if none
		// matches, the last message read is kept, so the assertion failure shows it.
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			TextView message = (TextView) dialog.findViewById(android.R.id.message);
			if (message != null) shown = message.getText().toString();
			if (shown.startsWith("委托成功")) break;
		}
		assertTrue(shown, shown.startsWith("委托成功，委托编号："));
		// Submitting 100 must lower the queried holding by exactly 100.
		assertEquals(before - 100, ordinaryHolding("600001"));
	}

	@Test
	public void inputChecksAndTheServersRefusal() throws Exception {
		// OK with no picked code must be refused before anything is sent.
		ok("100");
		assertEquals("请输入代码", ShadowToast.getTextOfLatestToast());
		pick("600001");
		// "1x" is not a number, so the amount check refuses it.
		ok("1x");
		assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
		ok("99999999");
		assertEquals("可划转数量不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void returnedCollateralMovesBackToTheOrdinaryAccount() throws Exception {
		home.openPage("1-21-9-4-2", "担保品返还");
		// The next started activity is taken straight as the transfer page, with no login step
		// like the one in setUp.
		page = MarginTrade.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		long before = ordinaryHolding("600001");
		pick("600001");
		ok("100");
		// The return must raise the queried holding by exactly 100, the opposite of the submit
		// test.
		assertEquals(before + 100, ordinaryHolding("600001"));
	}
}
