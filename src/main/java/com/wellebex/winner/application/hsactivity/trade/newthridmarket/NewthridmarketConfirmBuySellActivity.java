/*
 * Takes a confirm-deal order for either side. onCreateActivity picks buy or sell from the
 * "tradeType" extra or the page id, wires the form's buttons, and may prefill the form from the
 * TradeNavigator dataset row given by "dataset_index". A 393 answer lists the quotes in a dialog,
 * and submitOrder builds a ThirdMarketEntrustPacket and asks for confirmation before a listener
 * sends it. A 332 answer shows the entrust number. stockNameByCode is static, so every instance
 * shares it: it is filled from the prefilled row and from each quote list, and refreshView reads
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketQuotePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeNavigator;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 新三板成交确认买入 / 卖出 (pages "1-21-30-5" IB and "1-21-30-6" IS): an order that confirms a deal
 * against an intent quote of the opposite side. The quote comes from the quote list's row
 * ("dataset_index" of TradeNavigator's rows) or from the choice of quotes (BuySellClickListener).
 */
public class NewthridmarketConfirmBuySellActivity extends TradeAbstractActivity {
	/** The names of the codes of the quotes answered. */
	static final Map<String, String> stockNameByCode = new HashMap<String, String>();
	/**
	 * Only IB and IS are set here. IS gives the sell title and entrust_bs "2"; anything else buys
	 * with "1".
	 */
	EntrustType entrustType;
	/** True while a quote query is waiting for its choice. */
	boolean submitting;
	/** False while a chosen quote fills the code. */
	boolean autoFillEnabled = true;
	/**
	 * These fields stay null until onCreateActivity has set the content view and looked them up.
	 */
	EditText codeEdit, priceEdit, amountEdit, agreementNoEdit;
	TextView stockNameView;

