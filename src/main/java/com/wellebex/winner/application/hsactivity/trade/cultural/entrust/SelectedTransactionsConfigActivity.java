/*
 * Drives the pick-and-confirm page for market-maker quotes. On the INIT action it reads the stock
 * code, trade type, market maker agreement number and quantity cap from the page intent, then
 * queries the quote list, which SelectedTransactionsView displays. Submitting builds an
 * EtcEntrustPacket from the checked row and shows a confirm dialog. Confirming sends the packet,
 * while cancelling calls restoreSubmit. A successful submission result re-runs the same list
 * query, so the fields read at INIT are reused for every later request and submission.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.model.packet.TradeMessage;
import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.comm.model.packet.trade.entrust.EtcEntrustPacket;
import com.wellebex.sdk.comm.model.packet.trade.query.CodeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class SelectedTransactionsConfigActivity extends EntrustBusiness
		implements EntrustCallback {

	private SelectedTransactionsView transactionsView = null;

	/**
	 * These four values are read from the page intent in onEntrustViewAction and must be set
	 * before onSubmit runs. contractNo is trimmed in place during onSubmit, and so is totalCount
	 * when the row quantity is not blank.
	 */
	private String contractNo = null;// 市商约定号
	private String transType = null;// 交易类别
	private String stockCode = null;// 股票代码
	private String totalCount = null;// 委托数量

	public SelectedTransactionsConfigActivity(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);

	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		transactionsView = new SelectedTransactionsView(this.getContext());
		return transactionsView;
	}

	@Override
	public TradeMessage onListQuery() {
		// No list query comes from this hook; the list is filled only from the results of
		// requestCode.
		return null;
	}

	@Override
	public void onEntrustViewAction(int ActionType) {
		// 点选确认
		Intent intent;
		// ActionOrdinalMap maps only TradeActionType.INIT to 1, so every other action falls to
		// default and does nothing. ActionType below 1 would make the array lookup throw
		// ArrayIndexOutOfBoundsException.
		switch (ActionOrdinalMap.ordinals[ActionType - 1]) {
		case 1:
			getEntrustPage().setTitle("点选确认");
			intent = getEntrustPage().getIntent();
			stockCode = intent.getStringExtra("stock_code");
			transType = intent.getStringExtra("trans_type");
			intent.getStringExtra("yhdm");
			contractNo = intent.getStringExtra("bjzdydh");
			totalCount = intent.getStringExtra("totalCount");
			// The first list query uses the code and type just read. Both stay in fields, so the
			// refresh after a successful submission can run the same query again.
			requestCode(stockCode, transType);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// Only these two function ids are acted on; any other response is ignored.
		int eventId = message.getFunctionId();
		switch (eventId) {
		case 13019:// 提交点选结果
			EtcEntrustPacket result01 = new EtcEntrustPacket(message.getMessageBody());
			String errorNo01 = result01.getResultCode();
			// Any result code other than empty or 0 is a failure.
			if (!TextUtils.isEmpty(errorNo01)) {
				// For example, result code "0" falls through to the success message, while "1"
				// shows the server's error text and returns without refreshing.
				int errorNo = Integer.valueOf(errorNo01);
				if (errorNo != 0) {
					StringUtils.showMessage(getContext(), result01.getErrorInfo());
					return;
				}
			}
			StringUtils.showMessage(getContext(), "交易成功");
			// Re-queries with the stored code and type, so the displayed rows are rebuilt after
			// the trade.
			requestCode(stockCode, transType);
			break;
		case 6177:// 交易代码查询结果
			processStockExQuery(message);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 点选结果查询
	 */
	private void requestCode(String stockCode02, String transType) {
		CodeQueryPacket info = new CodeQueryPacket();
		info.setTransType(transType);
		info.setStockCode(stockCode02);
		// The response comes back through getHandler and is dispatched by function id in
		// handleEvent.
		TradeRequestSender.send(info, getHandler(), true);
	}
	
	/**
	 * 处理交易代码查询结果
	 * @param message
	 */
	private void processStockExQuery(ResponseMessage message) {
		TradeDataPacket tempInfo = new TradeDataPacket(message.getMessageBody());
		// An empty or "0" error number counts as success. The view then rebuilds its headers and
		// list from this packet.
		if (StringUtils.isEmpty(tempInfo.getErrorNo()) || "0".equals(tempInfo.getErrorNo())) {
			((SelectedTransactionsView) getEntrustPage().getEntrustMainView())
					.setData(tempInfo);
		} else {
			StringUtils.showToast(tempInfo.getErrorInfo());
		}
	}

	@Override
	public void onSubmit() {
		SelectedTransactionsView list = (SelectedTransactionsView) this
				.getEntrustPage().getEntrustMainView();
		int selectIndex = list.getSelectedIndex();
		// -1 means no row is checked. restoreSubmit is also what the dialog's cancel button calls.
		if (selectIndex == -1) {
			StringUtils.showToast("请选择成交的股份");
			getEntrustPage().restoreSubmit();
		} else {
			TradeDataPacket selectItem = list.getItem(selectIndex);
			if (selectItem != null) {

				StringBuffer sb = new StringBuffer();
				String yhdm = "";
				sb.append("买卖方向: ");
				// The investor's side: "TS" (picked from a market maker's bid) sells, "TB" buys.
				if (transType.indexOf("S") > 0) {
					sb.append("卖出");
					yhdm = "NS4";
				} else {
					sb.append("买入");
					yhdm = "NB4";
				}
				String code = selectItem.getString("stock_code").trim();
				sb.append("\r\n股份代码: " + code);
				String price = selectItem.getString("bjsbjg").trim();
				sb.append("\r\n下单价格: " + price);
				String count = selectItem.getString("bjsbsl").trim(); // 委托数量
				// Caps the quantity at the intent's totalCount. A row quantity of "500" with
				// totalCount "300" sends 300, while "200" stays 200. A blank row quantity or a
				// blank totalCount leaves count unchanged.
				if (!StringUtils.isBlank(count)) {
					long buyNumber = Long.parseLong(count);
					if (!StringUtils.isBlank(totalCount)) {
						totalCount = totalCount.trim();
						if (buyNumber > Long.parseLong(totalCount)) {
							count = totalCount;
						}
					}
				}
				sb.append("\r\n交易数量: " + count);
				contractNo = contractNo.trim();
				sb.append("\r\n市商约定号: " + contractNo);// 约定号
				String contractNo02 = selectItem.getString("bjzdydh").trim();
				sb.append("\r\n投资者约定号: " + contractNo02);
				// The packet carries both agreement numbers: the market maker's from the intent,
				// and the investor's from the chosen row.
				EtcEntrustPacket etcEntrustInfo = new EtcEntrustPacket();
				etcEntrustInfo.setEntrustType("O1");// 委托类型
				etcEntrustInfo.setStockCode(code);// 股票代码
				etcEntrustInfo.setEntrustAmount(count);// 委托数量
				etcEntrustInfo.setEntrustPrice(price);// 交易价格
				etcEntrustInfo.setDirectionCode(yhdm);
				etcEntrustInfo.setInvestorAgreementNo(contractNo02);// 投资者约定号
				etcEntrustInfo.setMarketMakerAgreementNo(contractNo);// 市商约定号
				// Nothing is sent yet; only the dialog's positive button sends etcEntrustInfo.
				showAlterBeforeTradeSubmit(etcEntrustInfo, sb.toString());
			}
		}
	}

	protected void showAlterBeforeTradeSubmit(TradeMessage info, String tips) {
		// The positive listener holds the packet and sends it at most once per dialog; the
		// negative listener calls restoreSubmit.
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.getContext())
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setPositiveButton("确定",
						new SelectedTransactionsConfirmListener(this,
								info))
				.setNegativeButton("取消", new SelectedTransactionsCancelListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda);
		LinearLayout contentView = new LinearLayout(this.getContext());
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		params.setMargins(5, 5, 5, 5);
		contentView.setLayoutParams(params);
		contentView.setOrientation(LinearLayout.VERTICAL);
		TextView msgText = new TextView(this.getContext());
		msgText.setText(tips);
		msgText.setPadding(20, 10, 10, 0);
		msgText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// Opaque near-white text, given as ARGB.
		msgText.setTextColor(0xfff8f8f8);
		contentView.addView(msgText);
		builder.setView(contentView);
		builder.show();
	}

	@Override
	public String getListParam() {
		// This page supplies no list parameter and no base confirm message, because onSubmit
		// builds its own confirmation text.
		return null;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}
}
