/*
 * Third-market share-transfer agreement entrust page, used for both buy and sell. onCreateActivity
 * picks EB or ES from the concrete class, builds the views, loads the accounts and requests init
 * data. confirmOrder checks the agreement number, counterparty seat and account, and that the
 * counterparty account differs from the selected own account. It then shows a summary whose OK
 * button submits through ShareTransferSubmitListener. A 333 reply lists entrusts and requests
 * quotes for their codes; a 1039 reply builds the static name map and opens a single-choice dialog
 * of the entrusts. awaitingEntrustQuery and choiceDialogOpen track these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新三板份额转让  
 */
public class ShareTransferEachBuyActivity extends NewthridmarketEntrustBaseActivity {

	/**
	 * Replaced with a new map on each showEntrustChoice call and read through isNotEmpty. Being
	 * static, it holds the names from the latest reply for all instances, and it is null before
	 * the first call.
	 */
	static HashMap<String, String> stockNameByCode;

	/**
	 * Sets awaitingEntrustQuery and always returns true.
	 */
	static boolean markAwaitingEntrustQuery(ShareTransferEachBuyActivity activity) {
		activity.awaitingEntrustQuery = true;
		return true;
	}

	/**
	 * Returns the name stored for code, or null for an unknown code; throws NullPointerException
	 * if no map has been built yet.
	 */
	public static String isNotEmpty(String code) {
		return stockNameByCode.get(code);
	}

	/**
	 * Clears choiceDialogOpen and always returns false.
	 */
	static boolean clearChoiceDialogOpen(ShareTransferEachBuyActivity activity) {
		activity.choiceDialogOpen = false;
		return false;
	}

	@Override
	protected final void submitOrder() {
		// The base submitOrder runs first. A sell page then always submits with shareholderCode. A
		// buy page submits only when a price is entered; otherwise it shows -- as the maximum
		// amount.
		super.submitOrder();
		if (entrustType == EntrustType.ES) {
			this.submitSell(this.shareholderCode);
		} else {
			if (StringUtils.isEmpty(priceEdit.getText())) {
				this.maxAmountView.setText("--");
			} else {
				this.submitBuy(this.shareholderCode);
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The counterparty seat, agreement number and counterparty account fields are added to
		// softKeyBoard so they use the custom keyboard.
		agreementNoEdit = (EditText) findViewById(R.id.agreementno_et);
		counterpartySeatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
		softKeyBoard.addEditText(counterpartySeatEdit);
		quoteQueryButton = (ImageButton) findViewById(R.id.quote_query_bt);
		// The quote query button gets its listener but stays hidden, as does the left_kuang area.
		quoteQueryButton.setOnClickListener(quoteQueryClickListener);
		quoteQueryButton.setVisibility(android.view.View.GONE);
		findViewById(R.id.left_kuang).setVisibility(android.view.View.GONE);
		counterpartyAccountEdit = (EditText) findViewById(R.id.duifangstockaccount_et);
		agreementNoEdit.setEnabled(true);
		softKeyBoard.addEditText(agreementNoEdit);
		softKeyBoard.addEditText(counterpartyAccountEdit);
	}

	/**
	 * 委托确认弹框
	 */
	@Override
	protected final void confirmOrder() {
		boolean isOK = false;
		String code = getCode();
		String amount = getAmount();
		String price = getPrice();
		// validateEntrust always runs, but its result counts only when every field check below
		// passes.
		boolean valid = this.validateEntrust(code, price, amount);
		// Checks stop at the first failure and show one toast; for example, an empty agreement
		// number hides any empty-seat error.
		if (StringUtils.isEmpty(agreementNoEdit.getText().toString())){
			StringUtils.showToast("成交约定号不能为空");
		} else if (StringUtils.isEmpty(counterpartySeatEdit.getText().toString())){
			StringUtils.showToast("对方席位不能为空");
		} else if (StringUtils.isEmpty(counterpartyAccountEdit.getText().toString())){
			StringUtils.showToast("对方股东账号不能为空");
		} else if (accountSpinner.getSelectedItem().toString().endsWith("-" + counterpartyAccountEdit.getText().toString())){
			StringUtils.showToast("对方股东账号不能与您的股东账号相同");
		} else {
			isOK = valid;
		}
		if (isOK) {
			ThirdMarketEntrustPacket request = new ThirdMarketEntrustPacket();
			// Entrust type 1 and exchange 9 are fixed here, while price type and bs flag come from
			// the base page's fields.
			request.setEntrustType("1");
			request.setExchangeType("9");
			request.setStockCode(code);
			request.setEntrustAmount(amount);
			request.setEntrustPrice(price);
			request.setEntrustProp(priceType);
			request.setEntrustBs(bsFlag);
			request.setOppositeStockAccount(counterpartyAccountEdit.getText().toString());
			request.setOppositeSeat(counterpartySeatEdit.getText().toString());
			request.setAgreementNo(agreementNoEdit.getText().toString());
			String code2 = "";
			// code2 stays empty when there are no stock accounts; otherwise row 1 of the array at
			// the spinner position gives the own account, so the spinner order must match that
			// array.
			CharSequence[][] info = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
			if (info != null) {
				code2 = info[1][accountSpinner.getSelectedItemPosition()].toString();
			}
			request.setStockAccount(code2);
			DialogInterface.OnClickListener cancelListener = new ShareTransferCancelListener(this);
			ShareTransferSubmitListener confirmListener = new ShareTransferSubmitListener(this, request);
			// The summary shows the same values that were put into the packet, so the user
			// confirms exactly what is sent.
			String msg = "股东代码：" + code2;
			msg += "\n证券代码：" + code;
			msg += "\n委托价格：" + price;
			msg += "\n委托数量：" + amount;
			msg += "\n买卖方向：" + getEntrustBsName();
			msg += "\n对方席位：" + counterpartySeatEdit.getText().toString();
			msg += "\n成交约定号：" + agreementNoEdit.getText().toString();
			msg += "\n对方股东账号：" + counterpartyAccountEdit.getText().toString();
			msg += "\n";
			msg += "\n确定要发出该委托吗?";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.tradeconfirm_dialog_title);
			builder.setIcon(android.R.drawable.ic_menu_agenda);
			builder.setMessage(msg);
			builder.setPositiveButton(R.string.dialog_ok_btn_text, confirmListener);
			builder.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener);
			builder.show();
		}
	}