	/**
	 * Every answer first closes the progress dialog. 393 opens the quote list, 332 shows the
	 * entrust number, and any other function id is ignored.
	 */
	final TradeResponseHandler handler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getFunctionId() == 393) {
				showQuotes(new ThirdMarketQuotePacket(response.getData()));
			} else if (response.getFunctionId() == 332) {
				new AlertDialog.Builder(NewthridmarketConfirmBuySellActivity.this)
						.setMessage("委托成功，委托编号：" + new ThirdMarketEntrustPacket(response.getData()).getEntrustNo())
						.setPositiveButton("确定", new DismissListener(NewthridmarketConfirmBuySellActivity.this)).show();
			}
		}

		// A reset also clears submitting, so a new quote query is not held back.
		@Override
		public void onReset() {
			dismissProgressDialog();
			resetSubmitting(NewthridmarketConfirmBuySellActivity.this);
		}
	};

	/**
	 * The static helpers set or clear the flag on the activity that is passed in.
	 */
	static void markSubmitting(NewthridmarketConfirmBuySellActivity activity) {
		activity.submitting = true;
	}

	static void resetSubmitting(NewthridmarketConfirmBuySellActivity activity) {
		activity.submitting = false;
	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		// The extra takes precedence. Without it, page "1-21-30-6" means IS and any other page
		// means IB.
		entrustType = (EntrustType) getIntent().getSerializableExtra("tradeType");
		if (entrustType == null) {
			entrustType = "1-21-30-6".equals(getActivityId()) ? EntrustType.IS : EntrustType.IB;
		}
		// The title is also reused as the title of the confirmation dialog.
		pageTitle = entrustType == EntrustType.IS ? "成交确认卖出" : "成交确认买入";
		setContentView(R.layout.trade_newthridmarket_confirm_activity);
		codeEdit = (EditText) findViewById(R.id.tmt_code);
		stockNameView = (TextView) findViewById(R.id.tmt_name);
		priceEdit = (EditText) findViewById(R.id.tmt_price);
		amountEdit = (EditText) findViewById(R.id.tmt_amount);
		agreementNoEdit = (EditText) findViewById(R.id.tmt_agreement_no);
		findViewById(R.id.tmt_choose).setOnClickListener(new BuySellClickListener(this));
		findViewById(R.id.reset).setOnClickListener(new ResetClickListener(this));
		findViewById(R.id.tmt_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitOrder();
			}
		});
		// The form is prefilled only when a dataset exists and the extra is present. The name is
		// cached before the code is set, so refreshView can find it.
		RequestPacket rows = TradeNavigator.getDataset();
		if (rows != null && getIntent().hasExtra("dataset_index")) {
			rows.setIndex(getIntent().getIntExtra("dataset_index", 0));
			stockNameByCode.put(rows.getString("stock_code"), rows.getString("stock_name"));
			codeEdit.setText(rows.getString("stock_code"));
			priceEdit.setText(rows.getString("entrust_price"));
			amountEdit.setText(rows.getString("entrust_amount"));
			agreementNoEdit.setText(rows.getString("agreement_no"));
			refreshView();
		}
	}

	/** Lists the quotes answered to choose one (ChooseItemListener), or tells there is none. */
	void showQuotes(ThirdMarketQuotePacket quotes) {
		// An empty answer clears submitting and shows a toast instead of an empty dialog.
		if (quotes.getRowCount() == 0) {
			resetSubmitting(this);
			StringUtils.showToast("没有可成交的意向行情");
			return;
		}
		String[] items = new String[quotes.getRowCount()];
		for (int i = 0; i < items.length; i++) {
			// getters read the current row, so the index is set before reading. Each item reads
			// code, name, price × amount, and the agreement number; every name shown is cached for
			// refreshView.
			quotes.setIndex(i);
			stockNameByCode.put(quotes.getStockCode(), quotes.getString("stock_name"));
			items[i] = quotes.getStockCode() + " " + quotes.getString("stock_name") + " " + quotes.getPrice() + " × "
					+ quotes.getAmount() + " 约定号" + quotes.getAgreementNo();
		}
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("意向行情")
				.setItems(items, new ChooseItemListener(this, quotes)).create();
		// Closing the list without a choice goes to CancelListener.
		dialog.setOnCancelListener(new CancelListener(this));
		dialog.show();
	}

	/** Confirms the order of the filled fields, then sends it (ConfirmBuySellSubmitListener). */
	void submitOrder() {
		// The fields are sent as typed, without checks here. The exchange type "9" and entrust
		// property "c" are fixed, and entrust_bs follows entrustType.
		ThirdMarketEntrustPacket request = new ThirdMarketEntrustPacket();
		request.setExchangeType("9");
		request.setStockCode(codeEdit.getText().toString());
		request.setEntrustPrice(priceEdit.getText().toString());
		request.setEntrustAmount(amountEdit.getText().toString());
		request.setEntrustBs(entrustType == EntrustType.IS ? "2" : "1");
		request.setEntrustProp("c");
		request.setAgreementNo(agreementNoEdit.getText().toString());
		// Nothing is sent until the positive button is pressed. The negative button has no
		// listener and only closes the dialog.
		new AlertDialog.Builder(this).setTitle(pageTitle)
				.setMessage("证券代码：" + codeEdit.getText() + "\n委托价格：" + priceEdit.getText() + "\n委托数量："
						+ amountEdit.getText() + "\n成交约定号：" + agreementNoEdit.getText() + "\n确认进行委托？")
				.setPositiveButton("确定", new ConfirmBuySellSubmitListener(this, request))
				.setNegativeButton("取消", null).show();
	}

	/** The result was read: the form starts over. */
	void onResultConfirmed() {
		// refreshView runs after the clear, so the name follows the emptied code.
		resetForm();
		refreshView();
	}

	/**
	 * The name view is left as it is, so callers refresh it themselves.
	 */
	void resetForm() {
		codeEdit.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
		agreementNoEdit.setText("");
	}

	/** Shows the name of the code typed. */
	void refreshView() {
		// The name comes only from the cache and is matched by exact text. A code that never came
		// from a row or a quote shows a blank name.
		String name = stockNameByCode.get(codeEdit.getText().toString());
		stockNameView.setText(name == null ? "" : name);
	}
}
