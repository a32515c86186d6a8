/*
 * Runs a bank-balance query screen for the current trade account. It loads the account's bank
 * list, lets the user pick a bank and type passwords on a custom soft keyboard, and shows results
 * in dialogs. On creation, loadBankList either fills the bank spinner from the list cached on the
 * account or sends a bank-list query with responseCallback. When a list reply is parsed, it is
 * cached on the account and loadBankList runs again, so that second pass fills the spinner. A
 * balance reply either carries occur_balance, which is shown at once, or an entrust number, which
 * queryBalance uses to fetch today's transfer records for handleEntrustResult to match.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;
import com.wellebex.sdk.protocol.packet.trade.generic.TradePacket;
import com.wellebex.sdk.comm.packet.biz.trade.bank.BankListResponse;
import com.wellebex.sdk.comm.packet.biz.trade.securities.SecuritiesBankListResponse;
import com.wellebex.sdk.core.packet.model.futures.FuturesBankTransferRequest;
import com.wellebex.sdk.core.packet.model.trade.extended.ExtBankTransferRequest;
import com.wellebex.sdk.core.packet.model.trade.stock.BankTransferRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.model.BankAccountItem;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.LinkedList;
import java.util.List;

/**
 * The fields are package-private and the helpers are static methods that take the activity, so
 * listener and handler classes in this package can read and change the screen's state between
 * asynchronous replies.
 */
public class BankPostBalanceActivity extends TradeAbstractActivity {
	EditText bankPwdEdit;
	EditText securitiesPwdEdit; // 密码
	TableRow bankPwdRow;
	TableRow securitiesPwdRow;

	TableRow moneyTypeRow;
	Spinner bankTypeSpinner;
	Spinner moneyTypeSpinner;

	Button submitButton;

	/**
	 * Null means the list has not been fetched yet, and an empty array means the account has no
	 * banks. updatePasswordRows indexes this array by spinner position, so it relies on
	 * getBankNames listing names in the same order.
	 */
	BankAccountItem[] bankItems;
	List<String> bankNames = null;

	/**
	 * Set from a successful balance reply. queryBalance sends it as serial_no, and
	 * handleEntrustResult compares each returned entrust_no against it.
	 */
	String entrustNo;
	/**
	 * Starts at 1 and is replaced by the account's trade type when an account exists. It selects
	 * the branch in handleResponse and the request pair in queryBalance.
	 */
	int bizType;
	/**
	 * Decides whether the "not found yet" dialogs offer a retry button. disableRetry is the only
	 * shown code that sets it, and it only ever sets it to false.
	 */
	boolean showRetry = true;

	String errorMessage;

