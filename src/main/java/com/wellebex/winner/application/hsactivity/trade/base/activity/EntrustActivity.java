package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.network.packet.body.trade.TablePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Base of the order-entry pages: direction and entrust function id, the input check and submit,
 * and the answers to tradeHandler, which reach handleResponse.
 * <p>
 * The stock order pages (initEntrustPage, after the page set its layout with the order form
 * entrust_view) look a six-digit code up (217), which gives the stock, its price limits and
 * quote (onQuoteChanged) and then the available amount (submitOrder); submit checks the input
 * (validateInput), builds the order (submitEntrust, sendEntrust), passes checkStockStatus,
 * confirms (getConfirmMessage with getPriceWarning) and sends it (executeEntrust); the answer
 * (entrustFunctionId, 302) shows the entrust number (parseEntrustNo).
 */
public abstract class EntrustActivity extends TradeAbstractActivity {
	/** The function id of the order request. */
	protected int entrustFunctionId;
	/** The function id of the page's own query, where a page names one. */
	protected int queryFunctionId;
	/** The entrust direction ("1" buy, "2" sell) and its action text. */
	protected int tradeDirection;
	protected String tradeAction;
	/** The order form and the title of its confirm dialog. */
	protected TradeEntrustMainView entrustView;
	protected String entrustTitle;

	/** The looked-up security of the stock order form, with its price limits. */
	protected CodeInfo stock;
	protected PriceInfo priceInfo;
	private RequestPacket pendingEntrust;
	/** False for market orders, whose price the server sets: the price is then not checked. */
	protected boolean needPrice = true;

	/** The limit-up and limit-down prices of the security (0 when unknown). */
	protected static final class PriceInfo {
		private final float upLimit;
		private final float downLimit;

		PriceInfo(float upLimit, float downLimit) {
			this.upLimit = upLimit;
			this.downLimit = downLimit;
		}

		public float getUpLimit() {
			return upLimit;
		}

		public float getDownLimit() {
			return downLimit;
		}
	}

