/*
 * Covers the fund e-contract pages for signing, unsigning, listing, reserve cash, the TA account
 * and the agreement. Before each test the default account logs in and two config values are set,
 * each a contract name and a link joined by "|", which the sign dialogs read. sign() drives the
 * sign page's dialog through its check boxes to the positive button. Most tests then reopen the
 * list or history pages to confirm that the server recorded the change.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 19 to 25, the fund e-contracts: sign (1-21-15-1), unsign (1-21-15-6), the signed list
 * (1-21-15-3) and history (1-21-15-4), reserve cash (1-21-15-5), the TA account (1-21-15-2) and
 * the agreement (1-21-15-7).
 */
@RunWith(RobolectricTestRunner.class)
public class FundContractTest {
	@Before
	public void setUp() throws Exception {
		login();
		// Set before any page opens, so the sign dialog is built with these contract entries.
		WinnerApplication.getInstance().getConfig().setValue("trade_electronic_contract", "基金合同|https://contracts.invalid/xxxx.pdf");
		WinnerApplication.getInstance().getConfig().setValue("trade_cash_financial_contract", "现金理财协议|https://contracts.invalid/cash-xxxx.pdf");
	}

	/** Signs the fund on the sign page: "签署", tick every box, "同意". */
	private static FundEtcContractSignActivity sign(String fundCode) throws Exception {
		FundEtcContractSignActivity page = open("1-21-15-1");
		// The row's button opens the sign dialog; idle() lets the dialog be shown before its
		// button is read.
		rowButton(page, "fund_code：" + fundCode).performClick();
		idle();
		// The positive button stays disabled until every check box is ticked.
		assertFalse(page.dialog.getPositiveButton().isEnabled());
		for (CheckBox box : page.checkBoxes) {
			box.setChecked(true);
		}
		assertTrue(page.dialog.getPositiveButton().isEnabled());
		page.dialog.getPositiveButton().performClick();
		idle();
		return page;
	}

	@Test
	public void signedFundLeavesTheSignListAndShowsSigned() throws Exception {
		FundEtcContractSignActivity page = open("1-21-15-1");
		assertTrue(anyRow(page, "fund_code：000102", "基金类型：普通基金"));
		// The cash fund row shows the type m as well as its type label.
		assertTrue(anyRow(page, "fund_code：000201", "ofund_type：m", "基金类型：现金理财"));
		page = sign("000102");
		assertTrue(toasted("签署成功！"));
		// The page returned by sign() has refreshed its list, so the signed fund is gone from it.
		assertFalse(anyRow(page, "fund_code：000102"));
		// The signed list shows the fund with status 0, and the history page records the signing.
		assertTrue(anyRow(open("1-21-15-3"), "fund_code：000102", "ofcash_status：0"));
		assertTrue(anyRow(open("1-21-15-4"), "fund_code：000102", "business_name：签约"));
	}

	@Test
	public void cashFundIsSignedAndUnsigned() throws Exception {
		// The cash fund must be signed first, so that it appears on the unsign page.
		sign("000201");
		Activity page = open("1-21-15-6");
		assertTrue(anyRow(page, "fund_code：000201"));
		rowButton(page, "fund_code：000201").performClick();
		idle();
		assertEquals("确认进行合同解约？", latestDialogMessage());
		confirm();
		assertTrue(toasted("解约成功！"));
		// The unsign page drops the fund from its own list after the confirm.
		assertFalse(anyRow(page, "fund_code：000201"));
		assertTrue(anyRow(open("1-21-15-4"), "fund_code：000201", "business_name：解约"));
	}

	@Test
	public void reserveCashIsSetAndChecked() throws Exception {
		AbstractActivity page = open("1-21-15-5");
		assertEquals("预留资金", page.getTitleText());
		// Submitting empty, then a non-numeric amount, then a valid one checks each validation
		// toast in turn.
		click(page, R.id.ok_btn);
		assertEquals("请输入预留资金", toast());
		type(page, R.id.modify_edit, "5a");
		click(page, R.id.ok_btn);
		assertEquals("资金错误", toast());
		type(page, R.id.modify_edit, "500");
		click(page, R.id.ok_btn);
		assertEquals("预留资金设置成功！", toast());
		// The current-value field shows the amount just saved.
		assertEquals("500", text(page, R.id.current_money_edit));
	}

	@Test
	public void taAccountIsOpenedOnce() throws Exception {
		Activity page = open("1-21-15-2");
		// The card number and mobile number are filled in from the logged-in client's details.
		assertEquals("110101198001010011", text(page, R.id.account_open_card_no));
		assertEquals("13800000001", text(page, R.id.account_open_mobile));
		click(page, R.id.ok_btn);
		assertTrue(latestDialogMessage().contains("股东账号:A10000001"));
		confirm();
		assertEquals("开户申请已提交！", latestDialogMessage());
		// A second request for the same account is refused by the server with a toast.
		click(page, R.id.ok_btn);
		confirm();
		assertEquals("该基金公司账户已存在", toast());
	}

	@Test
	public void agreementIsSignedForTheAccountOnly() throws Exception {
		Activity page = open("1-21-15-7");
		assertEquals("未签署", text(page, R.id.agreement_status));
		// The submit button stays disabled until the agreement box is ticked.
		assertFalse(page.findViewById(R.id.agreement_submit).isEnabled());
		((CheckBox) page.findViewById(R.id.agreement_check)).setChecked(true);
		click(page, R.id.agreement_submit);
		assertEquals("已签署", text(page, R.id.agreement_status));
		assertEquals("约定书签署成功！", toast());
		// Reopening the page reads the saved status back from the server.
		assertEquals("已签署", text(open("1-21-15-7"), R.id.agreement_status));
		// After logging in as the other account the status reads unsigned again, so it is kept per
		// account.
		login("10000002", "222222");
		assertEquals("未签署", text(open("1-21-15-7"), R.id.agreement_status));
	}
}