	/**
	 * 初始化界面参数
	 */
	@Override
	protected final void resetForm() {
		// entrustItems is dropped so that a later name lookup cannot use codes from an earlier
		// query.
		super.resetForm();
		agreementNoEdit.setText("");
		counterpartySeatEdit.setText("");
		counterpartyAccountEdit.setText("");
		entrustItems = null;
	}

	@Override
	protected final void handleResponse(int functionId, byte[] buffer) {
		switch (functionId) {
		case 333: {
			// Kept in entrustQuery for the choice dialog; beforeFirst rewinds it so that nextRow
			// starts at the first row.
			entrustQuery = new ThirdMarketEntrustQueryPacket(buffer);
			entrustQuery.beforeFirst();
			int count = entrustQuery.getRowCount();
			if (count > 0) {
				entrustItems = new ArrayList<QuoteCallback>();
				// Stops early if nextRow runs out before count; every collected code gets code
				// type 7173.
				for (int i = 0; i < count; ++i) {
					if (entrustQuery.nextRow()) {
						QuoteCallback dat = new QuoteCallback();
						dat.setCode(entrustQuery.getStockCode());
						dat.setCodeType((short) 7173);
						entrustItems.add(dat);
					} else {
						break;
					}
				}
				// awaitingEntrustQuery stays set until showEntrustChoice or an error clears it.
				TradeRequestSender.requestQuotes(entrustItems, new byte[] { 1 }, handler);
			} else {
				// An empty result ends the wait here, so no choice dialog follows.
				awaitingEntrustQuery = false;
				StringUtils.showToast("没有委托记录");
			}
		}
			break;
		case 1039:
			showEntrustChoice(buffer);
			break;
		default:
			super.handleResponse(functionId, buffer);
			break;
		}
	}

