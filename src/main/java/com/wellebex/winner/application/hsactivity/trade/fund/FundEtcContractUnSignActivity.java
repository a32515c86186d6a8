/*
 * Lists signed funds that can still be cancelled and cancels the chosen one. The contract list,
 * queried with true, arrives in onRecvData, which keeps only cash-management rows with status 0
 * and treats an empty type or status as a match. Each row's operate button goes to
 * FundEtcUnSignItemClickListener. showCancelDialog asks for confirmation, and a reply under 7437
 * drops the row at pendingPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 基金解约
 */
public class FundEtcContractUnSignActivity extends
		TradeListActivity<SixTradeButtonView> {

	private View.OnClickListener clickListener;

	/** 已签约列表 */
	DataPacket resultPacket;

	/** Set on open (not read in this build). */
	boolean autoRefresh;

	/** 保存处于解约请求位置 */
	int pendingPosition;

	/**
	 * 显示解约确认对话框，未配置提示语时使用默认提示
	 */
	static void showCancelDialog(FundEtcContractUnSignActivity activity) {
		// Without a configured prompt, both title and message fall back to defaults. A configured
		// prompt keeps the title 解约协议.
		String message = WinnerApplication.getInstance().getConfig()
				.getValue("econtract_cancel_prompt");
		String title = "解约协议";
		if (StringUtils.isEmpty(message)) {
			title = "合同解约";
			message = "确认进行合同解约？";
		}
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNegativeButton("取消", new FundEtcUnSignCancelListener(activity))
				.setPositiveButton("确定", new FundEtcUnSignConfirmListener(activity))
				.create().show();
	}

	@Override
	protected final boolean sendRequest() {
		prepareRequest();
		// 请求签约列表
		TradeRequestSender.queryContracts(true, responseHandler);
		return true;
	}

	@Override
	public final String getOperateButtonText() {
		return "解约";
	}

	@Override
	public final View.OnClickListener getClickListener() {

		if (clickListener == null) {
			// Built once and shared by every row.
			clickListener = new FundEtcUnSignItemClickListener(this);
		}
		return clickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// 设置功能号
		functionId = 7439;
		// 设置空数据展示信息
		emptyMessage = "当前您没有已签署基金！";
		// 设置内容展示视图
		setContentView(R.layout.trade_withdraw_activity);
		super.onCreateActivity(savedInstanceState);
		menuPath = "1-21-15-6";
		// 数据自动刷新
		autoRefresh = true;
		itemButtonEnabled = true;
	}

	@Override
	protected final void onRecvData(byte[] data, int functionId) {
		resultPacket = new DataPacket(data);
		resultPacket.setFunctionId(functionId);
		// Walks rows from last to first, so deleting row j does not shift rows still to be
		// checked. Type "0" is dropped, type "m" with status "1" is dropped, and type "m" with an
		// empty status stays.
		for (int j = resultPacket.getRowCount() - 1; j >= 0; j--) {
			resultPacket.setRowIndex(j);
			// 删除非现金理财或状态不为0的记录
			String ofound_type = resultPacket.getString("ofund_type");// 货币基金类型
			if (!TextUtils.isEmpty(ofound_type)
					&& !ofound_type.equals("m")) {
				resultPacket.deleteRow(j);
			} else {
				String ofcash_status = resultPacket.getString("ofcash_status");// 货币基金标志
				if (!TextUtils.isEmpty(ofcash_status)
						&& !ofcash_status.equals("0")) {
					resultPacket.deleteRow(j);
				}
			}

		}
		showData(resultPacket);
	}

	@Override
	protected final void onPacketReceived(byte[] data, int functionId) {
		if (functionId == 7437) {
			StringUtils.showToast("解约成功！");
			// pendingPosition is the row saved when the cancel request went out. It is set to -1
			// after that row is removed.
			resultPacket.deleteRow(pendingPosition);
			showData(resultPacket);
			pendingPosition = -1;
		}
	}
}