	public TradeResponseHandler tradeHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (!(entrustView instanceof TradeNormalEntrustView)) {
				EntrustActivity.this.handleResponse(response);
			} else if (response.getFunctionId() == 217) {
				onStockFound(new CodeQueryPacket(response.getData()));
			} else if (response.getFunctionId() == 407) {
				WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
						.setShareholderAccounts(new ShareholderAccountQueryPacket(response.getData()).getStockAccounts());
			} else if (response.getFunctionId() == entrustFunctionId) {
				new AlertDialog.Builder(EntrustActivity.this).setTitle(getPageTitle())
						.setMessage("委托成功，委托编号：" + parseEntrustNo(response)).setPositiveButton("确定", null).show();
				refreshPage(true);
			} else {
				EntrustActivity.this.handleResponse(response);
			}
		}

		@Override
		public void onReset() {
			dismissProgressDialog();
		}
	};

	protected void setTradeDirection(int direction, String action) {
		tradeDirection = direction;
		tradeAction = action;
	}

	/** An answer; true when handled. */
	protected boolean handleResponse(ResponseMessage response) {
		return false;
	}

	/** Shows the form's fields ("label：value") for confirmation; OK sends the order. */
	protected void confirmEntrust(final RequestPacket packet) {
		StringBuilder text = new StringBuilder();
		for (DateConstants field : DateConstants.values()) {
			TextView label = entrustView.getLabelView(field);
			TextView input = entrustView.getInputView(field);
			if (label != null && input != null && input.isShown()) {
				text.append(label.getText()).append("：").append(input.getText()).append('\n');
			}
		}
		new AlertDialog.Builder(this).setTitle(entrustTitle).setMessage(text.append("确定要发出该委托吗？"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendEntrust(packet);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** The entrust number of an order's answer. */
	protected String getEntrustNo(ResponseMessage response) {
		return new RequestPacket(response.getData()).getString("entrust_no");
	}

	/** Sends the order. */
	protected void submitEntrust() {
	}

	/** Queries what may be ordered at the price. */
	protected void submitOrder(String price) {
	}

	protected void onPriceChanged(String price) {
	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		initEntrustPage(savedInstanceState);
	}

	/** Wires the order form of the layout the page set (else the stock form): code lookup, submit, the holder accounts. */
	public void initEntrustPage(Bundle savedInstanceState) {
		if (findViewById(R.id.entrust_view) == null) {
			setContentView(R.layout.trade_stock_buystock_activity);
		}
		if (entrustFunctionId == 0) entrustFunctionId = 302; // a page may name its own before this setup
		entrustView = (TradeEntrustMainView) findViewById(R.id.entrust_view);
		form().codeEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable code) {
				resetStockInfo(false);
				if (code.length() == 6) {
					TradeRequestSender.queryCode(tradeHandler, 4, code.toString());
				}
			}
		});
		form().priceEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable price) {
				onPriceChanged(price.toString());
			}
		});
		form().submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				submitEntrust();
			}
		});
		queryStockAccounts();
	}

	/** The stock order form (TradeNormalEntrustView) of the stock order pages. */
	private TradeNormalEntrustView form() {
		return (TradeNormalEntrustView) entrustView;
	}

	/** Asks the holder accounts (407); the answer goes to the session. */
	protected void queryStockAccounts() {
		TradeRequestSender.requestAccountInfo(tradeHandler, 1);
	}

	/** The security of the typed code: its name and holder account, price limits and quote. */
	private void onStockFound(CodeQueryPacket found) {
		if (found.getRowCount() == 0 || !found.getCode().equals(form().getStockCode())) {
			StringUtils.showToast("证券代码不存在!");
			return;
		}
		stock = new CodeInfo(found.getCode(), found.getCodeType());
		stock.setName(found.getStockName());
		String holder = "";
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		for (int i = 0; i < accounts[0].length; i++) {
			if (accounts[0][i].toString().equals(found.getExchangeType())) holder = accounts[1][i].toString();
		}
		form().setStockInfo(found.getStockName(), found.getExchangeType(), holder);
		priceInfo = new PriceInfo(parse(found.getString("up_price")), parse(found.getString("down_price")));
		StockInfo selected = new StockInfo();
		selected.setQuoteCallback(new QuoteCallback(found.getCode(), found.getCodeType()));
		onStockSelected(selected);
		fillDefaultPrice(found.getCode(), found.getStockName(), found.getString("last_price"));
		onQuoteChanged(found.getString("last_price"), found.getString("buy_price1"), found.getString("buy_amount1"),
				found.getString("sell_price1"), found.getString("sell_amount1"));
		submitOrder(form().getPrice());
	}

	private static float parse(String number) {
		try {
			return Float.parseFloat(number);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** The looked-up security's code, name and last price, for the default price. */
	protected void fillDefaultPrice(String code, String name, String price) {
	}

	/** After an order: the form is reset (all: the security too). */
	protected void refreshPage(boolean all) {
		resetEntrust(all);
	}

	/** Asks the available amount of the form's security again. */
	public void refreshView() {
		if (stock != null) submitOrder(form().getPrice());
	}

	/** Loads the page's data again: the holder accounts. */
	public void loadData(boolean refresh) {
		if (refresh) queryStockAccounts();
	}

	/** The looked-up security, by its stock key. */
	protected void onStockSelected(StockInfo stock) {
	}

	/** The quote of the looked-up security: last price, best bid and ask with their amounts. */
	protected void onQuoteChanged(String lastPrice, String buyPrice1, String buyCount1, String sellPrice1, String sellCount1) {
	}

	/** Forgets the looked-up security; clear also empties the price and amount. */
	protected void resetStockInfo(boolean clear) {
		stock = null;
		priceInfo = null;
		form().reset(clear);
	}

	/** Puts the form back after an order or a refusal; all also forgets the security. */
	protected void resetEntrust(boolean all) {
		pendingEntrust = null;
		if (all) {
			form().codeEdit.setText("");
		}
		form().reset(all);
	}

	/**
	 * True when the input may be sent: the order form's check; on the stock form the code, the
	 * price (unless needPrice is off) and the amount, toasting what is missing.
	 */
	protected boolean validateInput() {
		if (!(entrustView instanceof TradeNormalEntrustView)) {
			return entrustView == null || entrustView.checkInput();
		}
		if (stock == null || TextUtils.isEmpty(form().getStockCode())) {
			StringUtils.showToast("请输入证券代码!");
			return false;
		}
		if (needPrice && parse(form().getPrice()) <= 0) {
			StringUtils.showToast("请输入正确的委托价格!");
			return false;
		}
		if (TextUtils.isEmpty(form().getAmount())) {
			StringUtils.showToast("请输入委托数量!");
			return false;
		}
		return true;
	}

	/** Holds the order and passes it through checkStockStatus, which ends in the confirmation. */
	protected void sendEntrust(RequestPacket packet) {
		pendingEntrust = packet;
		checkStockStatus(null);
	}

	/** The stock checks before an order; here the confirmation of the held order, if it has one. */
	protected void checkStockStatus(TablePacket data) {
		if (getConfirmMessage() == null) {
			executeEntrust(pendingEntrust);
			return;
		}
		String warning = getPriceWarning(form().getPrice());
		new AlertDialog.Builder(this).setTitle(getPageTitle())
				.setMessage(getConfirmMessage() + (TextUtils.isEmpty(warning) ? "" : "\n" + warning))
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						executeEntrust(pendingEntrust);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** The confirmation of the stock form's order; null for the other forms and the margin form (现券还券), confirmed by confirmEntrust. */
	protected String getConfirmMessage() {
		if (!(entrustView instanceof TradeNormalEntrustView) || entrustView instanceof TradeMarginEntrustView) {
			return null;
		}
		return "证券代码：" + form().getStockCode() + "\n证券名称：" + form().getStockName()
				+ "\n委托价格：" + form().getPrice() + "\n委托数量：" + form().getAmount()
				+ "\n操作：" + tradeAction;
	}

	/** A warning shown with the confirmation, such as a price beyond the day's limits. */
	protected String getPriceWarning(String price) {
		return "";
	}

	/** Sends the confirmed order, in the page's direction unless the order names one. */
	protected void executeEntrust(RequestPacket packet) {
		if (packet.getString("entrust_bs") == null) {
			packet.setParam("entrust_bs", tradeDirection == 0 ? "1" : "2");
		}
		showProgressDialog();
		TradeRequestSender.sendRequest(packet, tradeHandler, false);
	}

	/** The entrust number of the order's answer. */
	protected String parseEntrustNo(ResponseMessage response) {
		return new RequestPacket(response.getData()).getString("entrust_no");
	}
}
