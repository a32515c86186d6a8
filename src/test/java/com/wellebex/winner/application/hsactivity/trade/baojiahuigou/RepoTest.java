/*
 * Drives the quote-repo pages for a logged-in account. A new repo trade is placed through its risk
 * dialog, and the contract number is cut from the success toast. Later tests look that number up
 * on the unexpired contract, pledge, unfinished query, reservation, cancel and extension pages,
 * and check how each operation moves or changes the contract. Separate tests cover the date
 * pickers, the amount checks and a variety handed in through a stored dataset.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.confirm;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.dialogTexts;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.idle;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.operate;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport;
import com.wellebex.winner.quotecell.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Quote-repo jobs: a new repo trade and what the contract pages do with the contract. */
@RunWith(RobolectricTestRunner.class)
public class RepoTest {
	/**
	 * Each test logs in afresh before it opens any trade page.
	 */
	@Before
	public void login() {
		EtfTestSupport.login();
	}

	/**
	 * Opens the new repo page and selects the variety by its spinner position; the idle lets the
	 * page react to the selection.
	 */
	private static Activity newRepo(int variety) {
		Activity activity = open("1-21-11-1");
		((Spinner) activity.findViewById(R.id.bjhg_pinzhong_code_sp)).setSelection(variety);
		idle();
		return activity;
	}

	private static void submit(Activity activity, String amount) {
		((EditText) activity.findViewById(R.id.bjhg_amouunt_money_tv)).setText(amount);
		activity.findViewById(R.id.submit_button).performClick();
		idle();
	}

	/** Opens a 7-day repo of 10000 and returns its contract number. */
	private static String trade() {
		submit(newRepo(0), "10000");
		// The confirm dialog shows the variety, the shareholder account and the risk text before
		// anything is sent.
		String risk = dialogTexts();
		assertTrue(risk, risk.contains("品种代码：205001") && risk.contains("股东账号：A10000008")
				&& risk.contains("报价回购业务的约定利率可能与其他市场利率存在偏差"));
		confirm();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("委托成功！合约号："));
		// Takes everything after the full-width colon: 委托成功！合约号：N gives N.
		return toast.substring(toast.indexOf('：') + 1);
	}

	@Test
	public void newTradeIsListedAsUnexpiredContractAndPledge() {
		String no = trade();
		assertTrue(rows(open("1-21-11-6")).contains("serial_no：" + no));
		Activity pledge = open("1-21-11-7");
		assertTrue(rows(pledge).contains("serial_no：" + no));
		assertEquals(View.GONE, pledge.findViewById(R.id.operate).getVisibility());
		ListView list = (ListView) pledge.findViewById(android.R.id.list);
		// The new contract is expected as the last row, so that row is tapped to open its detail.
		int last = list.getAdapter().getCount() - 1;
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		assertTrue(dialogTexts(), dialogTexts().contains("质押库登记明细") && dialogTexts().contains("serial_no：" + no));
	}

	@Test
	public void unfinishedRepoQueryListsTheContract() {
		String no = trade();
		String rows = EtfTestSupport.table(open("1-21-11-2"));
		assertTrue(rows, rows.contains(no + "/205001"));
	}

	@Test
	public void reservationAndItsCancel() {
		String no = trade();
		Activity reserve = open("1-21-11-3");
		operate(reserve, "serial_no：" + no);
		assertTrue(dialogTexts().contains("请选择预约时间"));
		confirm();
		assertEquals("预约提交成功！", ShadowToast.getTextOfLatestToast());
		// A reserved contract leaves the reservation list and turns up in the cancel list, which
		// it leaves again once cancelled.
		assertFalse(rows(reserve).contains("serial_no：" + no));
		Activity cancel = open("1-21-11-4");
		assertTrue(rows(cancel).contains("serial_no：" + no));
		operate(cancel, "serial_no：" + no);
		confirm();
		assertEquals("撤销提交成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(rows(cancel).contains("serial_no：" + no));
	}

	@Test
	public void extensionAdjustmentChangesTheContinuation() {
		String no = trade();
		Activity zhanqi = open("1-21-11-5");
		assertTrue(rows(zhanqi).contains("postpone_flag：0"));
		operate(zhanqi, "serial_no：" + no);
		confirm();
		assertEquals("展期调整成功！", ShadowToast.getTextOfLatestToast());
		String rows = rows(zhanqi);
		// The newline after the number stops a longer serial that starts with it from matching,
		// and the flag is searched for from that row onward.
		assertTrue(rows, rows.contains("serial_no：" + no + "\n") && rows.substring(rows.indexOf("serial_no：" + no)).contains("postpone_flag：1"));
	}

	@Test
	public void datePickersWriteTheChosenDate() {
		Activity activity = newRepo(1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.is_endDate_tablerow).getVisibility());
		EditText endDate = (EditText) activity.findViewById(R.id.end_date_et);
		// The field is disabled while its picker is open and is enabled again once a date is set.
		endDate.performClick();
		assertFalse(endDate.isEnabled());
		DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
		// Months count from 0, so (2030, 0, 15) is written as 20300115, and (2031, 2, 5) further
		// down as 20310305.
		picker.updateDate(2030, 0, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("20300115", endDate.getText().toString());
		assertTrue(endDate.isEnabled());

		String no = trade();
		Activity reserve = open("1-21-11-3");
		operate(reserve, "serial_no：" + no);
		TiQianGouHuiYuYueChaXunActivity page = (TiQianGouHuiYuYueChaXunActivity) reserve;
		page.dateInput.performClick();
		DatePickerDialog datePicker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
		datePicker.updateDate(2031, 2, 5);
		datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("20310305", page.dateInput.getText().toString());
	}

	@Test
	public void amountChecks() {
		Activity activity = newRepo(0);
		// The same page is submitted four times, and each bad amount is stopped by its own check:
		// empty, not a whole number of trade units, not a number, too large.
		submit(activity, "");
		assertEquals("回购金额不能为空", ShadowToast.getTextOfLatestToast());
		submit(activity, "2500");
		assertEquals("回购金额应该是交易单位的整数倍！", ShadowToast.getTextOfLatestToast());
		submit(activity, "12a");
		assertEquals("回购金额错误", ShadowToast.getTextOfLatestToast());
		submit(activity, "9999999999");
		assertEquals("回购金额格式不正确或者数值太大！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void varietiesHandedByAListPageSelectTheChosenRow() {
		RequestPacket varieties = new RequestPacket(103, 7735);
		for (String code : new String[] {"205001", "205014", "205091"}) {
			varieties.addRow();
			varieties.setParam("stock_code", code);
			varieties.setParam("buy_unit", "1000");
		}
		int slot = LoginHelper.putDataset(varieties);
		// The row index is set after storing and made to differ from the slot number, so a page
		// that used the slot as the row would pick another code: slot 2 selects row 1, any other
		// slot row 2.
		varieties.setIndex(slot == 2 ? 1 : 2);
		String chosen = varieties.getString("stock_code");
		// The page gets only the slot and must select the stored dataset's current row in its
		// spinner.
		Activity activity = open("1-21-11-1", new Intent().putExtra("dataset_index", slot));
		assertEquals(chosen, ((Spinner) activity.findViewById(R.id.bjhg_pinzhong_code_sp)).getSelectedItem().toString());
	}
}