	private String fromActivity;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bank_activity);
		// Keeps the default of 1 when no current account exists, so handleResponse and
		// queryBalance still have a valid branch.
		bizType = 1;
		fromActivity = getIntent().getStringExtra("fromActivity");
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			bizType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType();
		}
		moneyTypeSpinner = (Spinner) this.findViewById(R.id.moneytypespinner);
		bankPwdEdit = (EditText) this.findViewById(R.id.bankpwd);
		securitiesPwdEdit = (EditText) this.findViewById(R.id.securitiespwd);
		bankPwdRow = (TableRow) this.findViewById(R.id.bankpwdRow);
		securitiesPwdRow = (TableRow) this.findViewById(R.id.securitiespwdRow);

		// The layout's balance input row and, below, its money-type row are hidden; this screen
		// only collects the bank choice and passwords.
		findViewById(R.id.balanceRow).setVisibility(View.GONE);

		bankTypeSpinner = (Spinner) this.findViewById(R.id.bankTypeSpinner);
		moneyTypeRow = (TableRow) this.findViewById(R.id.moneyTypeRow);
		moneyTypeRow.setVisibility(View.GONE);
		bankTypeSpinner.setOnItemSelectedListener(new BankSpinnerSelectListener(this));
		submitButton = (Button) this.findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new BankBalanceQueryListener(this));
		// May send a network request; if the list is already cached on the account, the spinner is
		// filled right away.
		loadBankList();

		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(bankPwdEdit);
		softKeyBoard.addEditText(securitiesPwdEdit);
	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(R.string.st_bankbalance);
	}

	/**
	 * Created when the activity is constructed, so it exists before onCreateActivity calls
	 * loadBankList. It is the single handler passed to both the bank-list queries and
	 * queryBalance.
	 */
	TradeResponseHandler responseCallback = new BankBalanceResponseHandler(this);

	/**
	 * The list is keyed by getBizType(), which depends on the launching screen, while
	 * handleResponse switches on the bizType field taken from the account.
	 */
	final void loadBankList() {
		bankItems = ((WinnerApplication) getApplication()).getTradeManager().getCurrentAccount().getBankAccounts(getBizType());

		// First visit, nothing cached yet. A request is sent, and when the parsed list is cached,
		// the reply path calls this method again and takes the last branch. When getBizType()
		// returns 0, no request is sent.
		if (bankItems == null) {
			prepareRequest();
			if (getBizType() == 1) {
				TradeRequestSender.queryCounterBanks(bizType, responseCallback);
			} else if (getBizType() == 2) {
				TradeRequestSender.queryBanks(responseCallback);
			}
		} else if (bankItems.length == 0) {
			// Only a cached, empty list reaches here. The dialog's close listener decides what
			// happens to the screen.
			errorMessage = "您没有转账相关银行！请确认";
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
					new BankDialogCloseListener(this)).setTitle("查询余额").setMessage(errorMessage).show();
		} else {
			// The spinner shows names fetched again from the account rather than from bankItems.
			ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					((WinnerApplication) getApplication()).getTradeManager().getCurrentAccount().getBankNames(getBizType()));
			bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bankTypeSpinner.setAdapter(bankAdapter);
		}
	}

	/**
	 * A missing fromActivity or "1-21-6-4" maps to 1, "1-21-7-8" maps to 2, and any other value
	 * maps to 0.
	 */
	final int getBizType() {
		if (fromActivity == null || fromActivity.equals("1-21-6-4")) {
			return 1;
		} else if (fromActivity.equals("1-21-7-8")) {
			return 2;
		} else {
			return 0;
		}
	}

	// 按业务类型处理银行列表、余额查询及流水查询的应答
	static void handleResponse(BankPostBalanceActivity activity, int functionId, byte[] data) {
		// bizType values other than 1, 2 and 3 are ignored, and so is any function id that a
		// branch does not check. Null data in any branch shows nothing.
		switch (activity.bizType) {
		case 1:
			if (functionId == 9601) {
				if (data != null) {
					BankListResponse packet = new BankListResponse(data);
					int count = packet.getRowCount();
					// An empty count or a missing dataset falls through to the "no banks" dialog
					// below.
					if (count != 0 && packet.getDataset() != null) {
						// The packet works as a cursor: beforeFirst rewinds it and each nextRow
						// moves one row, so the loop reads exactly count rows.
						packet.beforeFirst();
						LinkedList<BankAccountItem> items = new LinkedList<BankAccountItem>();
						for (int i = 0; i < count; i++) {
							packet.nextRow();
							BankAccountItem item = new BankAccountItem();
							item.setBankNo(packet.getBankNo());
							item.setBankName(packet.getBankName());
							item.setMoneyType(packet.getMoneyType());
							item.setBankAccount(packet.getBankAccount());
							item.setFundAccount(packet.getFundAccount());
							// bank_password_require wins. An empty or blank value falls back to
							// the showpassword column.
							String showPassword = packet.getString("bank_password_require");
							if (showPassword == null || showPassword.trim().length() <= 0) {
								showPassword = packet.getString("showpassword");
							}
							item.setPasswordRequire(showPassword);
							// 标志为1的银行排在首位
							if (packet.getMainFlag().equals("1")) {
								items.add(0, item);
							} else {
								items.add(item);
							}
						}
						activity.bankItems = items.toArray(new BankAccountItem[0]);
						((WinnerApplication) activity.getApplication()).getTradeManager().getCurrentAccount()
								.setBankAccounts(activity.bankItems);
						// The list is now cached on the account, so this call fills the spinner
						// instead of sending another request.
						activity.loadBankList();
						break;
					}
					activity.errorMessage = "您没有银证转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
							"关闭", new BankDialogCloseListener(activity)).setTitle("银证转账")
							.setMessage(activity.errorMessage).show();
				}
				break;
			}
			// Unlike function 9601, this reply keeps row order as received and does no main-flag
			// reordering.
			if (functionId == 452) {
				if (data != null) {
					StockBankListResponse packet = new StockBankListResponse(data);
					int count = packet.getRowCount();
					packet.beforeFirst();
					if (packet.getDataset() != null && count != 0) {
						activity.bankItems = new BankAccountItem[count];
						for (int i = 0; i < count; i++) {
							packet.nextRow();
							activity.bankItems[i] = new BankAccountItem();
							activity.bankItems[i].setBankNo(packet.getBankNo());
							activity.bankItems[i].setBankName(packet.getBankName());
							activity.bankItems[i].setMoneyType(packet.getMoneyType());
							activity.bankItems[i].setBankAccount(packet.getBankAccount());
							activity.bankItems[i].setFundAccount(packet.getFundAccount());
							String showPassword = packet.getPasswordRequire();
							if (showPassword == null || showPassword.trim().length() <= 0) {
								showPassword = packet.getShowPassword();
							}
							activity.bankItems[i].setPasswordRequire(showPassword);
						}
						((WinnerApplication) activity.getApplication()).getTradeManager().getCurrentAccount()
								.setBankAccounts(activity.bankItems);
						activity.loadBankList();
						break;
					}
					activity.errorMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
							"关闭", new BankDialogCloseListener(activity)).setTitle("银行余额")
							.setMessage(activity.errorMessage).show();
				}
				break;
			}
			if (functionId == 502) {
				if (data != null) {
					BankTransferRequest packet = new BankTransferRequest(data);
					if (packet.getRowCount() > 0 && packet.getDataset() != null) {
						// "0" is treated as success. Any other code shows the packet's error text
						// as it is.
						if (packet.getResultCode().equals("0")) {
							packet.beforeFirst();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							// Unlike the other balance branches, a balance of exactly "0" is not
							// shown here. For example, occur_balance "0" with entrust number "123"
							// goes on to queryBalance("123").
							if (balance != null && balance.trim().length() > 0 && !balance.equals("0")) {
								activity.showBalance(balance);
								break;
							}
							// Stored on the activity so the later record reply can be matched
							// against it in handleEntrustResult.
							activity.entrustNo = packet.getEntrustNo();
							if (activity.entrustNo.trim().length() > 0) {
								activity.queryBalance(activity.entrustNo);
								break;
							}
							new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
									.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
							break;
						}
						String msg = packet.getErrorInfo();
						new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", null).setTitle("余额查询").setMessage(msg).show();
						break;
					}
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
				}
				break;
			}
			// Function 501 is the id queryBalance sends for bizType 1, so this is the
			// transfer-record reply.
			if (functionId == 501) {
				activity.handleEntrustResult(data);
			}
			break;
		case 2:
			if (functionId == 452) {
				if (data != null) {
					SecuritiesBankListResponse packet = new SecuritiesBankListResponse(data);
					int count = packet.getRowCount();
					packet.beforeFirst();
					if (packet.getDataset() != null && count != 0) {
						activity.bankItems = new BankAccountItem[count];
						for (int i = 0; i < count; i++) {
							packet.nextRow();
							activity.bankItems[i] = new BankAccountItem();
							activity.bankItems[i].setBankNo(packet.getBankNo());
							activity.bankItems[i].setBankName(packet.getBankName());
							activity.bankItems[i].setMoneyType(packet.getMoneyType());
							activity.bankItems[i].setBankAccount(packet.getBankAccount());
							// The fund account is read by column name. The password flag comes
							// only from getShowPassword, with no fallback column.
							activity.bankItems[i].setFundAccount(packet.getString("fund_account"));
							String showPassword = packet.getShowPassword();
							activity.bankItems[i].setPasswordRequire(showPassword);
						}
						((WinnerApplication) activity.getApplication()).getTradeManager().getCurrentAccount()
								.setBankAccounts(activity.bankItems);
						activity.loadBankList();
						break;
					}
					activity.errorMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
							"关闭", new BankDialogCloseListener(activity)).setTitle("查询余额")
							.setMessage(activity.errorMessage).show();
				}
				break;
			}
			// Here any non-blank balance, "0" included, is shown directly.
			if (functionId == 1013) {
				if (data != null) {
					ExtBankTransferRequest packet = new ExtBankTransferRequest(data);
					if (packet.getRowCount() > 0 && packet.getDataset() != null) {
						if (packet.getResultCode().equals("0")) {
							packet.beforeFirst();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							if (balance != null && balance.trim().length() > 0) {
								activity.showBalance(balance);
								break;
							}
							activity.entrustNo = packet.getEntrustNo();
							if (activity.entrustNo.trim().length() > 0) {
								activity.queryBalance(activity.entrustNo);
								break;
							}
							new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
									.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
							break;
						}
						// The error text is prefixed with the generic failure message, unlike the
						// 502 branches, which show the error text alone.
						String msg = "获取银行余额失败!" + packet.getErrorInfo();
						new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", null).setTitle("余额查询").setMessage(msg).show();
						break;
					}
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
				}
				break;
			}
			// Function 1012 is the id queryBalance sends for bizType 2.
			if (functionId == 1012) {
				activity.handleEntrustResult(data);
			}
			break;
		case 3:
			if (functionId == 452) {
				if (data != null) {
					StockBankListResponse packet = new StockBankListResponse(data);
					int count = packet.getRowCount();
					packet.beforeFirst();
					if (packet.getDataset() != null && count != 0) {
						activity.bankItems = new BankAccountItem[count];
						for (int i = 0; i < count; i++) {
							packet.nextRow();
							activity.bankItems[i] = new BankAccountItem();
							activity.bankItems[i].setBankNo(packet.getBankNo());
							activity.bankItems[i].setBankName(packet.getBankName());
							activity.bankItems[i].setMoneyType(packet.getMoneyType());
							activity.bankItems[i].setBankAccount(packet.getBankAccount());
							activity.bankItems[i].setFundAccount(packet.getString("fund_account"));
							String showPassword = packet.getPasswordRequire();
							if (showPassword == null || showPassword.trim().length() <= 0) {
								showPassword = packet.getShowPassword();
							}
							activity.bankItems[i].setPasswordRequire(showPassword);
						}
						((WinnerApplication) activity.getApplication()).getTradeManager().getCurrentAccount()
								.setBankAccounts(activity.bankItems);
						activity.loadBankList();
						break;
					}
					activity.errorMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
							"关闭", new BankDialogCloseListener(activity)).setTitle("银行余额")
							.setMessage(activity.errorMessage).show();
				}
				break;
			}
			// Same flow as bizType 1's function 502, but parsed with FuturesBankTransferRequest,
			// and a balance of "0" is shown rather than skipped.
			if (functionId == 502) {
				if (data != null) {
					FuturesBankTransferRequest packet = new FuturesBankTransferRequest(data);
					if (packet.getRowCount() > 0 && packet.getDataset() != null) {
						if (packet.getResultCode().equals("0")) {
							packet.beforeFirst();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							if (balance != null && balance.trim().length() > 0) {
								activity.showBalance(balance);
								break;
							}
							activity.entrustNo = packet.getEntrustNo();
							if (activity.entrustNo.trim().length() > 0) {
								activity.queryBalance(activity.entrustNo);
								break;
							}
							new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
									.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
							break;
						}
						String msg = packet.getErrorInfo();
						new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", null).setTitle("余额查询").setMessage(msg).show();
						break;
					}
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", null).setTitle("余额查询").setMessage("获取银行余额失败!").show();
				}
				break;
			}
			// Function 501 is also the id queryBalance sends for bizType 3.
			if (functionId == 501) {
				activity.handleEntrustResult(data);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Scans every returned row for entrust_no equal to entrustNo. Status "2" shows that row's
	 * occur_balance, and any other status tells the user to check the transfer records. fix
	 * records that a match was found. Each matching row opens its own dialog, so duplicate rows
	 * give several dialogs.
	 */
	private void handleEntrustResult(byte[] data) {
		boolean fix = false;
		if (data != null) {
			TradePacket response = new TradePacket(data);
			int count = response.getRowCount();
			if (count > 0 && response.getDataset() != null) {
				response.beforeFirst();
				for (int i = 0; i < count; i++) {
					response.nextRow();
					String t = response.getString("entrust_no");
					String status = response.getString("entrust_status");
					if (t.equals(entrustNo)) {
						if ("2".equals(status)) {
							// 已成交，显示银行余额
							fix = true;
							String balance = response.getString("occur_balance");
							showBalance(balance);
						} else {
							// 告知客户到转账流水界面自行查询
							String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
							new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
									"关闭", null).setTitle("余额查询").setMessage(msg).show();
							fix = true;
						}
					}
				}
				// No row matched the entrust number. The same message is shown, with a retry
				// button only while showRetry is true.
				if (!fix) {
					String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
					if (showRetry) {
						new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
								"关闭", null).setPositiveButton("重试", new BankRefreshListener(this))
								.setTitle("余额查询").setMessage(msg).show();
					} else {
						new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(
								"关闭", null).setTitle("余额查询").setMessage(msg).show();
					}
				}
			} else {
				// An empty reply is handled like an unmatched one.
				String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
				if (showRetry) {
					new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", null).setPositiveButton("重试", new BankRefreshListener(this))
							.setTitle("余额查询").setMessage(msg).show();
				} else {
					new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", null).setTitle("余额查询").setMessage(msg).show();
				}
			}
		}
	}

	/**
	 * The balance text is shown exactly as received. Java string concatenation turns a null
	 * balance into the text "null".
	 */
	final void showBalance(String balance) {
		String t = "银行余额为：" + balance;
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle(
				"余额查询").setMessage(t).show();
	}

	// 按委托编号查询当日转账流水
	final void queryBalance(String entrustNo) {
		// Each bizType maps to a fixed pair of numbers for the request packet. Only the second
		// number matches the function id that handleResponse checks for in that branch.
		int type = bizType;
		TradeResponseHandler callback = responseCallback;
		TradePacket bale = null;
		switch (type) {
		case 1:
			bale = new TradePacket(103, 501);
			break;
		case 2:
			bale = new TradePacket(111, 1012);
			break;
		case 3:
			bale = new TradePacket(112, 501);
			break;
		// For any other bizType no packet is built, and nothing is sent.
		default:
			break;
		}

		if (bale != null) {
			// Start and end date are the same day, so only today's records are asked for. The
			// entrust number is passed as serial_no.
			bale.setParameter("start_date", BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
			bale.setParameter("end_date", BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
			bale.setParameter("serial_no", entrustNo);

			TradeRequestSender.sendRequest(bale, callback, true);
		}
	}

	// 按所选银行的密码方式显示或隐藏密码输入行
	static void updatePasswordRows(BankPostBalanceActivity activity) {
		// Relies on bankItems and the spinner having the same order. Password type 2 shows only
		// the bank password, 1 only the securities password, 3 both and 4 neither. Any other value
		// leaves the rows as they are.
		BankAccountItem item = activity.bankItems[activity.bankTypeSpinner.getSelectedItemPosition()];
		if (item.getPasswordType() == 2) {
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		} else if (item.getPasswordType() == 1) {
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		} else if (item.getPasswordType() == 3) {
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		} else if (item.getPasswordType() == 4) {
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns off the retry button for every later result dialog on this screen. The returned value
	 * is always false.
	 */
	static boolean disableRetry(BankPostBalanceActivity activity) {
		activity.showRetry = false;
		return false;
	}

	/**
	 * Empties both password fields; the selected bank and the cached list stay as they are.
	 */
	static void clearPasswords(BankPostBalanceActivity activity) {
		activity.bankPwdEdit.setText("");
		activity.securitiesPwdEdit.setText("");
	}
}
