/*
 * Runs the screen for opening a new quoted repurchase. It lists the current account's shareholder
 * accounts and loads varieties from an intent dataset, from the account cache, or by a query whose
 * reply reaches queryCallback. Varieties the pre-order checker marks with "0" are dropped, and the
 * rest fill a spinner and the parallel pinZhongItems array. The package's listener and runnable
 * classes read and write these fields directly and call the static helpers here, with lists and
 * results posted back through runOnUiThread. submitEntrust checks the amount, builds a
 * BjhgEntrustPacket from the chosen variety, account and continue choice, and sends it only after
 * ConfirmEntrustListener confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.bjhg.BjhgEntrustPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.PreOrderStateChecker;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.Calendar;

/**
 * 报价回购 --> 新开回购 界面
 */
public class XinKaiHuiGouActivity extends TradeAbstractActivity {

	/**
	 * 默认约定购回日期
	 */
	public static String defaultEndDate = "22001231";
	/**
	 * Read from the "trade_bjhg_entrust_mode" parameter. A value of 1 sends the input as an
	 * entrust amount with the quantity label; any other value sends it as an entrust balance.
	 */
	int entrustMode;
	Spinner shareholderSpinner;//股东代码下拉
	private Spinner pinZhongSpinner;
	TextView pinZhongNameView;//品种名称
	TextView tradeUnitView;//交易单位	
	TextView deadlineView;//期限
	CheckBox continueCheckBox;//续做复选框
	TextView deadlineRateView;//到期利率
	TextView aheadRateView;//提前利率
	TextView enableQuotaView;
	TextView usableMoneyView;
	EditText amountEdit;
	private TableRow zhanQiRow;
	TextView continueView;//不可选续做时显示是否续做
	TableRow endDateRow;//约定购回日期
	EditText endDateEdit;
	private TextView amountLabelView;
	/**
	 * Holds one item per variety kept after filtering, in the same order as the variety spinner's
	 * adapter, so a spinner position indexes this array. It stays null until a list is loaded,
	 * which submitEntrust checks.
	 */
	PinZhongSpinnerItemView[] pinZhongItems;
	private Button submitButton;
	/**
	 * Position in pinZhongItems that submitEntrust uses. onCreateActivity sets it when a dataset
	 * is passed in.
	 */
	protected int selectedIndex;
	/**
	 * Wording used in the confirmation message. onCreateActivity switches it to the quantity
	 * wording when entrustMode is 1.
	 */
	String amountLabelText = "回购金额";
	private AdapterView.OnItemSelectedListener itemSelectedListener = new PinZhongSelectedListener(this);
	/**
	 * Returned by getPositiveListener, always as this same instance.
	 */
	private DialogInterface.OnClickListener dialogClickListener = new TradeDialogClickListener(this);
	private View.OnClickListener submitClickListener = new SubmitClickListener(this);
	/**
	 * 查询回调
	 */
	TradeResponseHandler queryCallback = new XinKaiResponseHandler(this);

	/**
	 * 初始化约定购回日期
	 */
	final void initEntrustDate() {
		String entrustDate = WinnerApplication.getInstance().getParamConfig().getString("bjhg_entrust_date");
		// An empty parameter shows StringUtils.formatEndDate applied to today, "0" shows today
		// through formatDate, and any other value is shown as given.
		if(StringUtils.isEmpty(entrustDate)){
			endDateEdit.setText(StringUtils.formatEndDate(Calendar.getInstance()));
		}else if("0".equals(entrustDate)){
			endDateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
		}else{
			endDateEdit.setText(entrustDate);
		}
	}
	
	final void refreshOnUiThread() {
		// Lets code on a reply thread refresh the views by posting RefreshRunnable, instead of
		// touching the views directly.
		runOnUiThread(new RefreshRunnable(this));
	}
	
