/*
 * Sets how a fund's dividends are paid, in cash or reinvested. On open it asks for the fund
 * company list, whose 7414 reply is kept in fundCompanyList. A 7413 fund lookup reply goes to
 * onFundQueried. The confirm button puts a summary in defaultMessage and opens dialog 3.
 * refreshFundView builds and sends the dividend request, using the company list to find the
 * accounts. The 7406 reply shows success or the server's error in an alert and clears the form on
 * success.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.sdk.protocol.packet.base.trade.fund.DividendRequest;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 基金分红设置
 */
public class FundFenhongActivity extends AbstractFundActivity {

	/** 基金公司列表 */
	private DataPacket fundCompanyList;

	private RadioButton cashRadio; // 现金选择按钮
	private RadioButton stockRadio; // 投资选择按钮

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(R.string.ft_fenhong);
	}

	public final int getTitleResId() {
		return R.string.ft_fenhong;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_fenhong_activity);
		
		// Looked up before super.onCreateActivity.
		cashRadio = (RadioButton) findViewById(R.id.fenhong_xianjin_rb);
		stockRadio = (RadioButton) findViewById(R.id.fenhong_touzi_rb);

		super.onCreateActivity(savedInstanceState);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(fundCodeEdit);
		// The company list is fetched once at open, and refreshFundView reads accounts from it.
		TradeRequestSender.queryFundCompanies(requestHandler);
	}

	@Override
	protected final void onMessage(Message msg) {
		Object obj = msg.obj;
		if (obj instanceof ResponseMessage) {
			// The progress dialog closes before the session is checked, and an invalid session
			// only shows the response's error text.
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) obj;
			byte[] data = response.getData();
			if (LoginSession.isValid(response)) {
				switch (response.getFunctionId()) {
				case 7413: {
					FundInfoQuery fundList = new FundInfoQuery(data);
					// An empty reply, or one with no rows, shows the no-such-fund toast instead.
					if (data != null && fundList.getRowCount() > 0)
						onFundQueried(fundList);
					else
						StringUtils.showToast(R.string.nullsuchfund);
					break;
				}
				case 7414:
					fundCompanyList = new DataPacket(data);
					break;
				case 7406: {// 分红设置
					DividendRequest rp = new DividendRequest(data);
					String msgStr = null;
					String errorNo = rp.getErrorNo();
					// Any error number other than "0" or empty counts as failure and shows the
					// server's error text or a default. For example, errorNo "-1" with empty info
					// shows 基金分红设置失败！.
					if (!"0".equals(errorNo)
							&& !StringUtils.isEmpty(errorNo)) {
						msgStr = rp.getErrorInfo();
						if (StringUtils.isEmpty(msgStr)) {
							msgStr = "基金分红设置失败！";
						}
					} else {
						msgStr = "基金分红设置成功！";
						// On success the code, name and net-value fields are cleared.
						fundCodeEdit.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
					}
					new AlertDialog.Builder(this)
					.setTitle(R.string.trade_dialog_title)
					.setNegativeButton("确定",
								null)
					.setIcon(android.R.drawable.ic_menu_agenda).setMessage(msgStr).show();
					break;
				}
				}
			} else {
				StringUtils.showToast(response.getErrorMessage());
			}
		}
	}

	@Override
	protected final void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.fund_ok_button: {
			String code = fundCodeEdit.getText().toString();
			if (code.length() == 0) {
				StringUtils.showToast(R.string.codeisnull);
				return;
			}
			int dividendmethod;
			// The summary label depends only on cashRadio: R.string.xianjin when it is checked,
			// otherwise R.string.zaitouzi.
			if (cashRadio.isChecked()) {
				dividendmethod = R.string.xianjin;
			} else {
				dividendmethod = R.string.zaitouzi;
			}
			defaultMessage = "基金代码：" + code + "\n分红方式："
					+ getResources().getString(dividendmethod);
			// Dialog 3 shows defaultMessage for confirmation.
			showDialog(3);
			break;
		}
		}
	}
	
	@Override
	protected final void refreshFundView() {
		prepareRequest();
		DividendRequest dividend = new DividendRequest();
		String fundCode = fundCodeEdit.getText().toString();
		dividend.setFundCode(fundCode);
		dividend.setFundCompany(fundCompany);
		String fundcharge_type = chargeType;
		dividend.setChargeType(fundcharge_type);
		// The account lookup runs only when the company list has rows. Without one, the request
		// goes out with no transfer or stock account set.
		if (fundCompanyList != null && fundCompanyList.getRowCount() > 0) {
			fundCompanyList.beforeFirst();
			String stockAccount = null;
			// The first row whose company equals fundCompany and has a stock account supplies the
			// accounts. stockAccount is reset after each miss, so it ends null when no row
			// matched, and then the request is dropped with a toast.
			while (fundCompanyList.nextRow()) {
				String company = fundCompanyList.getString("fund_company");
				stockAccount = fundCompanyList.getString("stock_account");
				if (company != null && stockAccount != null
						&& company.equals(fundCompany)) {
					String transAccount = fundCompanyList
							.getString("trans_account");
					// A transfer account is set only when it is non-empty.
					if (!StringUtils.isEmpty(transAccount)) {
						dividend.setTransAccount(transAccount);
					}
					dividend.setStockAccount(stockAccount);
					break;
				}
				stockAccount = null;
			}
			if (stockAccount == null) {
				StringUtils.showToast("您没有该基金代码所对应的基金账号");
				dismissProgressDialog();
				return;
			}
		}
		// The method is "0" when stockRadio is checked and "1" otherwise. It is set both through
		// the setter and as the dividendmethod field.
		if (stockRadio.isChecked()) {
			dividend.setDividendMethod("0");
			dividend.setString("dividendmethod", "0");
		} else {
			dividend.setDividendMethod("1");
			dividend.setString("dividendmethod", "1");
		}
		TradeRequestSender.sendRequest(dividend, requestHandler, false);
	}

}
