package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.message.packet.biz.trade.securities.QuoteQueryPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 权证委托: a six-digit code is looked up (function 217), which shows its name and the holder
 * account of its market; the query button asks the amount the holding allows (function 300),
 * which the copy button puts into the amount; the order goes out after a confirmation with
 * entrust property "P" (QuanZhengConfirmClickListener). The holder accounts are asked on start
 * (function 407).
 */
public class QuanZhengActivity extends TradeAbstractActivity {
	String stockCode;
	EditText codeEdit;
	/** The exchange type of the code (the result task and the confirm listener use this name). */
	String price = "";
	String shareholderCode;
	CodeInfo stockInfo;
	View infoLayout;
	TextView quoteText;
	/** The amount input, into which the copy button puts the shown amount. */
	EditText quoteEdit;
	Button entrustButton;
	final Handler handler = new QuanZhengHandler(this);
	private TextView nameText;
	private TextView accountText;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_quanzheng_activity);
		codeEdit = (EditText) findViewById(R.id.quanzheng_code);
		nameText = (TextView) findViewById(R.id.quanzheng_name);
		accountText = (TextView) findViewById(R.id.quanzheng_account);
		infoLayout = findViewById(R.id.quanzheng_info);
		quoteText = (TextView) findViewById(R.id.quanzheng_quote);
		quoteEdit = (EditText) findViewById(R.id.quanzheng_amount);
		entrustButton = (Button) findViewById(R.id.quanzheng_entrust);
		final StockCodeInputWatcher codeWatcher = new StockCodeInputWatcher(this);
		codeEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				codeWatcher.onCodeChanged(s);
			}
		});
		findViewById(R.id.quanzheng_query).setOnClickListener(new QuanZhengActionClickListener(this));
		findViewById(R.id.quanzheng_copy).setOnClickListener(new QuanZhengCopyClickListener(this));
		entrustButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				entrust();
			}
		});
		TradeRequestSender.requestAccountInfo(handler, 1);
	}

	/** Checks the code and the amount, then asks for confirmation. */
	private void entrust() {
		String amount = quoteEdit.getText().toString();
		if (stockInfo == null || !stockInfo.getCode().equals(codeEdit.getText().toString())) {
			showToast("请输入正确的权证代码!");
		} else if (TextUtils.isEmpty(shareholderCode)) {
			showToast("股东代码不存在!");
		} else if (TextUtils.isEmpty(amount)) {
			showToast("请输入委托数量!");
		} else {
			entrustButton.setEnabled(false);
			new AlertDialog.Builder(this).setTitle("委托确认")
					.setMessage("证券代码：" + stockCode + "\n证券名称：" + stockInfo.getName() + "\n委托数量：" + amount)
					.setCancelable(false)
					.setPositiveButton("确定", new QuanZhengConfirmClickListener(this, stockCode, amount))
					.setNegativeButton("取消", new QuanZhengDismissClickListener(this)).show();
		}
	}

	/** Asks the amount the holding of the looked-up code allows. */
	void queryQuote() {
		if (stockInfo == null) {
			showToast("请输入权证代码!");
			return;
		}
		QuoteQueryPacket packet = new QuoteQueryPacket();
		packet.setStockCode(stockCode);
		packet.setExchangeType(price);
		packet.setStockAccount(shareholderCode);
		showProgressDialog();
		TradeRequestSender.sendRequest(packet, handler, false);
	}

	void clearInput() {
		stockInfo = null;
		codeEdit.setText("");
		quoteEdit.setText("");
		quoteText.setText("");
		nameText.setText("");
		infoLayout.setVisibility(View.GONE);
	}

	/** Shows the looked-up name and the holder account of its market. */
	static void fillPrice(QuanZhengActivity activity) {
		activity.nameText.setText(activity.stockInfo.getName());
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		activity.shareholderCode = null;
		for (int i = 0; i < accounts[0].length; i++) {
			if (accounts[0][i].toString().equals(activity.price)) {
				activity.shareholderCode = accounts[1][i].toString();
			}
		}
		activity.accountText.setText(activity.shareholderCode);
	}

	/** Asks the amount the holding allows, for the amount input. */
	static void fillVolume(QuanZhengActivity activity) {
		activity.queryQuote();
	}
}
