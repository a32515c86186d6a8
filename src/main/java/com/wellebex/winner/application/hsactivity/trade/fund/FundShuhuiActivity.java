/*
 * Fund redemption screen built on AbstractFundActivity. onCreateActivity binds the amount field,
 * the share text and a two-entry spinner, showing the spinner's row only when 1-21-5-14 is
 * enabled. onViewClick checks the code and amount, stores a summary in defaultMessage and calls
 * showDialog(3); refreshFundView builds and sends the redemption packet. onMessage handles replies
 * by function id: 7403 reports the submit result, 7411 fills the share text from enable_shares,
 * and 7413 passes fund info to onFundQueried.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.sdk.common.packet.business.trade.fund.FundRedeemPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundShuhuiActivity extends AbstractFundActivity {
	private EditText amountEdit;
	private TextView totalShareText;

	private Spinner maxRedeemSpinner;

	/**
	 * Read once in onCreateActivity; while false, the spinner is ignored and exceedflag is always
	 * sent as 0.
	 */
	private boolean maxRedeemEnabled = false;

	/**
	 * Besides the base fields, this also empties the amount entry and the share text that is
	 * filled from enable_shares.
	 */
	@Override
	protected final void clearFundFields() {
		super.clearFundFields();
		amountEdit.setText("");
		totalShareText.setText("");
	}
	@Override
	protected final void refreshFundView() {
		prepareRequest();
		// Values pass through this map into the packet setters; amount goes out as the raw entered
		// text, with no parsing here.
		Map<String, String> m = new HashMap<String, String>();
		m.put("fund_code", fundCodeEdit.getText().toString());
		m.put("fund_company", fundCompany);
		m.put("amount", amountEdit.getText().toString());
		m.put("charge_type", chargeType);
		
		// exceedflag is 1 only when the feature is enabled and 顺延, the spinner's second entry, is
		// selected; with the feature off it is 0 whatever the spinner shows.
		if(maxRedeemEnabled){
			
			if(maxRedeemSpinner.getSelectedItem().toString().equals("顺延")){
			    m.put("exceedflag", "1");
			}else{
				m.put("exceedflag", "0");
			}
		}else{
			m.put("exceedflag", "0");
		}
		FundRedeemPacket redeemPacket = new FundRedeemPacket();
		redeemPacket.setFundCode(m.get("fund_code"));
		redeemPacket.setFundCompany(m.get("fund_company"));
		redeemPacket.setAmount(m.get("amount"));
		redeemPacket.setChargeType(m.get("charge_type"));
		redeemPacket.setExceedFlag(m.get("exceedflag"));
		TradeRequestSender.sendRequest(redeemPacket, requestHandler, false);
	}
	@Override
	public final void onCreateActivity(Bundle b) {
		setContentView(R.layout.trade_fund_shuhui_activity);
		maxRedeemEnabled = WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-14");
		((TextView) findViewById(R.id.fund_price_label)).setText(R.string.shuhuiamount);
		amountEdit = (EditText) findViewById(R.id.balance);
		totalShareText = (TextView) findViewById(R.id.fundtotalshare);
		
		maxRedeemSpinner = (Spinner)findViewById(R.id.max_redeem_spinner);
		
		// The spinner is built either way, but its row keeps the layout's visibility unless the
		// feature is enabled.
		if(maxRedeemEnabled){
			findViewById(R.id.max_reddem_tab).setVisibility(View.VISIBLE);
		}
		List<String> list = new ArrayList<String>();
		list.add("取消");
		list.add("顺延");
		// Order matters: position 0 is the default selection, so a new screen starts on 取消 and
		// sends exceedflag 0.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(FundShuhuiActivity.this, R.layout.spinner_item_mktbuy,list.toArray(new String[list.size()]));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		maxRedeemSpinner.setAdapter(adapter);
		
		// Base setup runs after this screen's views are found; the soft keyboard is attached
		// afterwards and registers fundCodeEdit alongside the amount field.
		super.onCreateActivity(b);
		
		ScrollView scroll_view = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scroll_view);
		softKeyBoard.addEditText(amountEdit);
		softKeyBoard.addEditText(fundCodeEdit);
	}
	@Override
	protected final void onMessage(Message msg) {
		// Messages that are not responses are ignored, and the progress dialog stays open for
		// them.
		if (!(msg.obj instanceof ResponseMessage)){
			return;
		}
		dismissProgressDialog();
		ResponseMessage packet = (ResponseMessage) msg.obj;
		byte[] data = packet.getBody();
		// A failed response shows its error text. A successful one is handled by function id, and
		// ids with no case are dropped.
		if(LoginSession.isResponseOk(packet)){
			switch (packet.getFunctionId()) {
			case 7403:
				FundRedeemPacket redeemResult = new FundRedeemPacket(data);
				String errorNo = redeemResult.getErrorNo();
				String info;
				// An error number of 0 or empty means success: the form is cleared and focus
				// returns to the code field. Otherwise the reply's error info becomes the dialog
				// text.
				if ("0".equals(errorNo) || StringUtils.isEmpty(errorNo)) {
					info = "基金赎回已提交！";
					amountEdit.setText("");
					fundCodeEdit.setText("");
					fundNameView.setText("");
					fundNavView.setText("");
					fundCodeEdit.requestFocus();
				} else {
					info = redeemResult.getErrorInfo();
				}
				new AlertDialog.Builder(this).setTitle(R.string.ft_shuhui)
						.setNegativeButton("确定", null).setIcon(
								android.R.drawable.ic_menu_agenda)
						.setMessage(info).show();
				break;
			case 7411:
				TradeQueryPacket jeneChiDui = new TradeQueryPacket(packet.getBody());
				// Only the first row is read. A missing enable_shares value leaves the previous text
				// in place.
				if (jeneChiDui.getRowCount() > 0) {
					jeneChiDui.setIndex(0);
					String value = jeneChiDui.getString("enable_shares");
					if (value != null) {
						totalShareText.setText(value);
					}
				}
				break;
			case 7413:
				// An empty body shows the no-such-fund toast and leaves the fund fields as they
				// were.
				if (data == null) {
					StringUtils.showToast(R.string.nullsuchfund);
				} else {
					FundInfoQuery fundInfo = new FundInfoQuery(data);
					onFundQueried(fundInfo);
				}
				break;
			}
			}else{
				showMessage(packet.getErrorInfo());
			}	
	}
	@Override
	protected final void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.fund_ok_button:
			String code = fundCodeEdit.getText().toString();
			// Checks run in order, and the first failure shows a toast and stops: empty code, then
			// an amount that is empty, near zero, negative or unparsable.
			if (code.length() == 0) {
				StringUtils.showToast(R.string.codeisnull);
				break;
			}
			String amount = amountEdit.getText().toString();
			int wrongMessage = 0; 
			if (StringUtils.isEmpty(amount)) {
				wrongMessage = R.string.amountisnull;
			} else {
				try {
					Double amountValue = Double.parseDouble(amount);
					// 万分之一判断  所以0.0001
					if (amountValue > -0.0001 && amountValue < 0.0001) {
						wrongMessage = R.string.amountiszero;
					} else if (amountValue <= -0.0001) {
						wrongMessage = R.string.amountisnegative;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					wrongMessage = R.string.amountiserror;
				}
			}
			// wrongMessage is still 0 only when every check passed, because Android resource ids
			// are never 0.
			if (wrongMessage != 0){
				StringUtils.showToast(wrongMessage);
				break;
			}
			// The code and amount summary is stored before showDialog(3), which the base class
			// handles.
			defaultMessage = "基金代码：" + code + "\n赎回数量：" + amount;
			showDialog(3);
			break;
		}
	}
	@Override
	protected final void onFundCodeChanged(String code) {
		// Each code change sends a new fund info query through requestHandler.
		TradeRequestSender.queryFundInfo(code, requestHandler);
	}
	@Override
	public final CharSequence getPageTitle() {
		return getResources().getText(R.string.ft_shuhui);
	}
	/**
	 * Returns the same string resource as getPageTitle, but as an id.
	 */
	public final int getTitleResId() {
		return R.string.ft_shuhui;
	}

}