	/**
	 * Filters the passed packet in place, then builds the spinner codes and a detail item per
	 * remaining row. Because it writes to the spinner, it belongs on the UI thread.
	 */
	private void fillPinZhongList(RequestPacket response) {
		//自动校验，过滤掉不符合条件的品种
		for(int i = response.getRowCount()-1; i >= 0; i--){
			// Rows are walked from last to first, so deleting row i leaves the rows still to be
			// checked at their indexes. The caller's packet ends up with fewer rows.
			response.setIndex(i);
			if("0".equals(PreOrderStateChecker.getStateFlag(response.getString("stock_code")))){
				response.deleteRow(i);
			}
		}
		int nRow = response.getRowCount();
		// When every row is filtered out, only a toast is shown; the spinner and pinZhongItems
		// keep whatever they held before.
		if(nRow <= 0){
			StringUtils.showToast("经查，无可做报价回购的品种.");
			return;
		}
		// items holds the codes shown in the spinner, and pinZhongItems holds the full details at
		// the same index.
		pinZhongItems = new PinZhongSpinnerItemView[nRow];
		CharSequence[] items = new CharSequence[nRow];
		for(int i = 0; i < nRow; i++){
			response.setIndex(i);
			items[i] = response.getString("stock_code");
			PinZhongSpinnerItemView pzItem = new PinZhongSpinnerItemView(this);
			pzItem.setStockCode(response.getString("stock_code"));						// 品种代码
			pzItem.setStockName(response.getString("stock_name"));						// 品种名称
			pzItem.setBondTerm(response.getString("bond_term"));							// 期限
			pzItem.setExpireYearRate(response.getString("expire_year_rate"));			// 到期利率
			pzItem.setPreendYearRate(response.getString("preend_year_rate"));			// 提前利率
			String cpFlag = response.getString("code_postpone_flag");
			// A missing continue flag becomes "0", which updateContinueState shows as no
			// continuation.
			if(StringUtils.isEmpty(cpFlag)){
				cpFlag = "0";
			}
			pzItem.setPostponeFlag(cpFlag);												// 续做标志
			pzItem.setBuyFlag(response.getString("buy_flag"));							// 买入标志
			pzItem.setLowBalance(response.getString("low_balance"));						// 最小申报数量
			pzItem.setHighBalance(response.getString("high_balance"));					// 最大申报数量
			pzItem.setBuyUnit(response.getString("buy_unit"));							// 交易单位
			pzItem.setPostponeName(response.getString("postpone_name"));					// 续做名称
			pzItem.setEnableQuota(response.getString("enable_quota"));					//可用额度
			pzItem.setExchangeType(response.getString("exchange_type"));					// 交易类别
			
			String t0endDateFlag = response.getString("end_date_flag");
			// When the flag is "0", submitEntrust sends defaultEndDate instead of the field's text
			// wherever an end date applies.
			if(StringUtils.isEmpty(t0endDateFlag)){
				t0endDateFlag = "0";													//是否在委托时输入日期标志 1：是    0：否
			}
			pzItem.setEndDateFlag(t0endDateFlag);

			pinZhongItems[i] = pzItem;
		}
		ArrayAdapter<CharSequence> pinZhongAdapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy, items);
		pinZhongAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		pinZhongSpinner.setAdapter(pinZhongAdapter);
	}

	static void loadPinZhongList(XinKaiHuiGouActivity activity, RequestPacket data) {
		// Gives package classes access to the private fill method.
		activity.fillPinZhongList(data);
	}

	/**
	 * 按市场选中对应的股东账号
	 */
	static void selectShareholder(XinKaiHuiGouActivity activity, String marketType) {
		// Index 0 holds market types and index 1 holds account numbers, aligned by position. The
		// adapter in onCreateActivity uses the same order, so position i matches. If no market
		// matches, the selection is left unchanged.
		CharSequence[][] shareholders = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		// A null account array leaves the spinner selection unchanged.
		if (shareholders != null) {
			for (int i = 0; i < shareholders[0].length; i++) {
				if (shareholders[0][i].equals(marketType)) {
					activity.shareholderSpinner.setSelection(i);
					return;
				}
			}
			return;
		}
	}

	/**
	 * 根据续做标志和日期标志设置续做选项和约定购回日期行
	 */
	static void updateContinueState(XinKaiHuiGouActivity activity, String postponeFlag, String endDateFlag) {
		// Flag "0" never continues: the box is hidden and "否" is shown. Flag "2" always continues:
		// the box is hidden and "是" is shown. Flag "1" is optional and unchecked by default. Flag
		// "3" is optional and checked by default, and it is the only case that can show the end
		// date row.
		if ("0".equals(postponeFlag)) {
			activity.continueCheckBox.setChecked(false);
			activity.continueCheckBox.setEnabled(false);
			activity.continueCheckBox.setVisibility(View.GONE);
			activity.continueView.setVisibility(View.VISIBLE);
			activity.continueView.setText("否");
			activity.endDateRow.setVisibility(View.GONE);
		} else if ("2".equals(postponeFlag)) {
			activity.continueCheckBox.setChecked(true);
			activity.continueCheckBox.setEnabled(false);
			activity.continueCheckBox.setVisibility(View.GONE);
			activity.continueView.setVisibility(View.VISIBLE);
			activity.continueView.setText("是");
			activity.endDateRow.setVisibility(View.GONE);
		} else if ("1".equals(postponeFlag)) {
			activity.continueCheckBox.setChecked(false);
			activity.continueCheckBox.setEnabled(true);
			activity.continueCheckBox.setVisibility(View.VISIBLE);
			activity.continueView.setVisibility(View.GONE);
			activity.endDateRow.setVisibility(View.GONE);
		} else if ("3".equals(postponeFlag)) {
			activity.continueCheckBox.setChecked(true);
			activity.continueCheckBox.setEnabled(true);
			activity.continueCheckBox.setVisibility(View.VISIBLE);
			activity.continueView.setVisibility(View.GONE);
			// With an endDateFlag other than "0" or "1", the end date row keeps its current
			// visibility.
			if ("0".equals(endDateFlag)) {
				activity.endDateRow.setVisibility(View.GONE);
			} else if ("1".equals(endDateFlag)) {
				activity.endDateRow.setVisibility(View.VISIBLE);
			}
		} else {
			// Any other flag checks and enables the box but leaves the visibility of the box, the
			// text and the date row as it was.
			activity.continueCheckBox.setChecked(true);
			activity.continueCheckBox.setEnabled(true);
		}
	}
	
	private void showDataOnUiThread(RequestPacket response) {
		// Posts the list to PinZhongListRunnable, so this is safe to call from a reply thread.
		runOnUiThread(new PinZhongListRunnable(this, response));
	}

	static void showPinZhongData(XinKaiHuiGouActivity activity, RequestPacket data) {
		activity.showDataOnUiThread(data);
	}

	static void showResultOnUiThread(XinKaiHuiGouActivity activity, RequestPacket data) {
		// Posts the reply to ResultDataRunnable; what is shown is decided there.
		activity.runOnUiThread(new ResultDataRunnable(activity, data));
	}

	/**
	 * 校验输入后弹出委托确认框
	 */
	static void submitEntrust(XinKaiHuiGouActivity activity) {
		// Any exception not caught inside ends here: defaultMessage is set to the wrong-amount
		// text and dialog 13 is shown.
		try {
			String amountText = activity.amountEdit.getText().toString();
			// An empty amount skips every check and falls through to the empty-amount toast at the
			// end.
			if (!TextUtils.isEmpty(amountText)) {
				// Every dot-separated part must be numeric; for example, "12.5" splits into "12"
				// and "5", and both pass this check. More than one dot, or no part, is refused.
				String[] parts = amountText.split("\\.");
				if (parts.length == 0 || amountText.indexOf('.') != amountText.lastIndexOf('.')) {
					StringUtils.showToast("回购金额错误");
					return;
				}
				for (int i = 0; i < parts.length; i++) {
					if (!StringUtils.isNumeric(parts[i])) {
						StringUtils.showToast("回购金额错误");
						return;
					}
				}
				if (activity.pinZhongItems == null) {
					StringUtils.showToast("品种不能为空！");
					return;
				}
				// selectedIndex must lie within pinZhongItems; an index outside it throws and
				// reaches the outer catch.
				PinZhongSpinnerItemView item = activity.pinZhongItems[activity.selectedIndex];
				if (!StringUtils.isEmpty(item.getBuyUnit())) {
					try {
						// parseInt accepts only whole numbers that fit in an int, so a decimal
						// such as "12.5" gets the format toast when the variety has a buy unit.
						// For example, amount 1500 with unit 1000 leaves 500 and is refused, while
						// 3000 passes. A unit of 0 or less skips the multiple check.
						int amount = Integer.parseInt(amountText);
						int buyUnit = Integer.parseInt(item.getBuyUnit());
						if (buyUnit > 0 && amount % buyUnit != 0) {
							StringUtils.showToast("回购金额应该是交易单位的整数倍！");
							return;
						}
					} catch (NumberFormatException e) {
						StringUtils.showToast("回购金额格式不正确或者数值太大！");
						return;
					} catch (Exception e) {
						// Any other failure is only logged, and submission continues.
						e.printStackTrace();
					}
				}
				String exchangeType = item.getExchangeType();
				String stockCode = item.getStockCode();
				String postponeFlag = item.getPostponeFlag();
				String endDateFlag = item.getEndDateFlag();
				// getSelectedItem is null when the spinner has no items, as when no shareholder
				// accounts exist; the call then throws into the outer catch.
				String shareholderText = activity.shareholderSpinner.getSelectedItem().toString();
				String stockAccount;
				if (!TextUtils.isEmpty(shareholderText)) {
					// Items read as market name, "-", account, so the text after the first "-" is
					// the account. For example, "X-12345" gives "12345".
					stockAccount = shareholderText.substring(shareholderText.indexOf("-") + 1);
				} else {
					stockAccount = null;
				}
				// The sent continue flag comes from the checkbox state alone.
				String postponeValue = activity.continueCheckBox.isChecked() ? "1" : "0";
				BjhgEntrustPacket packet = new BjhgEntrustPacket();
				packet.setExchangeType(exchangeType);
				packet.setStockAccount(stockAccount);
				packet.setStockCode(stockCode);
				packet.setPostponeFlag(postponeValue);
				if (1 == activity.entrustMode) {
					packet.setEntrustAmount(amountText);
				} else {
					packet.setEntrustBalance(amountText);
				}
				// An end date goes out only when the deal continues: always for flag "2", and for
				// "1" or "3" only when the box is checked. endDateFlag "0" sends defaultEndDate,
				// "1" sends the picked date, and any other value sends no date.
				if ("2".equals(postponeFlag)) {
					if ("0".equals(endDateFlag)) {
						packet.setEndDate(defaultEndDate);
					} else if ("1".equals(endDateFlag)) {
						packet.setEndDate(activity.endDateEdit.getText().toString());
					}
				} else if (("1".equals(postponeFlag) || "3".equals(postponeFlag)) && activity.continueCheckBox.isChecked()) {
					if ("0".equals(endDateFlag)) {
						packet.setEndDate(defaultEndDate);
					} else if ("1".equals(endDateFlag)) {
						packet.setEndDate(activity.endDateEdit.getText().toString());
					}
				}
				// The packet is built before confirmation and sent only from
				// ConfirmEntrustListener. The cancel button just closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.tradeconfirm_dialog_title)
						.setPositiveButton("确定", new ConfirmEntrustListener(activity, packet)).setNegativeButton("取消", null)
						.setIcon(android.R.drawable.ic_menu_agenda);
				String message = "买卖方向：买入\n品种代码：" + stockCode
						+ "\n品种名称：" + item.getStockName()
						+ "\n股东账号：" + stockAccount + "\n" + activity.amountLabelText + "：" + amountText
						+ "\n是否续约：" + (activity.continueCheckBox.isChecked() ? "是" : "否") + "\n"
						+ "\n确定要发出该委托吗?";
				// A custom view replaces a plain message so the red risk notice can sit below the
				// order details.
				LinearLayout layout = new LinearLayout(activity);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
				params.setMargins(5, 5, 5, 5);
				layout.setLayoutParams(params);
				layout.setOrientation(LinearLayout.VERTICAL);
				TextView messageView = new TextView(activity);
				messageView.setText(message);
				messageView.setPadding(20, 10, 10, 0);
				messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
				messageView.setTextColor(0xFFF8F8F8);
				layout.addView(messageView);
				TextView riskView = new TextView(activity);
				riskView.setText("尊敬的投资者，报价回购业务的约定利率可能与其他市场利率存在偏差，请注意其中的风险。");
				riskView.setPadding(20, 0, 10, 0);
				riskView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
				riskView.setTextColor(Color.RED);
				layout.addView(riskView);
				builder.setView(layout);
				builder.show();
				// This return means the empty-amount toast below is reached only when the text was
				// empty.
				return;
			}
			StringUtils.showToast("回购金额不能为空");
		} catch (Exception e) {
			e.printStackTrace();
			activity.defaultMessage = "回购金额不正确！";
			activity.showDialog(13);
		}
	}

	/**
	 * Binds the views, picks the amount label from entrustMode, prepares the date field and
	 * keyboard, fills the shareholder spinner, then loads varieties. The views must be bound
	 * before initEntrustDate and fillPinZhongList, which write to them.
	 */
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_xinkaihuigou_activity);
		entrustMode = WinnerApplication.getInstance().getParamConfig().getInt("trade_bjhg_entrust_mode");
		shareholderSpinner = ((Spinner) findViewById(R.id.bjhg_shareholder_sp));
		pinZhongSpinner = ((Spinner) findViewById(R.id.bjhg_pinzhong_code_sp));
		pinZhongNameView = (TextView) findViewById(R.id.bjhg_pinzhong_name_tv); 
		tradeUnitView = (TextView) findViewById(R.id.bjhg_trade_unit_tv);
		deadlineView = (TextView) findViewById(R.id.bjhg_deadline_tv);
		continueCheckBox = (CheckBox) findViewById(R.id.bjhg_continue_btn);
		deadlineRateView = (TextView) findViewById(R.id.bjhg_deadline_rate_tv);
		aheadRateView = (TextView) findViewById(R.id.bjhg_ahead_rate_tv);
		enableQuotaView = (TextView) findViewById(R.id.bjhg_enable_quota_tv);
		usableMoneyView = (TextView) findViewById(R.id.bjhg_usable_money_tv);
		amountEdit = (EditText) findViewById(R.id.bjhg_amouunt_money_tv);
		zhanQiRow = (TableRow) findViewById(R.id.is_zhanqi_tablerow);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);
		continueView = (TextView) findViewById(R.id.bjhg_continue_tv);
		
		endDateRow = (TableRow) findViewById(R.id.is_endDate_tablerow);
		endDateEdit = (EditText) findViewById(R.id.end_date_et);
		amountLabelView = (TextView) findViewById(R.id.bjhg_amouunt_money_label);
		if(1 == entrustMode){
			amountLabelView.setText(R.string.bjhg_entrust_amount);
			amountLabelText = "回购数量";
		}else{
			amountLabelView.setText(R.string.bjhg_entrust_money);
		}
		// Input type 0 and no focus keep the system keyboard off the field, so the date changes
		// only through the picker that EntrustDateClickListener opens.
		endDateEdit.setInputType(0);      //设置不可输入
		endDateEdit.setFocusable(false);
		initEntrustDate();
		endDateEdit.setOnClickListener(new EntrustDateClickListener(this));
		
		pinZhongSpinner.setPrompt("请选择品种");
		pinZhongSpinner.setOnItemSelectedListener(itemSelectedListener);
		continueCheckBox.setOnCheckedChangeListener(new ContinueCheckedChangeListener(this));
		final ScrollView s = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(s);
		softKeyBoard.addEditText(amountEdit);
		DecimalInputWatcher amountWatcher = new DecimalInputWatcher(1, 10);
		amountWatcher.setListener(new AmountChangeListener(this));
		amountEdit.addTextChangedListener(amountWatcher);
		CharSequence[][] shareholders = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
		// shareholders[0] holds market types and shareholders[1] holds account numbers at the same
		// positions. With no accounts, a toast appears and the spinner is left without an adapter.
		if(shareholders == null || shareholders[0].length == 0){
			StringUtils.showToast("股东代码不存在!");
		}else{
			int nCount = shareholders[0].length;
			CharSequence[] items = new CharSequence[nCount];
			for(int i = 0; i < nCount; i++){
				StringBuilder item = new StringBuilder();
				item.append(StringUtils.getMarketName(shareholders[0][i]));
				item.append("-");
				item.append(shareholders[1][i]);
				items[i] = item;
			}
			ArrayAdapter<CharSequence> shareholderAdapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, items);
			shareholderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			shareholderSpinner.setAdapter(shareholderAdapter);
		}
		
		//查询品种，先拿页面传过来的数据，如果没有再拿缓存中的数据
		int datasetIndex = getIntent().getIntExtra("dataset_index", -1);
		// The dataset is fetched even for index -1. It is used only when an index was passed and a
		// packet came back.
		RequestPacket data = (RequestPacket) LoginHelper.getDataset(datasetIndex);
		if(-1 != datasetIndex && data != null){ // 先从页面拿数据
			// The slot's current row is the chosen variety; its position after filtering is selected.
			String chosenCode = data.getString("stock_code");
			// fillPinZhongList deletes rows from this same packet, so chosenCode is read before it
			// runs. If the chosen code was dropped, selectedIndex keeps its current value.
			fillPinZhongList(data);
			for (int i = 0; pinZhongItems != null && i < pinZhongItems.length; i++) {
				if (pinZhongItems[i].getStockCode().equals(chosenCode)) selectedIndex = i;
			}
			// This path fills the list directly on the current thread, while the cache path below
			// posts it through PinZhongListRunnable.
			pinZhongSpinner.setSelection(selectedIndex);
		}else{
			WinnerApplication winnerApp = ((WinnerApplication) getApplication());
			data = winnerApp.getTradeManager().getCurrentAccount().getPinZhongDataSet();
			// With no cached list, a query is sent and its reply is handled by queryCallback.
			if(data == null){
				TradeRequestSender.queryPinZhong(queryCallback);
			}else{
				showDataOnUiThread(data);
			}
		}	
	}

	@Override
	public CharSequence getPageTitle() {
		return "新开回购";
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		// A new EndDateSetListener is made on each call; EntrustDateClickListener hands it to its
		// picker.
		return new EndDateSetListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveListener() {
		return dialogClickListener;
	}
}