	/**
	 * 委托选择对话框
	 * 
	 * @param result
	 *            交易返回参数
	 */
	private void showEntrustChoice(byte[] result) {
		// Cleared first so the wait ends whatever happens below.
		awaitingEntrustQuery = false;
		StockFilter stockFilter = new StockFilter(result);
		// Each entry found by moveToCode gets a name; codes with no match get no entry in the map.
		stockFilter.setIndex(0);
		stockNameByCode = new HashMap<String, String>();
		if (entrustItems != null) {
			for (QuoteCallback item : entrustItems) {
				if (stockFilter.moveToCode(item)) {
					stockNameByCode.put(item.getCode(), stockFilter.getStockName());
				}
			}
		}
		final ThirdMarketEntrustQueryPacket entrustQuery = this.entrustQuery;
		// If the previous dialog is gone or was never created, a stale choiceDialogOpen is cleared
		// so that it cannot block a new dialog.
		if (choiceDialog == null || !choiceDialog.isShowing()) {
			choiceDialogOpen = false;
		}
		if (!choiceDialogOpen) {
			if ((entrustQuery == null) || (entrustQuery.getRowCount() == 0)) {
				StringUtils.showToast("没有委托记录");
			} else {
				choiceDialogOpen = true;
				// Any exception while building or showing the dialog clears choiceDialogOpen, so a
				// later reply can open it again.
				try {
					CheckableListAdapter adapter = new CheckableListAdapter<ThirdMarketEntrustQueryPacket>(this, ShareTransferDiaglogListView.class);
					adapter.setData(this.entrustQuery, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(true).setTitle("请选择要交易的委托编号").setSingleChoiceItems(adapter, Integer.valueOf(this.entrustQuery.getRowCount()), new EntrustChoiceListener(this, entrustQuery));
					choiceDialog = builder.show();
					builder.setOnCancelListener(new EntrustChoiceCancelListener(this));
				} catch (Exception e) {
					choiceDialogOpen = false;
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreateActivity(Bundle bundle) {
		// super.onCreateActivity runs before the layout is set, and entrustType is chosen before
		// initViews so the views are built for the right side.
		super.onCreateActivity(bundle);
		setContentView(R.layout.trade_newthridmarket_eachbuysell);
		// On a ShareTransferEachSellActivity page the instanceof check gives ES; every other page
		// gets EB.
		entrustType = this instanceof ShareTransferEachSellActivity ? EntrustType.ES : EntrustType.EB;
		initViews();
		autoFillEnabled = true;
		loadAccountSpinner();
		// The init request is sent only after the views and account spinner are ready.
		TradeRequestSender.requestInitData(handler);
	}

	@Override
	protected final void showError(ResponseMessage message) {
		// Every error is shown as a toast, but only a 333 error clears awaitingEntrustQuery while
		// a query is pending.
		StringUtils.showToast(message.getErrorInfo());
		if (awaitingEntrustQuery && (message.getFunctionId() == 333)) {
			awaitingEntrustQuery = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus returns to the agreement number field on every resume.
		agreementNoEdit.requestFocus();
	}

	/**
	 * Codes from the last 333 reply, in row order, used for the quote request and name lookup;
	 * null before any reply and after resetForm.
	 */
	private ArrayList<QuoteCallback> entrustItems;

	/**
	 * 股东账号:对方股东账号
	 */
	private EditText counterpartyAccountEdit;
	
	/**
	 * 成交约定号
	 */
	private EditText agreementNoEdit;
	
	/**
	 * Created at field initialization with this activity.
	 */
	private View.OnClickListener quoteQueryClickListener = new QuoteQueryClickListener(this);
	
	/**
	 * 查询快照按钮
	 */
	private ImageButton quoteQueryButton;
	/**
	 * True from markAwaitingEntrustQuery until an empty 333 reply, showEntrustChoice or a 333
	 * error clears it.
	 */
	boolean awaitingEntrustQuery;
	private ThirdMarketEntrustQueryPacket entrustQuery;
	/**
	 * Blocks a second choice dialog while one is open; cleared by clearChoiceDialogOpen, a closed
	 * dialog or a failure while building it.
	 */
	boolean choiceDialogOpen;
	private AlertDialog choiceDialog;
	
	/**
	 * 席位：对方席位
	 */
	private EditText counterpartySeatEdit;
}
