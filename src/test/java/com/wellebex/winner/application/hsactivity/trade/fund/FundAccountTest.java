/*
 * Covers opening accounts at fund companies and the risk questionnaire. Pages are opened by page
 * id and driven through the static FundTestSupport helpers: fields are typed, buttons clicked,
 * dialogs confirmed, and list rows matched by their label texts. Server state lasts for the whole
 * run, so a test that changes the client's risk level sets it back before it asserts. answer()
 * fills every question of the questionnaire with one option index and submits it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.application.hsactivity.trade.fund.FundTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.wellebex.stockwinner.shybk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Jobs 15, 16 and 17: accounts at more fund companies (1-21-5-15), the account-opening form
 * (1-21-5-17) and the risk questionnaire (1-21-5-16).
 */
@RunWith(RobolectricTestRunner.class)
public class FundAccountTest {
	@Before
	public void setUp() throws Exception {
		login();
	}

	@Test
	public void accountIsOpenedAtTheChosenCompany() throws Exception {
		Activity page = open("1-21-5-17");
		// The client number field is filled in from the login before the user types anything.
		assertEquals("10000001", text(page, R.id.client_number_et));
		Spinner companies = (Spinner) page.findViewById(R.id.register_department_spinner);
		assertEquals("模拟基金管理公司", companies.getItemAtPosition(2));
		companies.setSelection(2);
		// Submitting without a postcode is refused with a dialog, so the first click checks the
		// validation and the second, after typing one, checks the submission.
		click(page, R.id.fund_ok_button);
		assertEquals("邮政编码不能为空！", latestDialogMessage());
		type(page, R.id.post_code_et, "100001");
		click(page, R.id.fund_ok_button);
		assertEquals("开户申请已提交！", latestDialogMessage());
		// The new account then appears in the fund-account list under company 03.
		assertTrue(anyRow(open("1-21-5-10"), "fund_company：03"));
	}

	@Test
	public void moreAccountsOpensAtACompanyWithoutOne() throws Exception {
		// A second seeded account, which has accounts at fewer companies than the default one.
		login("10000002", "222222");
		Activity page = open("1-21-5-15");
		// The page lists only companies where the client has no account yet, so company 01 must be
		// missing.
		assertFalse(anyRow(page, "fund_company：01"));
		assertTrue(anyRow(page, "fund_company：03", "company_name：模拟基金管理公司"));
		rowButton(page, "fund_company：03").performClick();
		idle();
		assertEquals("确认开户?", latestDialogMessage());
		confirm();
		assertEquals("开户申请已提交！", toast());
		// Advances the main looper by a second so the delayed list refresh runs before the rows
		// are checked again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(anyRow(page, "fund_company：03"));
		assertTrue(anyRow(page, "fund_company：02"));
	}

	@Test
	public void questionnaireScoreGivesTheRiskLevel() throws Exception {
		LinearLayout questions = answer(1);
		// Each question's text ends in a space in texts(); the check covers the first question
		// only.
		assertTrue(texts(questions).startsWith("1.您的投资经验有多少年？ "));
		assertEquals("测评已提交，您的风险等级：3", latestDialogMessage());
	}

	@Test
	public void fundFormsTakeTheNewRiskLevel() throws Exception {
		openWithFund("1-21-5-1", "000101");
		answer(2);
		Activity page = openWithFund("1-21-5-1", "000101");
		type(page, R.id.balance, "2000");
		click(page, R.id.fund_ok_button);
		// The message is read now because answer() opens another page, whose dialog becomes the
		// latest one.
		String confirm = latestDialogMessage();
		answer(1); // the seeded level 3 again, for the other tests
		// The assertion comes after the level is restored, so a failure does not leave the raised
		// level behind for later tests.
		assertTrue(confirm, confirm.contains("客户风险等级：5"));
	}

	/** Answers every question of the questionnaire (1-21-5-16) with its option at the index and submits. */
	private static LinearLayout answer(int option) throws Exception {
		Activity page = open("1-21-5-16");
		LinearLayout questions = (LinearLayout) page.findViewById(R.id.fund_risk_question_linear);
		// Only RadioGroup children are answered; other children of the layout are skipped. An
		// option index past the group's buttons gives a null child and a NullPointerException.
		for (int i = 0; i < questions.getChildCount(); i++) {
			if (questions.getChildAt(i) instanceof RadioGroup) {
				((RadioButton) ((RadioGroup) questions.getChildAt(i)).getChildAt(option)).setChecked(true);
			}
		}
		// The layout's last child is taken as the submit button, so the layout must end with it.
		questions.getChildAt(questions.getChildCount() - 1).performClick();
		idle();
		// Returned so the caller can read the question texts.
		return questions;
	}
}
