/*
 * Runs a trade screen that moves a stock position between accounts as a guarantee, in one of two
 * directions chosen by the boolean intent extra "dbw". The configured submit mode, cached in
 * submitMode, decides which account fields are shown, which queries follow a code entry and how
 * the counterpart account is filled on submit. onCreateActivity binds the views, loads the
 * stockholder-account spinner and sends a position query whose replies come back through
 * eventHandler. The static methods take the activity as a parameter and write a reply packet into
 * its fields, which changes stockInfo, marketType, accountList and the account inputs. The submit
 * methods then read those same fields, so a code lookup must finish before a submit can pass
 * validateInput.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;
import com.wellebex.api.comm.packet.biz.margin.credit.GuaranteeReturnPacket;
import com.wellebex.api.comm.packet.biz.margin.credit.GuaranteeSubmitPacket;
import com.wellebex.api.comm.packet.biz.margin.credit.MarginHoldingQueryPacket;
import com.wellebex.api.comm.packet.biz.margin.credit.StockAccountQueryPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.api.comm.packet.biz.trade.GuaranteeEntrustPacket;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.api.comm.packet.biz.trade.StockholderQueryPacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.net.MarginRequestSender;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.quotecell.InputChecker;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DanBWDActivity extends TradeAbstractActivity {

	boolean queried = false;
	protected TradeQueryListView positionListView;
	/**
	 * Sent by submitGuaranteeEntrust only when it is not blank, and by submitGuaranteeReturn as it
	 * is, even when null.
	 */
	String stockholderAccount;
	/**
	 * Exchange type from the last matching code-query row. The values "1" and "D" hide the
	 * counterpart account and seat rows and send empty counterpart fields in mode 1, and the value
	 * selects entries in the stock account map.
	 */
	String marketType;
	/**
	 * Null means no usable code, and validateInput refuses to submit while it is null.
	 * onStockInfoLoaded can put in a placeholder that holds only the typed code, which lets
	 * validation pass even when the quote lookup failed.
	 */
	StockInfo stockInfo;
	/**
	 * Read from the intent extra "dbw" in onCreateActivity, and false when the extra is absent.
	 */
	boolean dbwMode = false;// dbwMode == true表示单笔担保品划转,false表示单笔担保品返还

	AccountInfo tradeAccount; // 交易账号
	/**
	 * Maps a stock code to the stock name from holding replies. A later row with the same code
	 * overwrites an earlier one. It is created only after super.onCreateActivity has run.
	 */
	HashMap<String, String> codeHolderMap;

	private Map<String, String> extraParams = null;
	TextView stockNameView;
	EditText stockCodeEdit;
	TextView counterpartyAccountView;// 对方(资金)账户
	TextView buySellAmountView;// 买入卖出数量
	EditText quantityEdit;
	private Button okButton;
	private LinearLayout ptStockAccountLayout;
	private Button ptStockAccountButton;

	Spinner accountSpinner;
	EditText comStockAccountEdit;// 普通股东账号
	EditText seatNoEdit;
	private TableRow comNumNoRow;
	TableRow seatNoRow;
	TableRow comStockAccountRow;
	EditText ptStockAccountEdit;
	/**
	 * Seat number of the first account listed for marketType, filled in by onStockCodeQueried.
	 */
	String seatNo;
	MarginRequestPacket queryRequest;
	private boolean initialized = false;
	/**
	 * Stays true only when the configured submit mode is 0. onCreateActivity sets it false for any
	 * other mode.
	 */
	boolean allowSubmit = true;
	private boolean pendingRefresh = false;
	int retryCount = 0;
	/**
	 * Copy of the configured mode taken once in onCreateActivity. Mode 1 toggles the counterpart
	 * rows and queries account info, mode 2 toggles the rows only, mode 3 queries account info,
	 * and modes 0 and 4 fill the fields from the local account map.
	 */
	int submitMode = 0;
	/**
	 * Id returned by the position query that queryPositions sends. -1 means no query is tracked.
	 */
	int requestId = -1;

	/**
	 * Rereads "margin_guarantee_submit" on every call. onCreateActivity and submitGuaranteeEntrust call
	 * this directly, while the query paths use the cached submitMode field.
	 */
	static int getSubmitMode() {
		return WinnerApplication.getInstance().getParamConfig().getInt("margin_guarantee_submit");
	}

	// 清空交易数量
	private void clearQuantity() {
		quantityEdit.setText("");
	}

	/**
	 * Entries take the form "market name-account". The first entry is copied into
	 * ptStockAccountEdit, and the list is replaced when the market changes or when a holding reply
	 * arrives in transfer mode.
	 */
	ArrayList<String> accountList = new ArrayList<String>();

	/**
	 * buySellAmountView is only bound in return mode (see onCreateActivity), so it is only cleared when
	 * dbwMode is false. Clearing queried makes the next code entry count as a fresh lookup.
	 */
	final void resetForm() {
		stockNameView.setText("");
		stockCodeEdit.setText("");
		quantityEdit.setText("");
		stockInfo = null;
		stockInfo = null;

		if (!dbwMode) {
			buySellAmountView.setText("");
		}
		stockCodeEdit.requestFocus();
		comStockAccountEdit.setText("");
		seatNoEdit.setText("");
		queried = false;

	}

	/**
	 * getStockAccounts returns two parallel rows: row 0 holds market codes and row 1 holds account
	 * numbers at the same index. For example, row0[2]="1" and row1[2]="A10" give the item "<name
	 * of market 1>-A10" at spinner position 2. Other code relies on that position to index row 1
	 * again. When the array is null, the adapter is left as it was.
	 */
	final void loadAccountSpinner() {
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getStockAccounts();
		Spinner spinner = accountSpinner;
		if (accounts != null) {
			int length = accounts[0].length;
			CharSequence[] items = new CharSequence[length];
			for (int i = 0; i < length; ++i) {
				items[i] = StringUtils.getMarketName(accounts[0][i]).toString() + "-" + accounts[1][i];
			}

			ArrayAdapter<CharSequence> aa = new ArrayAdapter<CharSequence>(this,
					android.R.layout.simple_spinner_item, items);
			aa
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(aa);
		}
	}

	/**
	 * Checks run in a fixed order and the first failure shows the only toast. An empty code is
	 * reported first, then a missing stockInfo, then the amount. InputChecker.checkAmount returns
	 * 0 when the amount is acceptable, and otherwise a string resource id that is shown as the
	 * toast.
	 */
	final boolean validateInput() {
		if (TextUtils.isEmpty(stockCodeEdit.getText())) {
			StringUtils.showToast(R.string.codeisnull);
			return false;
		}
		if (stockInfo == null) {
			StringUtils.showToast("无此证券代码！");
			return false;
		}
		int errorRes = InputChecker.checkAmount(quantityEdit.getText()
				.toString());
		if (errorRes != 0) {
			StringUtils.showToast(errorRes);
			return false;

		}
		return true;

	}

	/**
	 * The selected spinner item is cast to String before its account number is extracted, so the
	 * spinner adapters must hold String items.
	 */
	private static String getSelectedAccount(Spinner spinner) {
		return AccountUtils
				.extractAccountNo((String) spinner
						.getSelectedItem());
	}

	/**
	 * The dialog cannot be cancelled, and its OK button has no listener, so pressing it only
	 * dismisses the dialog. submitGuaranteeEntrust uses it to stop a mode-2 submit.
	 */
	public static void showWarningDialog(Activity context, String message) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle("温馨提示");
		alert.setPositiveButton(R.string.dialog_ok_btn_text, null);
		alert.setCancelable(false);
		alert.setMessage(message);
		alert.show();
	}

	/**
	 * First selects the spinner position whose market code in row 0 equals marketType, taking the
	 * first match. It then sets stockInfo from the lookup. A null lookup becomes a code-only
	 * placeholder, and a code type of 0 clears stockInfo so that validateInput blocks submission.
	 */
	private void onStockInfoLoaded(StockInfo si) {
		stockInfo = si;
		String strCode = stockCodeEdit.getText().toString();
		CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getStockAccounts();
		// 按市场类别选中对应的股东账号
		if (accounts != null) {
			for (int j = 0; j < accounts[0].length; ++j) {
				if (accounts[0][j].equals(marketType)) {
					accountSpinner.setSelection(j);
					break;
				}
			}
		}

		quantityEdit.setText("");
		clearQuantity();
		if (stockInfo == null) {
			stockNameView.setText("");
			StringUtils.showToast("股票代码在行情服务器中不存在,请确认!");
			// The placeholder carries only the typed code, so a later submit sends that code even
			// though the quote server did not know it.
			stockInfo = new StockInfo();
			stockInfo.setCode(strCode);
		} else {
			stockNameView.setText(stockInfo.getName());
			// Code type 0 is rejected with the message that indexes cannot be traded.
			if (stockInfo.getCodeType() == 0) {
				StringUtils.showToast("指数不能进行买卖,请重新输入!");
				stockInfo = null;
				clearQuantity();
			}
		}
	}

	/**
	 * Handles the code-query reply by scanning the rows for one whose code equals the current text
	 * of stockCodeEdit, and acts on the first such row only. If the reply has rows but none match,
	 * the method returns silently. A reply with no rows shows the lookup-failed toast. After a
	 * match, the work depends on submitMode: modes 1 and 3 send an account-info query, mode 2 only
	 * toggles the counterpart rows, and modes 0 and 4 fill the account fields from the local map
	 * and then query the stockholder.
	 */
	static void onStockCodeQueried(DanBWDActivity activity, CodeQueryPacket result) {
		if (result.getRowCount() > 0) {
			for (int i = 0; i < result.getRowCount(); i++) {
				result.moveToRow(i);
				if (activity.stockCodeEdit.getText().toString().equals(result.getCode())) {
					StockInfo info = new StockInfo(result.getCode(), (short) result.getCodeType());
					info.setName(result.getStockName());
					activity.stockNameView.setText(result.getStockName());
					String exchangeType = result.getExchangeType();
					// 市场类别未变化时不重新填写股东账号
					boolean sameMarket = exchangeType.length() > 0 && exchangeType.equals(activity.marketType);
					activity.marketType = exchangeType;
					// The stock name and the market must both be non-blank after trimming.
					// Otherwise the entry is handled as an unknown code through
					// onStockInfoLoaded(null).
					if (result.getStockName().trim().length() > 0 && activity.marketType.trim().length() > 0) {
						activity.onStockInfoLoaded(info);
						Map<String, List<String>> map = activity.tradeAccount.getStockAccountMap();
						WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
								.getStockAccounts();
						if (activity.submitMode == 1) {
							if (!activity.marketType.equals("1") && !activity.marketType.equals("D")) {
								activity.comStockAccountRow.setVisibility(View.VISIBLE);
								activity.seatNoRow.setVisibility(View.VISIBLE);
							} else {
								activity.comStockAccountRow.setVisibility(View.GONE);
								activity.seatNoRow.setVisibility(View.GONE);
							}
							CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager()
									.getCurrentAccount().getStockAccounts();
							if (accounts != null) {
								// The spinner position indexes row 1 of getStockAccounts, which
								// relies on the spinner still having the order that
								// loadAccountSpinner built.
								TradeRequestSender.queryAccountInfo(activity.eventHandler,
										WinnerApplication.getInstance().getTradeManager().getCurrentAccount(),
										activity.marketType,
										accounts[1][activity.accountSpinner.getSelectedItemPosition()].toString());
							}
							return;
						}
						if (activity.submitMode == 3) {
							CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager()
									.getCurrentAccount().getStockAccounts();
							if (accounts != null) {
								TradeRequestSender.queryAccountInfo(activity.eventHandler,
										WinnerApplication.getInstance().getTradeManager().getCurrentAccount(),
										activity.marketType,
										accounts[1][activity.accountSpinner.getSelectedItemPosition()].toString());
							}
							return;
						}
						if (activity.submitMode != 0 && activity.submitMode != 4) {
							if (activity.submitMode == 2) {
								if (!activity.marketType.equals("1") && !activity.marketType.equals("D")) {
									activity.comStockAccountRow.setVisibility(View.VISIBLE);
									activity.seatNoRow.setVisibility(View.VISIBLE);
									return;
								}
								activity.comStockAccountRow.setVisibility(View.GONE);
								activity.seatNoRow.setVisibility(View.GONE);
								return;
							}
						} else if (map == null || map.size() == 0) {
							// 本地没有股东账号时先查询股东账号
							Handler handler = activity.eventHandler;
							AccountInfo account = activity.tradeAccount;
							StockAccountQueryPacket req = new StockAccountQueryPacket();
							req.setParam("fund_account", account.getFundAccount());
							req.setParam("password", account.getPassword());
							req.setParam("branch_no", account.getBranchNo());
							req.setParam("SessionNo", account.getExtension().get("SessionNo"));
							req.setParam("client_id", account.getExtension().get("client_id"));
							req.setParam("op_entrust_way",
									WinnerApplication.getInstance().getParamConfig().getString("entrust_way_secu"));
							req.setParam("mac_addr",
									((WifiManager) WinnerApplication.getInstance().getSystemService("wifi"))
											.getConnectionInfo().getMacAddress());
							req.setParam("client_ver", "5.5.1.19");
							String terminalWay = WinnerApplication.getInstance().getParamConfig()
									.getString("terminal_way");
							// terminal_way is added only when the configuration provides a
							// non-empty value.
							if (!TextUtils.isEmpty(terminalWay)) {
								req.setParam("terminal_way", terminalWay);
							}
							MarginRequestSender.send(req, handler, false);
							return;
						}
						ArrayList<String> list = new ArrayList<String>();
						boolean found = false;
						// Map keys are unique, so at most one market equals marketType. The first
						// account of that market fills the seat, ordinary account and counterparty
						// fields, and every account of that market is added to the list.
						for (String market : map.keySet()) {
							List<String> accounts = map.get(market);
							if (market.equals(activity.marketType)) {
								if (!found) {
									activity.seatNo = activity.tradeAccount.getSeatNo(activity.marketType,
											accounts.get(0));
									activity.seatNoEdit.setText(activity.seatNo);
									activity.comStockAccountEdit.setText(accounts.get(0));
									// The counterparty field shows the user's own fund account.
									activity.counterpartyAccountView.setText(activity.tradeAccount.getFundAccount());
									found = true;
								}
								for (String account : accounts) {
									list.add(StringUtils.getMarketName(market) + "-" + account);
								}
							}
						}
						// stockInfo has already been set by this point, so the toast warns the
						// user but does not clear the lookup.
						if (!found) {
							StringUtils.showToast("该股票找不到对应股东账号！");
							return;
						}
						// On a market change, the list is replaced and the first account in it
						// becomes the default.
						if (!sameMarket) {
							activity.accountList = list;
							activity.ptStockAccountEdit.setText(activity.accountList.get(0));
						}
						if (activity.submitMode != 0 && activity.submitMode != 4) {
							if (activity.submitMode == 1) {
								activity.showProgressDialog();
								if (activity.dbwMode) {
									TradeRequestSender.queryMarginHolding(activity.eventHandler, activity.marketType,
											AccountUtils.extractAccountNo(activity.ptStockAccountEdit.getText().toString()),
											activity.stockInfo.getCode());
									return;
								}
								TradeRequestSender.queryHolding(activity.eventHandler, activity.stockInfo.getCode());
							}
							return;
						}
						// Modes 0 and 4 reach this line and finish by querying the stockholder for
						// the code as typed.
						activity.queryStockholder(activity.stockCodeEdit.getText().toString());
						return;
					}
					activity.onStockInfoLoaded(null);
					return;
				}
			}
			return;
		}
		StringUtils.showToast("查找股票代码失败");
	}

	/**
	 * Keeps only the rows whose stock code equals the typed code. In transfer mode each account is
	 * shown as "market name-account", with the market taken from findMarketByCode, and the list
	 * replaces accountList. In return mode the accounts are selected in the spinner instead. If
	 * the reply has no rows, or none match, the no-position dialog is shown, and that dialog also
	 * resets the form.
	 */
	static void onHoldingQueried(DanBWDActivity activity, HoldingQueryPacket result) {
		String code = activity.stockCodeEdit.getText().toString();
		String name = activity.stockNameView.getText().toString();
		if (result.getRowCount() > 0) {
			int count = result.getRowCount();
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				result.moveToRow(i);
				if (result.getStockCode().equals(code)) {
					String holder = result.getStockName();
					String account = result.getStockAccount();
					list.add(activity.dbwMode
							? StringUtils.getMarketName(activity.findMarketByCode(account)) + "-" + account
							: AccountUtils.toDisplayText(account));
					activity.codeHolderMap.put(code, holder);
				}
			}
			if (list.size() > 0) {
				if (activity.dbwMode) {
					activity.accountList = list;
					activity.ptStockAccountEdit.setText(activity.accountList.get(0));
				} else {
					activity.fillAccountSpinner(list, activity.accountSpinner);
				}
			} else {
				activity.showNoPositionDialog(code, name);
			}
		} else {
			activity.showNoPositionDialog(code, name);
		}
	}

	/**
	 * Applies the margin holding reply with the same filtering, display format and fallbacks as
	 * onHoldingQueried.
	 */
	static void onMarginHoldingQueried(DanBWDActivity activity, MarginHoldingQueryPacket result) {
		String code = activity.stockCodeEdit.getText().toString();
		String name = activity.stockNameView.getText().toString();
		if (result.getRowCount() > 0) {
			int count = result.getRowCount();
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				result.moveToRow(i);
				if (result.getStockCode().equals(code)) {
					String holder = result.getStockName();
					String account = result.getStockAccount();
					list.add(activity.dbwMode
							? StringUtils.getMarketName(activity.findMarketByCode(account)) + "-" + account
							: AccountUtils.toDisplayText(account));
					activity.codeHolderMap.put(code, holder);
				}
			}
			if (list.size() > 0) {
				if (activity.dbwMode) {
					activity.accountList = list;
					activity.ptStockAccountEdit.setText(activity.accountList.get(0));
				} else {
					activity.fillAccountSpinner(list, activity.accountSpinner);
				}
			} else {
				activity.showNoPositionDialog(code, name);
			}
		} else {
			activity.showNoPositionDialog(code, name);
		}
	}

	/**
	 * Wraps the activity in the platform's light theme for the list and dialog. Passing -1 leaves
	 * no item checked at first. Both listeners receive the activity and the same accounts array.
	 */
	static void showStockholderDialog(DanBWDActivity activity, String[] accounts) {
		ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Light);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(wrapper, android.R.layout.simple_list_item_1,
				accounts);
		AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
		builder.setTitle("选择股东账号");
		builder.setSingleChoiceItems(adapter, -1, new DanBWDStockholderChoiceListener(activity, accounts));
		builder.setNegativeButton("取消", new DanBWDStockholderCancelListener(activity));
		builder.create().show();
	}

	/**
	 * The message wording depends on dbwMode: submitting a guarantee when it is true, returning
	 * one when it is false.
	 */
	private void showNoPositionDialog(String code, String name) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		String message;
		if (dbwMode) {
			message = "代码为:" + code + "的股票 " + name + " 当前没有持仓,不能做担保提交!";
		} else {
			message = "代码为:" + code + "的股票 " + name + " 当前没有持仓,不能做担保返还!";
		}
		alert.setTitle("温馨提示");
		alert.setIcon(android.R.drawable.ic_dialog_info);
		alert.setMessage(message);
		alert.setNegativeButton("确定", null);
		alert.setCancelable(false);
		alert.show();

		// show() returns at once, so the form is cleared and the focus goes back to the code field
		// while the dialog is still visible.
		resetForm();
		stockCodeEdit.requestFocus();
		stockCodeEdit.requestFocusFromTouch();
	}

	/**
	 * A null spinner is ignored. A spinner without an adapter gets a new one built from the list.
	 * Otherwise each account selects the first adapter item whose extracted account number equals
	 * it, and later matches overwrite earlier ones. For example, if accounts [A, B] are both
	 * found, the spinner ends on B.
	 */
	private void fillAccountSpinner(ArrayList<String> accounts,
			Spinner spinner) {
		if (spinner != null) {
			if (spinner.getAdapter() == null) {
				CharSequence[] items = new CharSequence[accounts.size()];
				for (int i = 0; i < accounts.size(); i++) {
					items[i] = AccountUtils.toDisplayText(accounts
							.get(i));
				}

				ArrayAdapter<CharSequence> aa = new ArrayAdapter<CharSequence>(
						this, android.R.layout.simple_spinner_item, items);
				aa
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(aa);
			} else {
				for (String account : accounts) {
					if (spinner.getAdapter() != null) {
						int count = spinner.getAdapter().getCount();
						for (int i = 0; i < count; i++) {
							if (account.equals(AccountUtils
									.extractAccountNo((String) spinner
											.getAdapter()
											.getItem(i)))) {
								spinner.setSelection(i);
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilding the spinner from the current account discards any adapter or selection that
	 * fillAccountSpinner set.
	 */
	static void resetStockInput(DanBWDActivity activity) {
		activity.stockNameView.setText("");
		activity.quantityEdit.setText("");
		activity.loadAccountSpinner();
	}

	/**
	 * Returns null so that a caller can clear the field and assign the result in a single
	 * expression.
	 */
	static StockInfo clearStockInfo(DanBWDActivity activity) {
		activity.stockInfo = null;
		return null;
	}

	/**
	 * Sends nothing unless validateInput passes. The stock account is taken from the text of
	 * ptStockAccountEdit, and the code is sent as typed rather than taken from stockInfo. The
	 * session number comes from tradeAccount, while init_date comes from the application's current
	 * account. The progress dialog is opened before the request is sent.
	 */
	static void submitGuaranteeTransfer(DanBWDActivity activity) {
		if (activity.validateInput()) {
			activity.showProgressDialog();
			GuaranteeSubmitPacket req = new GuaranteeSubmitPacket();
			req.setOppositeFundAccount(activity.counterpartyAccountView.getText().toString());
			req.setPassword(activity.tradeAccount.getPassword());
			req.setBranchNo(activity.tradeAccount.getBranchNo());
			req.setCustomerNo(activity.tradeAccount.getClientId());
			req.setStockAccount(AccountUtils.extractAccountNo(activity.ptStockAccountEdit.getText().toString()));
			req.setExchangeType(activity.marketType);
			req.setStockCode(activity.stockCodeEdit.getText().toString());
			req.setAmount(activity.quantityEdit.getText().toString());
			req.setSessionNo(activity.tradeAccount.getExtension().get("SessionNo"));
			req.setInitDate(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
					.getExtension().get("init_date"));
			req.setParam("UserCode", activity.tradeAccount.getExtension().get("UserCode"));
			req.setParam("op_entrust_way",
					WinnerApplication.getInstance().getParamConfig().getString("entrust_way_secu"));
			req.setParam("op_station", WinnerApplication.getInstance().getDeviceInfo().getOpStation());
			MarginRequestSender.send(req, activity.eventHandler, false);
		}
	}

	/**
	 * Builds the entrust request. The counterpart stock account and seat depend on the mode. With
	 * the configured mode 2, the ordinary account input is required unless the market is "1" or
	 * "D". With the cached mode 1 and market "1" or "D", both fields are sent empty. In any other
	 * case the fields come from seatNoEdit and ptStockAccountEdit. The direction is "1" when
	 * dbwMode is true and "2" when it is false.
	 */
	static void submitGuaranteeEntrust(DanBWDActivity activity) {
		if (activity.validateInput()) {
			WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
			GuaranteeEntrustPacket req = new GuaranteeEntrustPacket();
			TradeRequestSender.prepareRequest(req);
			req.setStockCode(activity.stockInfo.getCode());
			req.setExchangeType(activity.marketType);
			req.setStockAccount(getSelectedAccount(activity.accountSpinner));
			req.setAmount(activity.quantityEdit.getText().toString());
			if (activity.stockholderAccount != null && activity.stockholderAccount.trim().length() > 0) {
				req.setStockholderAccount(activity.stockholderAccount);
			}
			req.setCustomerNo(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientId());
			req.setSeatNo(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
					.getSeatNo(activity.marketType, getSelectedAccount(activity.accountSpinner)));
			req.setBranchNo(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranchNo());
			req.setOppositeFundAccount(activity.counterpartyAccountView.getText().toString());
			if (getSubmitMode() == 2) {
				if (activity.comStockAccountEdit.getText().toString().trim().length() <= 0
						&& !activity.marketType.equals("1") && !activity.marketType.equals("D")) {
					showWarningDialog(activity, "普通股东账号不能为空!");
					// The warning return happens before showProgressDialog, so no progress dialog
					// is left open when the check fails.
					return;
				}
				req.setOppositeStockAccount(activity.comStockAccountEdit.getText().toString());
				req.setOppositeSeatNo(activity.seatNoEdit.getText().toString());
			} else if (activity.submitMode == 1
					&& (activity.marketType.equals("1") || activity.marketType.equals("D"))) {
				req.setOppositeSeatNo("");
				req.setOppositeStockAccount("");
			} else {
				req.setOppositeSeatNo(activity.seatNoEdit.getText().toString());
				req.setOppositeStockAccount(
						AccountUtils.extractAccountNo(activity.ptStockAccountEdit.getText().toString()));
			}
			req.setOppositeCustomerNo(activity.tradeAccount.getClientId());
			req.setOppositeBranchNo(activity.tradeAccount.getBranchNo());
			req.setOpStation(WinnerApplication.getInstance().getDeviceInfo().getOpStation());
			if (activity.dbwMode) {
				req.setTransferDirection("1");
			} else {
				req.setTransferDirection("2");
			}
			// The progress dialog opens only after every check has passed, just before the request
			// is sent.
			activity.showProgressDialog();
			MarginRequestSender.send(req, activity.eventHandler, false);
		}
	}

	/**
	 * Sends without calling validateInput and without a progress dialog, so the caller must check
	 * the input first.
	 */
	static void submitGuaranteeReturn(DanBWDActivity activity) {
		GuaranteeReturnPacket req = new GuaranteeReturnPacket();
		req.setStockholderAccount(activity.stockholderAccount);
		req.setAmount(activity.quantityEdit.getText().toString());
		req.setInitDate(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getExtension().get("init_date"));
		req.setOppositeFundAccount(activity.counterpartyAccountView.getText().toString());
		req.setPassword(activity.tradeAccount.getPassword());
		req.setBranchNo(activity.tradeAccount.getBranchNo());
		req.setCustomerNo(activity.tradeAccount.getClientId());
		req.setSessionNo(activity.tradeAccount.getExtension().get("SessionNo"));
		req.setParam("UserCode", activity.tradeAccount.getExtension().get("UserCode"));
		req.setParam("op_entrust_way",
				WinnerApplication.getInstance().getParamConfig().getString("entrust_way_secu"));
		req.setParam("op_station", WinnerApplication.getInstance().getDeviceInfo().getOpStation());
		MarginRequestSender.send(req, activity.eventHandler, false);
	}

	/**
	 * Returns -1 so that a caller can reset the field and use the value in a single expression.
	 */
	static int resetRequestId(DanBWDActivity activity) {
		activity.requestId = -1;
		return -1;
	}

	protected final boolean isSubmitAllowed() {
		return allowSubmit;
	}

	/**
	 * In transfer mode, modes 0 and 4 query the margin position list for tradeAccount, and mode 3
	 * sends a plain holding query. Modes 1 and 2 send nothing and show no progress dialog. Return
	 * mode always queries the position list.
	 */
	protected final void queryPositions() {
		if (dbwMode) {
			if (submitMode == 4 || submitMode == 0) {
				showProgressDialog();
				requestId = TradeRequestSender.queryMarginPositionList(eventHandler, null,
						tradeAccount, true);
			} else if (submitMode == 3) {
				showProgressDialog();
				Handler handler = eventHandler;
				requestId = TradeRequestSender.sendRequest(
						new HoldingQueryPacket(),
						handler, true);
			}
		} else {
			showProgressDialog();
			requestId = TradeRequestSender.queryPositionList(eventHandler, null, true);
		}
	}

	/**
	 * The exchange type is taken from the current marketType, so this call must come after the
	 * code query has set it.
	 */
	final void queryStockholder(String stockCode) {
		StockholderQueryPacket req = new StockholderQueryPacket();
		req.setStockCode(stockCode);
		req.setExchangeType(marketType);
		TradeRequestSender.sendRequest(req, eventHandler, false);
	}

	/**
	 * Created when the activity object is constructed, so the handler exists before
	 * onCreateActivity sends any request.
	 */
	Handler eventHandler = new DanBWDHandler(this);

	/**
	 * Returns the first market key whose account list contains the given value, or null if none
	 * does. onHoldingQueried passes a stock account number. The account map must not be null,
	 * because size() is called on it.
	 */
	final String findMarketByCode(String code) {
		Map<String, List<String>> map = tradeAccount.getStockAccountMap();
		if (map.size() > 0) {
			for (String mkt : map.keySet()) {
				List<String> codes = map.get(mkt);
				if (codes != null && codes.size() > 0) {
					for (String optionCode : codes) {
						if (code.equals(optionCode)) {
							return mkt;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * dbwMode and submitMode are read first, because the view binding and the row visibility
	 * depend on them. The views are bound before super.onCreateActivity, and codeHolderMap and the
	 * spinner are set up after it. queryPositions runs last, so any reply finds every field ready.
	 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		dbwMode = getIntent().getBooleanExtra("dbw", false);

		submitMode = getSubmitMode();
		if (submitMode != 0) {
			allowSubmit = false;
		}

		tradeAccount = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		setContentView(R.layout.trade_securitiesmargin_dbw_activity);

		accountSpinner = (Spinner) findViewById(R.id.myStockAccountSp);
		stockNameView = (TextView) findViewById(R.id.name_tv);
		stockCodeEdit = (EditText) findViewById(R.id.code_et);
		counterpartyAccountView = (TextView) findViewById(R.id.duiFangZiJinAccount);
		comNumNoRow = (TableRow)findViewById(R.id.com_num_no);

		if (!dbwMode) {
			buySellAmountView = (TextView) findViewById(R.id.buy_sell_amount);
		} else {
			comNumNoRow.setVisibility(View.GONE);
		}

		ptStockAccountLayout = (LinearLayout) findViewById(R.id.ptstockaccountline);
		ptStockAccountEdit = (EditText) findViewById(R.id.pt_sa_editText);
		ptStockAccountButton = (Button) findViewById(R.id.pt_sa_btn);

		quantityEdit = (EditText) findViewById(R.id.shuLiang);
		okButton = (Button) findViewById(R.id.ok_button);

		comStockAccountEdit = (EditText) findViewById(R.id.com_stockaccoutn_et);
		seatNoRow = (TableRow)findViewById(R.id.input_com_seat_no_row);
		comStockAccountRow = (TableRow)findViewById(R.id.com_stock_account);
		seatNoEdit = (EditText) findViewById(R.id.com_seat_no_et);

		// 为软键盘添加键盘事件
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(stockCodeEdit);
		softKeyBoard.addEditText(quantityEdit);
		// 提交模式为2时使用普通股东账号输入框
		if (getSubmitMode() == 2) {
			ptStockAccountLayout.setVisibility(View.GONE);

			comStockAccountEdit.setVisibility(View.VISIBLE);
			seatNoRow.setVisibility(View.VISIBLE);

			softKeyBoard.addEditText(comStockAccountEdit);
			softKeyBoard.addEditText(seatNoEdit);
		}
		else {
			ptStockAccountLayout.setVisibility(View.VISIBLE);
			comStockAccountEdit.setVisibility(View.GONE);
			seatNoRow.setVisibility(View.VISIBLE);
			softKeyBoard.addEditText(seatNoEdit);
			softKeyBoard.addEditText(ptStockAccountEdit);
		}

		ptStockAccountButton.setOnClickListener(new DanBWDStockAccountClickListener(this));

		accountSpinner
				.setOnItemSelectedListener(new DanBWDAccountSelectedListener(this));

		// 持仓股票列表
		positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		positionListView.setup();
		positionListView.setItemClickListener(new DanBWDPositionItemListener(this));

		super.onCreateActivity(savedInstanceState);
		codeHolderMap = new HashMap<String, String>();
		loadAccountSpinner();

		DecimalInputWatcher textWatch = new DecimalInputWatcher(1,6);
		textWatch.setListener(new DanBWDCodeInputListener(this));
		stockCodeEdit.addTextChangedListener(textWatch);

		// okClickListener is a field initializer, so it is already set when this line runs.
		okButton.setOnClickListener(okClickListener);

		queryPositions();

	}

	private View.OnClickListener okClickListener = new DanBWDOkClickListener(this);

	/**
	 * Clearing stockInfo before the text changes means validateInput fails until a new lookup
	 * succeeds, so a stale StockInfo cannot be submitted with the new code.
	 */
	protected final void setStockCode(String text) {
		stockInfo = null;
		stockCodeEdit.setText(text);
	}

	@Override
	public final CharSequence getPageTitle() {
		// Picks one of two title strings depending on dbwMode.
		return dbwMode ? getResources().getString(R.string.rr_dbwdtj)
				: getResources().getString(R.string.rr_dbwdfh);
	}
}
