/*
 * Lists the funds the account can still sign and signs the chosen one. Two queries run side by
 * side. The contract list comes back through onPacketReceived under id 7439 and is kept in
 * contractList. The fund list comes back through onRecvData, where it gets readable column titles
 * and a type column, and is kept in resultPacket. Whichever reply arrives second removes
 * already-signed funds and shows the list, so the replies may come in either order. Signing goes
 * through showContractDialog, whose 同意 button starts disabled, and a reply under 7437 drops the
 * row at pendingPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.data.table.impl.result.ResultSet;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ContractDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金签约
 */
public class FundEtcContractSignActivity extends
		TradeListActivity<SixTradeButtonView> {

	/**
	 * Created in onCreateActivity only when the feature "1-21-5-13" is enabled, so it stays null
	 * otherwise.
	 */
	protected FundChoiceChecker contractRequest;

	/** 基金列表 */
	DataPacket resultPacket;

	/** Set on open (not read in this build). */
	boolean autoRefresh;

	/** 签约列表 */
	private RequestPacket contractList;

	/**
	 * Holds one agreement box per contract item shown in the dialog. It is rebuilt each time
	 * showContractDialog finds a non-empty contract setting, so it holds only the latest dialog's
	 * boxes.
	 */
	List<CheckBox> checkBoxes;

	/** 协议弹窗 */
	ContractDialog dialog;

	/** 保存处于签约请求位置 */
	int pendingPosition;

	/**
	 * Created on the first call to getClickListener and then reused for every row's operate
	 * button.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Shared by every agreement box in the dialog. Field initializers run at construction, so
	 * these listeners hold this instance from the start.
	 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new FundEtcCheckedChangeListener(
			this);

	DialogInterface.OnClickListener agreeClickListener = new FundEtcSignClickListener(
			this);

	/**
	 * Serves both the title and the read button of each item. The clicked view's tag carries that
	 * item's contract address, with the fund code already filled in.
	 */
	View.OnClickListener readClickListener = new FundEtcReadClickListener(this);

	/**
	 * 显示电子合同确认对话框，全部勾选后才能同意
	 */
	static void showContractDialog(FundEtcContractSignActivity activity) {
		// Builds a new dialog on every call and reads ofund_type and fund_code from whichever row
		// resultPacket currently points at, so that row decides which contracts appear.
		activity.dialog = new ContractDialog(activity);
		activity.dialog.setTitle("电子合同相关介绍");
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		String contracts = ((WinnerApplication) activity.getApplication())
				.getConfig().getValue("trade_electronic_contract");
		// Cash-management funds (type "m") use their own contract setting instead of the general
		// one.
		if (activity.resultPacket.getString("ofund_type").equals("m")) {
			contracts = ((WinnerApplication) activity.getApplication())
					.getConfig().getValue("trade_cash_financial_contract");
		}
		// With an empty setting no items are added and checkBoxes keeps whatever it held before,
		// possibly null.
		if (!TextUtils.isEmpty(contracts)) {
			// 每项格式为 "标题|地址"，以分号分隔
			String[] items = contracts.split(";");
			activity.checkBoxes = new ArrayList<>(items.length);
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					// Only items with at least a title and an address are shown. Any further
					// pipe-separated parts are ignored.
					String[] parts = item.split("\\|");
					if (parts != null && parts.length >= 2) {
						String fundCode = activity.resultPacket.getString("fund_code");
						// Every "xxxx" in the address becomes the fund code: "doc?code=xxxx" with
						// code 000001 gives "doc?code=000001".
						String url = parts[1].replace("xxxx", fundCode);
						View view = activity.getLayoutInflater().inflate(
								R.layout.fund_etc_contract_item, null);
						TextView titleView = (TextView) view
								.findViewById(R.id.tract_title);
						titleView.setText(parts[0]);
						titleView.setTag(url);
						titleView.setOnClickListener(activity.readClickListener);
						Button readButton = (Button) view
								.findViewById(R.id.tract_read);
						readButton.setTag(url);
						readButton.setOnClickListener(activity.readClickListener);
						CheckBox agreeBox = (CheckBox) view
								.findViewById(R.id.tract_agree);
						agreeBox.setOnCheckedChangeListener(activity.checkedChangeListener);
						layout.addView(view);
						// Each box is kept in checkBoxes, so the state of every box can be reached
						// from the activity.
						activity.checkBoxes.add(agreeBox);
					}
				}
			}
		}
		activity.dialog.setContentView(layout);
		activity.dialog.addButton(DialogInterface.BUTTON_POSITIVE, "同意",
				activity.agreeClickListener);
		activity.dialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		if (!activity.dialog.isShowing()) {
			// Every box is cleared before showing, so agreement always starts unchecked.
			if (activity.checkBoxes != null) {
				for (CheckBox box : activity.checkBoxes) {
					box.setChecked(false);
				}
			}
			activity.dialog.show();
			// Disabled only after show(), so the dialog opens with agreement off. Nothing in this
			// method turns it back on.
			activity.dialog.getPositiveButton().setEnabled(false);
		}
	}

	@Override
	protected final boolean sendRequest() {
		// The contract list is fetched on every refresh, while the fund list is fetched only while
		// resultPacket is null. On later refreshes the 7439 reply filters the kept fund list
		// again.
		prepareRequest();
		// 请求签约列表
		TradeRequestSender.queryContracts(false, responseHandler);
		// 请求基金列表
		if (resultPacket == null) {
			TradeRequestSender.queryDefault(responseHandler);
		}
		return true;
	}

	@Override
	public final String getOperateButtonText() {
		return "签署";
	}

	@Override
	public final View.OnClickListener getClickListener() {

		if (clickListener == null) {
			clickListener = new FundEtcOperateClickListener(this);
		}
		return clickListener;
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// 设置功能号
		functionId = 653;
		// 设置空数据展示信息
		emptyMessage = "当前您没有可签署基金！";
		// 设置内容展示视图
		setContentView(R.layout.trade_withdraw_activity);

		// functionId, the empty message and the layout are set before the base setup. menuPath and
		// the flags are set after it.
		super.onCreateActivity(savedInstanceState);

		menuPath = "1-21-15-1";
		// 数据自动刷新
		autoRefresh = true;
		itemButtonEnabled = true;

		// 判断是否开始优选功能
		if (!WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-13")) {
			// With the feature off, contractRequest stays null and nothing is requested here.
			return;
		}

		// is_choice comes from the current account's extension map, and only the exact string
		// "true" counts.
		String isChoice = WinnerApplication.getInstance().getTradeManager()
				.getCurrentAccount().getExtension().get("is_choice");
		contractRequest = new FundChoiceChecker(this, null);
		if (isChoice != null && isChoice.equals("true")) {
			// Sends the same two queries as sendRequest.
			prepareRequest();
			// 请求签约列表
			TradeRequestSender.queryContracts(false, responseHandler);
			// 请求基金列表
			if (resultPacket == null) {
				TradeRequestSender.queryDefault(responseHandler);
			}
		} else {
			// Otherwise the requests are left to FundChoiceChecker.check().
			contractRequest.check();
		}

	}

	@Override
	protected final void onRecvData(byte[] data, int functionId) {
		// 对请求的基金数据进行处理
		resultPacket = new DataPacket(data);
		resultPacket.setFunctionId(functionId);
		// 对列表数据进行处理，插入基金类型
		DataPacket dataPacket = new DataPacket(data);
		ResultSet resultSet = dataPacket.getResultSet();
		resultSet.beforeFirst();
		// 写入列标题 (row 1 is the title row)
		for (int j = 0; j < 1; j++) {
			resultSet.next();
			for (int i = 0; i < resultPacket.getColumnCount(); i++) {
				String field = "";
				switch (i) {
				case 0:
					field = "基金代码";
					break;
				case 1:
					field = "基金名称";
					break;
				case 2:
					field = "公司代码";
					break;
				case 3:
					field = "公司名称";
					break;
				default:
					break;
				}
				resultSet.updateString(i + 1, field);
			}
			if (j == 0) {
				// The type column sits one past the last existing column, for example column 7
				// when there are 6.
				resultSet.updateString(resultPacket.getColumnCount() + 1, "基金类型");
			}
		}
		dataPacket.copyInfo(resultPacket);
		resultPacket = dataPacket;
		// The added type column shows "现金理财" for "m" and "普通基金" for "0". Any other type leaves it
		// empty.
		for (int i = 0; i < resultPacket.getRowCount(); i++) {
			// Result-set rows are 1-based and row 1 holds titles, so data row i is row i + 2; data
			// row 0 is row 2.
			resultSet.absolute(i + 2);
			resultPacket.setRowIndex(i);
			String type = resultPacket.getString("ofund_type");
			if (type.equals("m")) {
				resultSet.updateString(resultPacket.getColumnCount() + 1, "现金理财");
			} else if (type.equals("0")) {
				resultSet.updateString(resultPacket.getColumnCount() + 1, "普通基金");
			}
		}

		// Filtering and display wait for the contract list. If it has not arrived yet,
		// onPacketReceived does both later.
		if (contractList != null) {
			for (int k = 0; k < contractList.getRowCount(); k++) {
				contractList.setRowIndex(k);
				String fundId = contractList.getString("fund_code");
				String ofcash_status = contractList.getString("ofcash_status");
				String ofound_type = contractList.getString("ofund_type");
				for (int i = 0; i < resultPacket.getRowCount(); i++) {
					resultPacket.setRowIndex(i);
					// 删除已签约列表
					if (fundId.equals(resultPacket.getString("fund_code"))) {
						// Only the first fund with a matching code is looked at. A cash-management
						// contract (type "m") removes it only when ofcash_status is "0", and any
						// other type always removes it. For example, contract 000001 with type "m"
						// and status "1" keeps 000001 listed.
						if (ofound_type.equals("m")) {
							if (ofcash_status.equals("0")) {
								resultPacket.deleteRow(i);
							}
						} else {
							resultPacket.deleteRow(i);
						}
						break;
					}
				}
			}
			showData(resultPacket);
		}
	}

	@Override
	protected final void onPacketReceived(byte[] data, int functionId) {
		if (functionId == 7439) {
			// 对签约列表进行处理
			contractList = new RequestPacket(data);
			// Runs the same filter as onRecvData, here for the case where the fund list arrived
			// first.
			if (resultPacket != null) {
				// 删除已签约列表中签约
				for (int k = 0; k < contractList.getRowCount(); k++) {
					contractList.setRowIndex(k);
					String fundId = contractList.getString("fund_code");
					// 对列表数据进行处理
					String ofcash_status = contractList.getString("ofcash_status");// 货币基金标志
					String ofound_type = contractList.getString("ofund_type");// 货币基金类型
					for (int i = 0; i < resultPacket.getRowCount(); i++) {
						resultPacket.setRowIndex(i);
						// 删除已签约
						if (fundId.equals(resultPacket.getString("fund_code"))) {
							if (ofound_type.equals("m")) {
								if (ofcash_status.equals("0")) {
									resultPacket.deleteRow(i);
								}
							} else {
								resultPacket.deleteRow(i);
							}
							break;
						}
					}
				}
				showData(resultPacket);
			}
		} else if (functionId == 7437) {
			// 提示签约成功
			StringUtils.showToast("签署成功！");
			// 删除已签约区列表
			resultPacket.deleteRow(pendingPosition);
			showData(resultPacket);
			pendingPosition = -1;
		}
	}

	@Override
	protected final void showData(RequestPacket dataPacket) {
		super.showData(dataPacket);
		// Rows are redrawn explicitly because the packet is edited in place.
		getStockListView().invalidateViews();
	}
}
