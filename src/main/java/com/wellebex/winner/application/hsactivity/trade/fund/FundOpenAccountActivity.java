/*
 * Shows a fund account opening form and submits it as a FundOpenAccountPacket. onCreateActivity
 * binds the views, wires the OK button, sends the client info and fund company queries to handler,
 * and fills the choice spinners with fixed labels. submitOpenAccount combines three sources:
 * profile fields copied from userInfo, the fund company at the register spinner's position in
 * companyList, and the typed contact fields plus spinner positions turned into codes. It needs
 * userInfo and companyList to be set before the user submits and refuses otherwise; the reply goes
 * to the same handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.comm.packet.biz.data.trade.client.ClientInfoPacket;
import com.wellebex.comm.packet.biz.data.trade.fund.FundCompanyPacket;
import com.wellebex.comm.packet.biz.data.trade.fund.FundOpenAccountPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequestSender;

public class FundOpenAccountActivity extends TradeAbstractActivity {
	EditText idNumberEdit;
	Spinner occupationSpinner;
	/**
	 * Its row cursor is moved by submitOpenAccount, so its rows must line up one-to-one with
	 * registerDepartmentSpinner positions.
	 */
	FundCompanyPacket companyList;
	EditText postCodeEdit;
	EditText clientNumberEdit;
	EditText faxEdit;
	/**
	 * Supplies every profile field of the request; while it is null, submission is refused.
	 */
	ClientInfoPacket userInfo;
	Spinner sexSpinner;
	Spinner earningSpinner;
	Spinner educationSpinner;
	Spinner statement1Spinner;
	Spinner statement2Spinner;
	EditText cellEdit;
	EditText telEdit;

	/**
	 * Sends the request only when user info and the company list are both present and the postal
	 * code is not empty. Otherwise it shows dialog 3 with defaultMessage.
	 */
	static void submitOpenAccount(FundOpenAccountActivity activity) {
		FundOpenAccountPacket request = new FundOpenAccountPacket();
		// Cleared first so dialog 3 always shows the message of the current attempt.
		activity.defaultMessage = null;
		// userInfo is checked before companyList, so when both are missing only the user info
		// message appears.
		if (activity.userInfo == null) {
			activity.defaultMessage = "无用户信息,请重新开户！";
			activity.showDialog(3);
		} else if (activity.companyList == null) {
			activity.defaultMessage = "无基金公司信息,请重新开户！";
			activity.showDialog(3);
		} else {
			// These profile values come straight from userInfo and not from the form fields.
			String address = activity.userInfo.getAddress();
			String city = activity.userInfo.getCity();
			String clientName = activity.userInfo.getClientName();
			String clientStatus = activity.userInfo.getClientStatus();
			String clientType = activity.userInfo.getClientType();
			String email = activity.userInfo.getEmail();
			String idKind = activity.userInfo.getIdKind();
			String idNo = activity.userInfo.getIdNo();
			String fundAccount = activity.userInfo.getFundAccount();
			String nationality = activity.userInfo.getNationality();
			String openDate = activity.userInfo.getOpenDate();
			String phoneCode = activity.userInfo.getPhoneCode();
			String province = activity.userInfo.getProvince();
			String remark = activity.userInfo.getRemark();
			String section = activity.userInfo.getSection();
			String branchNo = activity.userInfo.getBranchNo();
			String clientId = activity.userInfo.getClientId();
			// Account, branch and client id have their own setters; the rest go in as named
			// values.
			request.setFundAccount(fundAccount);
			request.setBranchNo(branchNo);
			request.setClientId(clientId);
			request.setValue("address", address);
			request.setValue("city", city);
			request.setValue("client_name", clientName);
			request.setValue("client_status", clientStatus);
			request.setValue("client_type", clientType);
			request.setValue("e_mail", email);
			request.setValue("id_kind", idKind);
			request.setValue("id_no", idNo);
			request.setValue("nationality", nationality);
			request.setValue("open_date", openDate);
			request.setValue("phonecode", phoneCode);
			request.setValue("province", province);
			request.setValue("remark", remark);
			request.setValue("section", section);
			int selectedItemPosition = activity.registerDepartmentSpinner.getSelectedItemPosition();
			// setIndex moves the cursor before getFundCompany reads it. Spinner position 2 reads
			// companyList row 2.
			activity.companyList.setIndex(selectedItemPosition);
			request.setFundCompany(activity.companyList.getFundCompany());
			// The postal code is the only form field that must be filled; fax and phone numbers
			// are sent even when empty.
			if (activity.postCodeEdit.getText().length() == 0) {
				activity.defaultMessage = "邮政编码不能为空！";
				activity.showDialog(3);
			} else {
				request.setValue("zipcode", activity.postCodeEdit.getText().toString());
				request.setValue("fax", activity.faxEdit.getText().toString());
				request.setValue("mobiletelephone", activity.cellEdit.getText().toString());
				request.setValue("home_tel", activity.telEdit.getText().toString());
				// Spinner positions are sent as codes; some codes start at 1
				request.setValue("vocation", String.valueOf(activity.occupationSpinner.getSelectedItemPosition() + 1));
				// Sex and income stay zero-based: 男 is "0" and 女 is "1"; 500以下 is "0" through
				// 10000以上 as "6".
				request.setValue("sex", String.valueOf(activity.sexSpinner.getSelectedItemPosition()));
				request.setValue("income", String.valueOf(activity.earningSpinner.getSelectedItemPosition()));
				// Education runs from 初中及以下 "1" to 硕士及以上 "4", and the statement flag from 不寄送 "1"
				// to 一年 "5".
				request.setValue("edu_level", String.valueOf(activity.educationSpinner.getSelectedItemPosition() + 1));
				request.setValue("statementflag", String.valueOf(activity.statement1Spinner.getSelectedItemPosition() + 1));
				// Stays zero-based: 取消 is "0" and 顺延 is "1".
				request.setValue("JJSHFS", String.valueOf(activity.statement2Spinner.getSelectedItemPosition()));
				// The progress dialog appears only when a request actually goes out; every failed
				// check shows dialog 3 instead.
				activity.showProgressDialog();
				TradeRequestSender.sendRequest(request, activity.handler, false);
			}
		}
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		// The content view is set first so the findViewById calls below can resolve.
		setContentView(R.layout.trade_fund_openaccount_activity);
		registerDepartmentSpinner = ((Spinner) findViewById(R.id.register_department_spinner));
		clientNumberEdit = ((EditText) findViewById(R.id.client_number_et));
		idTypeSpinner = ((Spinner) findViewById(R.id.id_type_spinner));
		idNumberEdit = ((EditText) findViewById(R.id.id_number_et));
		postCodeEdit = ((EditText) findViewById(R.id.post_code_et));
		faxEdit = ((EditText) findViewById(R.id.fax_number_et));
		cellEdit = ((EditText) findViewById(R.id.cell_number_et));
		telEdit = ((EditText) findViewById(R.id.tel_number_et));
		occupationSpinner = ((Spinner) findViewById(R.id.client_occupation_spinner));
		sexSpinner = ((Spinner) findViewById(R.id.client_sex_spinner));
		earningSpinner = ((Spinner) findViewById(R.id.client_earning_spinner));
		educationSpinner = ((Spinner) findViewById(R.id.client_education_spinner));
		statement1Spinner = ((Spinner) findViewById(R.id.client_statement1_spinner));
		statement2Spinner = ((Spinner) findViewById(R.id.client_statement2_spinner));
		okButton = ((Button) findViewById(R.id.fund_ok_button));
		this.okButton.setOnClickListener(new SubmitClickListener(this));
		// The progress dialog covers both queries, and both replies go to handler.
		showProgressDialog();
		TradeRequestSender.queryClientInfo(this.handler);
		TradeRequestSender.queryFundCompanies(this.handler);

		// The label order defines the codes that submitOpenAccount sends, so reordering or
		// inserting labels changes the values sent to the server.
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, new CharSequence[] {
						"政府部门", "教科文", "金融", "商贸", "房产地", "制造业", "自由职业",
						"其他" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		occupationSpinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "男", "女" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sexSpinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "500以下", "500-1000", "1000-2000",
						"2000-3000", "3000-4000", "5000-10000", "10000以上" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		earningSpinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "初中及以下", "高中/中专", "大专到本科", "硕士及以上" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		educationSpinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "不寄送", "按月", "按季", "半年", "一年" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statement1Spinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "取消", "顺延" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statement2Spinner.setAdapter(adapter);

		adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "身份证", "护照", "军官证", "士兵证", "回乡证", "户口本",
						"外国护照", "其他" });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		idTypeSpinner.setAdapter(adapter);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard scrolls sv and is attached to these five edit fields.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);

		softKeyBoard.addEditText(clientNumberEdit);
		softKeyBoard.addEditText(postCodeEdit);
		softKeyBoard.addEditText(faxEdit);
		softKeyBoard.addEditText(cellEdit);
		softKeyBoard.addEditText(telEdit);
	}

	@Override
	public final CharSequence getPageTitle() {
		return getResources().getString(R.string.ft_kaihu);
	}

	private Spinner idTypeSpinner;
	private Button okButton;
	/**
	 * Package-visible so the static submitOpenAccount can read its selected position.
	 */
	Spinner registerDepartmentSpinner;
	/**
	 * Created when the field is initialised, so it already exists when onCreateActivity sends its
	 * queries.
	 */
	Handler handler = new OpenAccountHandler(this);
}
