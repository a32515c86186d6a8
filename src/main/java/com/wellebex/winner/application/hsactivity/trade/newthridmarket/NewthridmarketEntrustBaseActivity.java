/*
 * Base form for placing a buy or sell order on market code "9". initViews binds the views, hooks
 * the buttons, watchers and soft keyboard, and picks priceType and bsFlag from entrustType; every
 * other method reads views it finds, so it must run first. submitOrder resolves a shareholder code
 * from the account spinner, or sends a 407 query when none is known, and then sends a
 * maximum-quantity query. handleResponse takes a function id and the raw reply bytes and writes
 * results back into the views and into the shared fields shareholderCode, stockAccount and
 * stockInfo. confirmOrder validates the input and builds an EntrustPacket for a confirmation
 * dialog; a 332 reply shows the entrust number and resets the form.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.comm.packet.table.trade.FundQueryPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.table.trade.entrust.SecurityQueryPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.AmountQueryPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.sdk.comm.packet.table.trade.query.StockAccountQueryPacket;
import com.wellebex.winner.model.Stock;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class NewthridmarketEntrustBaseActivity extends TradeAbstractActivity {
	// ===================View================================//
	protected Spinner accountSpinner;

	protected EditText codeEdit;

	protected TextView nameView;

	protected TextView balanceView;

	protected EditText priceEdit;

	protected TextView maxAmountView;

	protected EditText amountEdit;

	protected ImageButton priceReduceBtn;

	protected ImageButton priceAddBtn;

	protected ImageButton amountReduceBtn;

	protected ImageButton amountAddBtn;

	protected Button submitBtn;

	protected TextView priceLabel;

	protected TextView directionLabel;

	protected TextView amountLabel;

	// ===================Data================================//
	protected Stock stockInfo;

	/**
	 * Account string from the first row of a 407 reply; nothing else in this class assigns it.
	 */
	protected String stockAccount;

	/**
	 * Null until selectStockAccount finds a matching market or a 407 reply fills it; submitOrder
	 * treats null as "query the account first".
	 */
	protected String shareholderCode;
	/**
	 * Price property letter chosen in initViews: "a" for HB/HS, "b" for OB/OS, "c" for IB/IS, "e"
	 * for EB/ES; sent as entrust prop in submitBuy, submitSell and confirmOrder.
	 */
	protected String priceType ;
	/**
	 * "1" for the buy types and "2" for the sell types, set in initViews; getEntrustBsName maps
	 * "1" to 买入 and anything else to 卖出.
	 */
	protected String bsFlag ;
	/**
	 * Exchange and market code used for account lookup in submitOrder and for both
	 * maximum-quantity queries.
	 */
	protected String marketCode = "9";
	protected boolean autoFillEnabled = true;
	/**
	 * Amount written into amountEdit when a 393 reply carries a non-blank stock name.
	 */
	private String defaultAmount = "1000";
	/**
	 * Created in initViews on codeEdit; resetForm detaches it while clearing the code so that
	 * setText("") does not reach it.
	 */
	DecimalInputWatcher inputWatcher;

	protected int marketType = 0;
	/**
	 * One listener instance shared by all five buttons.
	 */
	private View.OnClickListener clickListener = new ClickListener(this);

	/**
	 * Only delegates to the parent; initViews and loadAccountSpinner are not called here, so the
	 * view fields stay null until they are.
	 */
	@Override
	public void onCreateActivity(Bundle bundle) {
		super.onCreateActivity(bundle);
	}

	/**
	 * 初始化view
	 * 
	 */
	protected void initViews() {
		// ===0. 股东账号===//
		accountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);

		// ===1. 股票代码===//
		codeEdit = (EditText) findViewById(R.id.stockcode_et);

		// ===2. 股票名称===//
		nameView = (TextView) findViewById(R.id.stockname_tv);

		// ===3. 可用资金===//
		balanceView = (TextView) findViewById(R.id.usablemoney_tv);

		// ===4. 委托价格===//
		priceEdit = (EditText) findViewById(R.id.price_et);

		// ===5. 最大可买===//
		maxAmountView = (TextView) findViewById(R.id.kemaishuliang_tv);

		// ===6. 委托数量===//
		amountEdit = (EditText) findViewById(R.id.number_et);

		// ===7. 委托价格标签===//
		priceLabel = (TextView) findViewById(R.id.pricename_tv);

		// ===8. 买入卖出标签===//
		directionLabel = (TextView) findViewById(R.id.kemainame_tv);

		// ===9. 委托数量标签===//
		amountLabel = (TextView) findViewById(R.id.numbername_tv);

		// ===10. 减少价格按钮===//
		priceReduceBtn = (ImageButton) findViewById(R.id.price_reduce_bt);
		priceReduceBtn.setOnClickListener(clickListener);

		// ===11. 增加价格按钮===//
		priceAddBtn = (ImageButton) findViewById(R.id.price_add_bt);
		priceAddBtn.setOnClickListener(clickListener);

		// ===12. 减少数量按钮===//
		amountReduceBtn = (ImageButton) findViewById(R.id.numberreduce_bt);
		amountReduceBtn.setOnClickListener(clickListener);

		// ===13. 增加数量按钮===//
		amountAddBtn = (ImageButton) findViewById(R.id.numberadd_bt);
		amountAddBtn.setOnClickListener(clickListener);

		// ===14. 提交委托按钮===//
		submitBtn = (Button) findViewById(R.id.submit_button);
		submitBtn.setOnClickListener(clickListener);

		// ===15. 设置标签和按钮文字===/
		switch (entrustType) {
		case HB:
			priceLabel.setText(R.string.xsb_yixiangjiage);
			directionLabel.setText(R.string.xsb_buy);
			amountLabel.setText(R.string.xsb_yixiangshuliang);
			priceType = "a" ;
			bsFlag = "1" ;
			break;
		case HS:
			priceLabel.setText(R.string.xsb_yixiangjiage);
			directionLabel.setText(R.string.xsb_sell);
			amountLabel.setText(R.string.xsb_yixiangshuliang);
			priceType = "a" ;
			bsFlag = "2" ;
			break;
		case OB:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_buy);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "b" ;
			bsFlag = "1" ;
			break;
		case OS:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_sell);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "b" ;
			bsFlag = "2" ;
			break;
		case IB:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_buy);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "c" ;
			bsFlag = "1" ;
			break;
		case IS:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_sell);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "c" ;
			bsFlag = "2" ;
			break;
		case EB:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_buy);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "e" ;
			bsFlag = "1" ;
			break;
		case ES:
			priceLabel.setText(R.string.xsb_weituojiage);
			directionLabel.setText(R.string.xsb_sell);
			amountLabel.setText(R.string.xsb_weituoshuliang);
			priceType = "e" ;
			bsFlag = "2" ;
			break;
		default:
			break;
		}

		// ===16.添加价格与最大可买的值的监听===//
		priceEdit.addTextChangedListener(new PriceWatcher(this));
		amountEdit.addTextChangedListener(new AmountWatcher(this));
		// One soft keyboard is registered with the form's scroll view and with the code, price and
		// amount fields.
		softKeyBoard = new MySoftKeyBoard(this, 0);

		ScrollView serviceView = (ScrollView) findViewById(R.id.sv);
		softKeyBoard.setScrollView(serviceView);
		softKeyBoard.addEditText(codeEdit);
		softKeyBoard.addEditText(priceEdit);
		softKeyBoard.addEditText(amountEdit);


		 // InputCallback receives this watcher's callbacks for edits to the stock code.
		 inputWatcher = new DecimalInputWatcher(1, 6);
		 inputWatcher.setListener(new InputCallback(this));
		codeEdit.addTextChangedListener(inputWatcher);
	}

	/**
	 * 读取、填充股东信息
	 */
	protected final void loadAccountSpinner() {
		// ===1.从文件中读出股东信息===//
		CharSequence[][] sh_accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getStockAccounts();

		// Row 0 of the account table holds market codes and row 1 the matching account numbers,
		// both indexed by column; each item reads as the market name, "-", then the account
		// number.
		if (sh_accounts != null) {
			CharSequence[] strs = new CharSequence[sh_accounts[0].length];
			for (int i = 0; i < strs.length; i++) {
				strs[i] = StringUtils
						.getMarketName(sh_accounts[0][i]) + "-" + sh_accounts[1][i];
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, strs);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(adapter);
		}
	}

	/**
	 * 根据市场代码选中股东账号，并返回股东代码
	 * 
	 * @param mktCode
	 *            市场代码
	 * @return 股东代码
	 */
	private String selectStockAccount(String mktCode) {
		// Rereads the account table and compares row 0 with mktCode for as many items as the
		// adapter holds; the first match moves the spinner and stores row 1 in shareholderCode.
		// Without a match, or without an adapter, the spinner is untouched and the previous
		// shareholderCode, possibly null, is returned.
		int selectedItem = 0;
		if (accountSpinner.getAdapter() != null) {
			int count = accountSpinner.getAdapter().getCount();
			CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager()
					.getCurrentAccount().getStockAccounts();
			for (int i = 0; i < count; i++) {
				if (accounts[0][i].equals(mktCode)) {
					selectedItem = i;
					accountSpinner.setSelection(selectedItem);
					shareholderCode = accounts[1][selectedItem].toString();
					break;
				}
			}
		}
		return shareholderCode;
	}

	/**
	 * 显示最大可买
	 * 
	 * @param maxAmount
	 *            最大可买数量
	 */
	private void showMaxAmount(String maxAmount) {
		// Formats the quantity with 0 decimal places before showing it.
		String amountStr = StringUtils.formatDecimal(maxAmount, 0);
		maxAmountView.setText(amountStr);
	}

	/**
	 * 初始时和重置时清空输入框内容
	 */
	protected void clearInputs() {
		nameView.setText("");
		priceEdit.setText("");
		maxAmountView.setText("");
		amountEdit.setText("");
	}

	/**
	 * 输入验证
	 * 
	 * @param code
	 *            代码
	 * @param entrustPrice
	 *            价格
	 * @param amount
	 *            数量
	 * @return 是否成功
	 */
	protected static boolean validateEntrust(String code, String entrustPrice,
			String amount) {
		// Checks run in order and the first failure shows its toast and returns false: empty code,
		// empty price, price exactly "0", unparseable or invalid price, empty amount, amount that
		// parses to zero, unparseable or invalid amount. Example: code "430001", price "", amount
		// "100" stops at the price check with priceisnull.
		boolean flag = false;
		if (TextUtils.isEmpty(code)) {
			StringUtils.showToast(R.string.codeisnull);
		} else if (TextUtils.isEmpty(entrustPrice)) {
			StringUtils.showToast(R.string.priceisnull);
		} else if (entrustPrice.equals("0")) {
			StringUtils.showToast("委托价格不能为0");
		} else {
			try {
				Double.parseDouble(entrustPrice);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				StringUtils.showToast(R.string.priceiserror);
				return flag;
			}
			if (StringUtils.isInvalidNumber(entrustPrice)) {
				StringUtils.showToast(R.string.priceiserror);
			} else if (TextUtils.isEmpty(amount)) {
				StringUtils.showToast(R.string.amountisnull);
			} else {
				try {
					Double number = Double.valueOf(Double.parseDouble(amount));
					if (number.doubleValue() == 0.0) {
						StringUtils.showToast("委托数量不能为0");
						return flag;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					StringUtils.showToast(R.string.amountiserror);
					return flag;
				}
				if (StringUtils.isInvalidNumber(amount)) {
					StringUtils.showToast(R.string.amountiserror);
				} else {
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 是否不为空
	 * 
	 * @param code
	 *            代码
	 * @return 是否不为空
	 */
	private static boolean isNotEmpty(String code) {
		// Whitespace-only text counts as empty.
		return !(code == null || code.trim().length() <= 0);
	}

	/**
	 * 显示委托确认对话框
	 */
	protected void confirmOrder() {
		// The code is trimmed, and becomes null when empty, which validateEntrust reports as a
		// missing code; amount and price are passed untrimmed.
		String entrustCode = getTrimmedText(codeEdit);
		String entrustAmount = amountEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		if (validateEntrust(entrustCode, entrustPrice, entrustAmount)) {
			EntrustPacket entrustRequest = new EntrustPacket();
			// Entrust flag "1" and exchange "9" are fixed here rather than taken from marketCode.
			entrustRequest.setEntrustFlag("1");
			entrustRequest.setExchangeType("9");
			entrustRequest.setStockCode(entrustCode);
			entrustRequest.setEntrustAmount(entrustAmount);
			entrustRequest.setEntrustPrice(entrustPrice);
			entrustRequest.setEntrustProp(priceType);
			entrustRequest.setEntrustBs(bsFlag);
			// Besides returning the code, this moves the spinner to the market-"9" account and
			// updates the shareholderCode field; the local name shadows that field.
			String shareholderCode = selectStockAccount("9");
			entrustRequest.setStockAccount(shareholderCode);

			// The prepared packet is handed to ConfirmListener; this method itself sends nothing.
			CancelListener2 negativeListener = new CancelListener2(this);
			ConfirmListener positiveListener = new ConfirmListener(this,
					entrustRequest);

			String message = "";
			message += "股东代码：" + shareholderCode;
			message += "\n证券代码：" + entrustCode;
			message += "\n委托价格：" + entrustPrice;
			message += "\n委托数量：" + entrustAmount;
			message += "\n买卖方向：" + getEntrustBsName();
			message += "\n";
			message += "\n确定要发出该委托吗?";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.tradeconfirm_dialog_title);
			builder.setIcon(android.R.drawable.ic_menu_agenda);
			builder.setMessage(message);
			builder.setPositiveButton(
							R.string.dialog_ok_btn_text,
							positiveListener);
			builder.setNegativeButton(
							R.string.dialog_cancel_btn_text,
							negativeListener);
			builder.show();
		}
	}

	/**
	 * 初始化数据和显示
	 */
	protected void resetForm() {
		// The watcher is removed before the code is cleared and added back afterwards, so clearing
		// the form does not run InputCallback.
		codeEdit.removeTextChangedListener(inputWatcher);
		codeEdit.setText("");
		nameView.setText("");
		priceEdit.setText("");
		maxAmountView.setText("");
		amountEdit.setText("");
		codeEdit.addTextChangedListener(inputWatcher);
	}

	/** The direction shown in the confirmation: 买入 for bsFlag "1", else 卖出. */
	protected final String getEntrustBsName() {
		return "1".equals(bsFlag) ? "买入" : "卖出";
	}

	/**
	 * 显示错误信息
	 */
	protected void showError(ResponseMessage msg) {
		// Shows the reply's error text as a toast.
		String errorMsg = msg.getErrorInfo();
		StringUtils.showToast(errorMsg);

	}

	/**
	 * 股票代码是否为6位
	 * 
	 * @return 是否为6位
	 */
	protected final boolean isCodeValid() {
		// True only when the trimmed code is exactly 6 characters; an empty field gives null and
		// so false.
		String code = getTrimmedText(codeEdit);
		return code != null && code.length() == 6;
	}

	/**
	 * 获取组件中的，股票代码数据，输入有问题，直接返回null
	 * 
	 * @return
	 */
	protected final String getCode() {
		return getTrimmedText(codeEdit);
	}

	/**
	 * 获取数量
	 * 
	 * @return 数量
	 */
	protected final String getAmount() {
		return getTrimmedText(amountEdit);
	}

	/**
	 * 获取价格
	 * 
	 * @return 价格
	 */
	protected final String getPrice() {
		return getTrimmedText(priceEdit);
	}

	/**
	 * 获取输入框中内容,去掉空格
	 * 
	 * @param editText
	 *            输入框
	 * @return 输入框中相应的内容
	 */
	private static String getTrimmedText(EditText editText) {
		// Returns null for a null view or empty text; whitespace-only text comes back as "" rather
		// than null.
		if (editText != null) {
			String text = editText.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				return text.trim();
			}
		}
		return null;
	}

	/**
	 * 委托请求时，获取股东代码
	 */
	protected void submitOrder() {
		// The code is checked untrimmed. When no shareholder code is known, only a 407 query is
		// sent; the 407 branch of handleResponse stores the code but does not call this method
		// again, so a later call proceeds. Only HB and OB lead to submitBuy and only HS and OS to
		// submitSell; other types send nothing once a code is found.
		String entrustCode = codeEdit.getText().toString();
		if (isNotEmpty(entrustCode)) {
			String shareholderCode = selectStockAccount(this.marketCode);
			if (shareholderCode == null) {
				StockAccountQueryPacket shareholderRequest = new StockAccountQueryPacket();
				shareholderRequest
						.setStockCode(entrustCode);
				shareholderRequest.setMarketType(this.marketCode);
				TradeRequestSender.send(shareholderRequest, handler, false);

			} else if (entrustType == EntrustType.HB) {
				submitBuy(shareholderCode);
			} else if (entrustType == EntrustType.HS) {
				submitSell(shareholderCode);
			} else if (entrustType == EntrustType.OB) {
				submitBuy(shareholderCode);
			} else if (entrustType == EntrustType.OS) {
				submitSell(shareholderCode);
			}
		}
	}

	/**
	 * Null bytes are ignored; otherwise the function id selects which packet type parses the
	 * bytes.
	 */
	protected void handleResponse(int functionId, byte[] bytes) {
		if (bytes != null) {
			if (functionId == 393) {
				SecurityQueryPacket stockDetailResponse = new SecurityQueryPacket(bytes);
				// A 393 reply fills the first row's values: defaultAmount when the name is
				// non-blank and the reply's price when present. Because a non-empty price then
				// calls submitOrder, this chains into the maximum-quantity query. Example: name
				// present, price "1.23" gives amount 1000, price 1.23, then submitOrder.
				if (stockDetailResponse.getRowCount() > 0) {
					stockDetailResponse.beforeFirst();
					stockDetailResponse.nextRow();
					if (isNotEmpty(stockDetailResponse.getStockName())) {
						amountEdit.setText(defaultAmount);
					} else {
						amountEdit.setText("");
					}
					String rPrice = stockDetailResponse.getPrice();
					if (null != rPrice && rPrice.trim().length() > 0) {
						priceEdit.setText(rPrice);
					} else {
						priceEdit.setText("");
					}
					if (isNotEmpty(priceEdit.getText().toString())) {
						submitOrder();
					}
				}
            }else if (functionId == 405) {
                //解析资金信息
                FundQueryPacket currentBalanceResponse = new FundQueryPacket(bytes);
                // No dataset or zero rows shows "无资金信息" and "--"; otherwise row 0's enable_balance
                // is shown as is.
                if (currentBalanceResponse.getDataset() == null ||  currentBalanceResponse.getRowCount() == 0) {
                    StringUtils.showToast("无资金信息");
                    balanceView.setText("--");
                } else if (currentBalanceResponse.getRowCount() > 0) {
                    currentBalanceResponse.moveToRow(0);
                    String balance = currentBalanceResponse.getString("enable_balance");
                    balanceView.setText(balance);
                } else {
                    balanceView.setText("--");
                }
				//委托返回
			} else if (functionId == 332) {
				// The success dialog needs at least one row, but the form is reset for every 332
				// reply.
				EntrustPacket entrustResponse = new EntrustPacket(bytes);
				if (entrustResponse.getRowCount() > 0) {
					String entrustContract = entrustResponse.getEntrustNo();
					String button = "确定";
					String message = "委托成功.\n" + "委托编号：" + entrustContract;
					new AlertDialog.Builder(this)
							.setTitle(R.string.trade_dialog_title).setNegativeButton(button, null)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setMessage(message).show();
				}

				resetForm();
			} else if (functionId == 300) {
				// A 300 reply is parsed as AmountQueryPacket, the type submitSell sends; without
				// rows the maximum shows "--".
				AmountQueryPacket maxBuyRsp = new AmountQueryPacket(bytes);
				if (maxBuyRsp.getRowCount() > 0) {
					String maxBuyAmount = maxBuyRsp.getEnableAmount();
					showMaxAmount(maxBuyAmount);
				} else {
					maxAmountView.setText("--");
				}
			} else if (functionId == 301) {
				// A 301 reply is parsed as LofQueryRequest, the type submitBuy sends.
				LofQueryRequest maxSellRsp = new LofQueryRequest(bytes);
				if (maxSellRsp.getRowCount() > 0) {
					String maxSellAmount = maxSellRsp.getEnableAmount();
					showMaxAmount(maxSellAmount);
				} else {
					maxAmountView.setText("--");
				}
			} else if (functionId == 407) {
				// Both fields are read after positioning on the first row.
				StockAccountQueryPacket shareholderResponse = new StockAccountQueryPacket(bytes);
				if (shareholderResponse.getRowCount() > 0) {
					stockAccount = shareholderResponse.getStockAccount();
					shareholderResponse.beforeFirst();
					shareholderResponse.nextRow();
					stockAccount = shareholderResponse.getStockAccount();
					shareholderCode = shareholderResponse.getShareholderCode();
				} else {
					StringUtils.showToast("无对应股东账号!");
				}
			} else if (functionId == 200) {
				// Creates stockInfo on the first quote reply and updates its name and type on each
				// later one, showing the name as well.
				QuotePacket quoteResponse = new QuotePacket(bytes);
				quoteResponse.beforeFirst();
				if (quoteResponse.nextRow()) {
					if (stockInfo == null) {
						stockInfo = new Stock();
					}
					stockInfo.setName(quoteResponse.getStockName());
					stockInfo.setStockType((short) quoteResponse.getStockType());
					nameView.setText(quoteResponse.getStockName());
				}
			}
		}
	}

	/**
	 * 卖出
	 * 
	 * @param entrustCode
	 *            股东代码
	 */
	protected final void submitSell(String entrustCode) {
		// Takes a shareholder code, not a stock code; the sell-side query carries no price and
		// always sends direction "2".
		AmountQueryPacket request = new AmountQueryPacket();
		request.setStockAccount( entrustCode);
		request.setExchangeType(marketCode);
		request.setStockCode(codeEdit.getText().toString());
		request.setEntrustProp(priceType);
		request.setEntrustBs("2");
		TradeRequestSender.send(request, handler, false);
	}

	/**
	 * 买入
	 * 
	 * @param entrustCode
	 *            股东代码
	 */
	protected final void submitBuy(String entrustCode) {
		// Returns without sending when the price field is empty, since the buy-side query carries
		// the price.
		String entrustPrice = priceEdit.getText().toString();
		if (entrustPrice == null || entrustPrice.length() == 0) {
			return;
		}
		LofQueryRequest request = new LofQueryRequest();
		request.setStockAccount(entrustCode);
		request.setExchangeType(marketCode);
		request.setStockCode(codeEdit.getText().toString());
		request.setEntrustPrice(priceEdit.getText().toString());
		request.setEntrustProp(priceType);
		request.setEntrustBs("1");

		TradeRequestSender.send(request, handler, false);
	}

	/**
	 * Passed to every TradeRequestSender.send call in this class.
	 */
	public Handler handler = new	MessageHandler(this);
	/**
	 * Read by the switch in initViews, so any other type has to be set before initViews runs.
	 */
	protected EntrustType entrustType = EntrustType.HB;
}
