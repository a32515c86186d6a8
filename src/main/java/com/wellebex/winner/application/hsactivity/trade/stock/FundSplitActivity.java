/*
 * Collects a fund code, a shareholder account and an amount, then sends a fund split request to
 * the trade server. The shareholder spinner is filled from the current account's stock accounts,
 * joining a market row and an account row by index, and each entry carries the account after a
 * hyphen. Fund code edits reach FundCodeChangeListener and the submit button reaches
 * FundSplitSubmitListener. Replies to both the amount query and the split request arrive on one
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.sdk.packet.hs.biz.trade.split.FundSplitAmountQuery;
import com.wellebex.sdk.packet.hs.biz.trade.split.FundSplitRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class FundSplitActivity extends TradeAbstractActivity {
  private Spinner shareholderSpinner;
  EditText fundCodeEdit;
  EditText fundNameEdit;
  EditText availableAmountEdit;
  EditText amountEdit;
  private Button submitButton;

  StockInfo fundInfo;
  private String selectedShareholder;
  /**
   * Exchange type sent with the amount query and the split request; queryAvailableAmount sends
   * nothing while it is null or empty.
   */
  String shareholderCode;
  private View.OnClickListener submitListener = new FundSplitSubmitListener(this);
  /**
   * Receives the replies to every request this screen sends, since each send passes it to
   * TradeRequestSender.
   */
  protected Handler handler = new FundSplitHandler(this);

  final String getFundCode() {
    return this.fundCodeEdit.getText().toString();
  }

  /**
   * Takes the second hyphen-separated piece of the selected entry, matching the
   * market-name-hyphen-account format built in onCreateActivity; an entry "M-0012345" yields
   * "0012345". Returns null when nothing is selected, as when no accounts were loaded.
   */
  final String getShareholderAccount() {
    Object obj = this.shareholderSpinner.getSelectedItem();
    if (obj != null)
      return obj.toString().split("-")[1];

    return null;
  }

  /**
   * Builds the dialog here but shows it through a runnable posted with runOnUiThread, so callers
   * need not be on the main thread.
   */
  static void showResultDialog(FundSplitActivity activity, String message, Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
        .setCancelable(true).setTitle("交易结果").setMessage(message);
    builder.setPositiveButton(android.R.string.ok, null);
    activity.runOnUiThread(new FundSplitResultDialogRunnable(activity, builder));
  }

  /**
   * Checks run in order and the first failure shows its alert and stops: blank fund code, missing
   * or blank account, then blank amount. Only when all pass is a request sent, carrying code,
   * amount, account and exchange type.
   */
  static void submitSplit(FundSplitActivity activity) {
    if (StringUtils.isBlank(activity.fundCodeEdit.getText().toString())) {
      FundPanHouZhuanHuanActivity.showAlertDialog("基金代码不能为空！", activity);
    } else {
      String account = activity.getShareholderAccount();
      if (account != null && !StringUtils.isBlank(account)) {
        try {
          if (StringUtils.isBlank(activity.amountEdit.getText().toString())) {
            FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量!", activity);
            return;
          }
        } catch (Exception e) {
          FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量！", activity);
          return;
        }
        FundSplitRequest request = new FundSplitRequest();
        request.setFundCode(activity.fundCodeEdit.getText().toString());
        request.setAmount(activity.amountEdit.getText().toString());
        request.setStockAccount(activity.getShareholderAccount());
        request.setExchangeType(activity.shareholderCode);
        TradeRequestSender.sendRequest(request, activity.handler, false);
      } else {
        FundPanHouZhuanHuanActivity.showAlertDialog("股东账号不能为空！", activity);
      }
    }
  }

  /**
   * Sends an available-amount query only once both the fund code and the exchange type are
   * non-empty; otherwise it returns silently.
   */
  static void queryAvailableAmount(FundSplitActivity activity) {
    if (!StringUtils.isEmpty(activity.getFundCode())
        && !StringUtils.isEmpty(activity.shareholderCode)) {
      FundSplitAmountQuery query = new FundSplitAmountQuery();
      query.setFundCode(activity.getFundCode());
      query.setStockAccount(activity.getShareholderAccount());
      query.setExchangeType(activity.shareholderCode);
      TradeRequestSender.sendRequest(query, activity.handler, false);
    }
  }

  /**
   * Resets every input; the available amount shows a placeholder instead of being left blank.
   */
  protected final void clearInputs() {
    this.fundCodeEdit.setText("");
    this.fundNameEdit.setText("");
    this.availableAmountEdit.setText("--");
    this.amountEdit.setText("");
  }

  @Override
  public final void onCreateActivity(Bundle savedInstanceState) {
    setContentView(R.layout.trade_fund_split_activity);
    super.onCreateActivity(savedInstanceState);

    shareholderSpinner = ((Spinner)findViewById(R.id.fund_split_shareholder_sp));
    fundCodeEdit = ((EditText)findViewById(R.id.fundcode_et));
    fundNameEdit = ((EditText)findViewById(R.id.fundname_et));
    availableAmountEdit = ((EditText)findViewById(R.id.availableamount_et));
    amountEdit = ((EditText)findViewById(R.id.amount_et));

    // The available amount and fund name are display-only: with focus and cursor disabled the user
    // cannot type into them.
    availableAmountEdit.setCursorVisible(false);
    availableAmountEdit.setFocusable(false);
    availableAmountEdit.setFocusableInTouchMode(false);
    fundNameEdit.setCursorVisible(false);
    fundNameEdit.setFocusable(false);
    fundNameEdit.setFocusableInTouchMode(false);

    amountEdit.addTextChangedListener(new AmountTextWatcher(this));

    submitButton = ((Button)findViewById(R.id.submit_button));

    this.submitButton.setOnClickListener(this.submitListener);
    ScrollView sv = (ScrollView) FundSplitActivity.this.findViewById(R.id.sv);
    this.softKeyBoard = new MySoftKeyBoard(FundSplitActivity.this, 0);
    this.softKeyBoard.setScrollView(sv);
    this.softKeyBoard.addEditText(fundCodeEdit);
    this.softKeyBoard.addEditText(amountEdit);


    DecimalInputWatcher fundCodeWatcher = new DecimalInputWatcher(1, 6);
    fundCodeWatcher.setListener(new FundCodeChangeListener(this));
    fundCodeEdit.addTextChangedListener(fundCodeWatcher);

    CharSequence[][] shareAccounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
    // Without account data or a market row the spinner gets no adapter, getShareholderAccount
    // returns null and a submit stops at the empty-account alert.
    if ((shareAccounts != null) && (shareAccounts[0] != null)) {
      int accountSize = shareAccounts[0].length;
      CharSequence[] accounts = new CharSequence[accountSize];
      int i = 0;
      while (true) {
        // Entries follow the index order of the account arrays, which selectShareholder relies on
        // when it maps a spinner position to shareAccounts.
        if (i >= accountSize) {
          ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, accounts);

          adapter.setDropDownViewResource(17367049);
          shareholderSpinner.setAdapter(adapter);
          break;
        }
        accounts[i] = (StringUtils.getMarketName(shareAccounts[0][i]) + "-" + shareAccounts[1][i]);

        i++;
      }
    }
  }

  /**
   * Selects the first spinner row whose market entry equals stockType and remembers its account;
   * when nothing matches, the previously remembered account, possibly null, is returned.
   */
  protected final String selectShareholder(String stockType)
  {
    if (shareholderSpinner.getAdapter() != null) {
      int count = shareholderSpinner.getAdapter().getCount();
      CharSequence[][] shareAccounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
      for (int i = 0; i < count; i++) {
        if (shareAccounts[0][i].equals(stockType)) {
          this.shareholderSpinner.setSelection(i);
          this.selectedShareholder = shareAccounts[1][i].toString();
          break;
        }
      }
    }
    return this.selectedShareholder;
  }

  @Override
  public final CharSequence getPageTitle()
  {
    return "基金分拆";
  }
}
