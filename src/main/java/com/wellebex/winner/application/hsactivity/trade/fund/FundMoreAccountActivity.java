/*
 * Lists the fund companies where the user can still open an account, each row with an open-account
 * button. sendRequest clears both cached packets and sends two queries. onRecvData wraps each
 * reply as listData, and onPacketReceived keeps a 7414 reply as companyList. Whichever of the two
 * arrives second removes the matching companies from listData and posts a UI task, so the filter
 * runs once whatever the arrival order. A 7418 reply posts a submitted task and schedules a full
 * reload one second later.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.comm.packet.biz.data.trade.fund.FundCompanyPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class FundMoreAccountActivity extends
		TradeListActivity<SixTradeButtonFliterView> {

	/**
	 * Created on the first getClickListener call and then shared by every row.
	 */
	private View.OnClickListener clickListener;
	private RequestPacket companyList;

	/** The fund companies (7417), less those with an account. */
	TradeQueryPacket listData;
	/** Set on open (not read in this build). */
	boolean needRefresh;

	AlertDialog accountDialog;
	/**
	 * Reset to -1 once a 7418 reply arrives.
	 */
	int pendingState;

	@Override
	public final String getOperateButtonText() {
		return "开户";
	}

	@Override
	protected final boolean sendRequest() {
		showProgressDialog();
		// Clearing both caches first means a refresh never filters fresh data against the previous
		// round's packets, because each receive path filters only when the other packet is
		// non-null.
		companyList = null;
		listData = null;
		TradeRequestSender.queryFundAccounts(responseHandler);
		TradeRequestSender.sendRequest(new FundCompanyPacket(),
				responseHandler, true);
		return true;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		if (this.clickListener == null)
			this.clickListener = new AccountItemClickListener(this);
		return this.clickListener;
	}

	@Override
	public final void onCreateActivity(Bundle paramBundle) {
		this.functionId = 7417;
		this.emptyMessage = "当前您没有可开户的基金公司！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onCreateActivity(paramBundle);
		this.menuPath = "1-21-5-15";
		this.needRefresh = true;
	}

	final void handleCompanyResult(
			TradeQueryPacket paramRequestPacket) {
		// Both packets are needed, and nothing is shown while either is missing.
		if ((paramRequestPacket == null) || (this.companyList == null))
			return;
		// Without a list item class the base showData is used. Otherwise the rows are marked
		// against companyList by fund_company.
		if (getListItemClass() == null) {
			showData(paramRequestPacket);
		} else {
			CheckableListAdapter adapter = new CheckableListAdapter(getApplicationContext(), getListItemClass());
			adapter.setMarkedData(this.companyList, "fund_company");
			// Item buttons from getItemButtons take precedence; otherwise each row gets one 开户
			// button wired to the shared listener.
			if (getItemButtons() != null)
				adapter.bindData(paramRequestPacket, getItemButtons());
			else
				adapter.bindDataWithButton(paramRequestPacket, getClickListener(), "开户");
			setAdapter(adapter);
		}
	}

	@Override
	protected final void onRecvData(byte[] paramArrayOfByte, int paramInt) {
		this.listData = new TradeQueryPacket(paramArrayOfByte);
		this.listData.setFunctionId(paramInt);

		// If the other packet has not arrived yet, onPacketReceived does this filtering when it
		// does.
		if (this.companyList != null)
		{
			// Drop the companies that already have an account
			for (int i = 0; i < this.companyList.getRowCount(); i++) {
				this.companyList.setIndex(i);
				String str1 = this.companyList.getString("fund_company");
				for (int j = 0; j < this.listData.getRowCount(); j++) {
					this.listData.setIndex(j);
					String str2 = this.listData.getString("fund_company");
					if ((StringUtils.isEmpty(str2)) || (!str1.equals(str2)))
						continue;
					// Only the first matching row is deleted for each companyList row, and the
					// break leaves the inner loop before the shifted indexes are read. Example:
					// companyList {A} and listData {A,B,C} leave {B,C}.
					this.listData.deleteRow(j);
					break;
				}
			}
			// The list update is posted to the UI thread rather than done here.
			runOnUiThread(new AccountListRefreshTask(this));
		}
	}

	@Override
	protected final void onPacketReceived(byte[] paramArrayOfByte, int functionId) {
		// A 7414 reply becomes companyList, which supplies the companies taken out of listData and
		// marked in the adapter.
		if (functionId == 7414) {
			this.companyList = new RequestPacket(paramArrayOfByte);
			if (this.listData != null) {
				// Drop the companies that already have an account
				for (int i = 0; i < this.companyList.getRowCount(); i++) {
					this.companyList.setIndex(i);
					String str1 = this.companyList.getString("fund_company");
					for (int j = 0; j < this.listData.getRowCount(); j++) {
						this.listData.setIndex(j);
						String str2 = this.listData.getString("fund_company");
						if (StringUtils.isEmpty(str2)
								|| (!str1.equals(str2)))
							continue;
						this.listData.deleteRow(j);
						break;
					}
				}
				// Uses the reload task, not the refresh task that onRecvData posts.
				runOnUiThread(new AccountListReloadTask(this));
			}
		} else if (functionId == 7418) {
			runOnUiThread(new OpenAccountSubmittedTask(this));
			this.pendingState = -1;
			// The reload runs on responseHandler 1000 ms after the submitted task is posted.
			responseHandler.postDelayed(new ActivityReloadTask(this), 1000L);
		}
	}
}
