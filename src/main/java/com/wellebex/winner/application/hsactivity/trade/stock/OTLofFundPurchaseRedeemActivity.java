/*
 * Handles purchase or redemption of a listed fund, the mode coming from the PurchaseRedeemFlag
 * intent extra and defaulting to purchase. A complete six-character code is looked up through
 * queryCode. onStockInfoLoaded, given the found fund, selects the matching account and calls
 * queryFundInfo, which asks for purchase limits or redeemable shares. Submitting validates the
 * form, shows a confirmation dialog and disables the entrust button while it is open, and
 * sendEntrustRequest builds the order. All replies, including account info fetched when none is
 * cached, arrive on one handler, and lastCode, shareholderCode and shareholderId are shared
 * between these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

public class OTLofFundPurchaseRedeemActivity extends TradeAbstractActivity {
  Spinner shareholderSpinner;
  EditText codeEdit;
  TextView upLimitText;
  TextView nameText;
  private TextView enableMoneyShowText;
  TextView enableMoneyValueText;
  private TextView balanceLabelText;
  EditText balanceEdit;
  /**
   * Last six-character code looked up; null means none yet, and the empty string marks that the
   * field dropped below six characters.
   */
  String lastCode;
  boolean isQuerying;
  private TableRow enablePurchaseRow;
  /**
   * Exchange type of the current fund; onStockInfoLoaded selects the spinner row whose market
   * equals it, and it is sent with the LOF query and the order.
   */
  String shareholderCode;
  Button entrustButton = null;

  protected String shareholderId = "";
  /**
   * Set when account data had to be requested because none was cached.
   */
  boolean noAccountFlag = false;
  boolean queryingFlag = false;

  /**
   * Read from the intent in onCreateActivity; decides the query, labels, titles and business flag.
   */
  boolean isPurchase = true;

  private StockCodeQueryListener stockCodeQueryListener = new LofQueryResultListener(this);

  private View.OnClickListener entrustClickListener = new LofClickListener(this);

  protected Handler handler = new LofHandler(this);

  /**
   * Needs cached stock accounts: without them it only sets noAccountFlag and requests account
   * info. The account is read at the spinner's selected position, which lines up because the rows
   * were built in the same index order. Purchase asks for fund info plus a LOF query; redemption
   * asks for the fund's shares. With an empty account list nothing is sent.
   */
  final void queryFundInfo() {
    String fundCode = codeEdit.getText().toString();
    CharSequence[][] shareAccounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();

    if (shareAccounts == null) {
      this.noAccountFlag = true;
      showProgressDialog();

      TradeRequestSender.requestAccountInfo(this.handler, 1);
    } else if (shareAccounts[0].length != 0)
    {
      this.shareholderId = shareAccounts[1][shareholderSpinner.getSelectedItemPosition()].toString();

      if (this.isPurchase) {
        showProgressDialog();
        TradeRequestSender.requestFundInfo(this.handler);
        LofQueryRequest request = new LofQueryRequest();
        request.setStockAccount(this.shareholderId);
        request.setFundCode(this.codeEdit.getText().toString());
        request.setQueryMode("1");
        request.setFundKind("L");
        request.setExchangeType(this.shareholderCode);
        TradeRequestSender.sendRequest(request, this.handler, false);
      } else {
        showProgressDialog();
        TradeRequestSender.requestFundShares(this.handler, fundCode, false);
      }
    }
  }

  public static void showTipDialog(Activity activity, String msg)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("温馨提示");
    builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
    builder.setCancelable(false);
    builder.setMessage(msg);
    builder.show();
  }

  /**
   * Points the spinner at the account whose market equals shareholderCode; a sub-type of 0 is an
   * index, which cannot be traded, so only a toast shows. Any other fund fills the name and runs
   * queryFundInfo, and only that path clears queryingFlag.
   */
  static void onStockInfoLoaded(OTLofFundPurchaseRedeemActivity activity, StockInfo stockInfo) {
    CharSequence[][] shareAccounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
    if (shareAccounts != null) {
      for (int i = 0; i < shareAccounts[0].length; i++) {
        if (shareAccounts[0][i].equals(activity.shareholderCode)) {
          activity.shareholderSpinner.setSelection(i);
          break;
        }
      }
    }
    if (stockInfo.getSubType() == 0) {
      StringUtils.showToast("指数不能进行买卖,请重新输入!");
    } else {
      activity.nameText.setText(stockInfo.getName());
      activity.queryFundInfo();
      activity.queryingFlag = false;
    }
  }

  /**
   * Clears the form and the code and account state; with lastCode null the next complete code
   * counts as the first and is always looked up.
   */
  static void resetInputs(OTLofFundPurchaseRedeemActivity activity) {
    activity.codeEdit.setText("");
    activity.nameText.setText("");
    activity.enableMoneyValueText.setText("");
    activity.balanceEdit.setText("");
    activity.upLimitText.setText("");
    activity.lastCode = null;
    activity.shareholderCode = null;
    activity.shareholderId = null;
  }

  /**
   * Validation stops at the first failure in this order: empty code, empty shareholderId, then an
   * amount StringUtils.isNumber rejects, whose toast reuses the amount label so it reads right in
   * either mode.
   */
  protected final void submitEntrust() {
    String code = this.codeEdit.getText().toString();
    String moneyAmount = this.balanceEdit.getText().toString();
    String shareholderId = this.shareholderId;
    boolean canSubmit = true;

    if ((code == null) || (code.trim().length() <= 0)) {
      canSubmit = false;
      StringUtils.showToast("代码不能为空!");
    } else if ((shareholderId == null) || (shareholderId.trim().length() <= 0)) {
      canSubmit = false;
      StringUtils.showToast("股东账号不能为空!");
    } else if (!StringUtils.isNumber(moneyAmount)) {
      canSubmit = false;
      StringUtils.showToast(this.balanceLabelText.getText() + "格式不正确,请重新输入!");
    }

    if (canSubmit)
    {
      // Captured before account data is reread, so the order carries the exchange type from the
      // last lookup.
      String market = this.shareholderCode;

      CharSequence[][] shareAccounts = (
        (WinnerApplication)getApplication()).getTradeManager().getCurrentAccount().getStockAccounts();
      // With no cached accounts the account request is sent and the check below also shows its
      // toast and returns, so the user submits again once data arrives.
      if (shareAccounts == null) {
        this.noAccountFlag = true;
        showProgressDialog();

        TradeRequestSender.requestAccountInfo(this.handler, 1);
      }

      if ((shareAccounts == null) || (shareAccounts[0].length == 0)) {
        StringUtils.showToast("股东账号获取错误！");
        return;
      } else {
        // Refreshes shareholderId from the current spinner row so the confirmation and the order
        // use the account on screen.
        this.shareholderId = shareAccounts[1][this.shareholderSpinner.getSelectedItemPosition()].toString();
      }
      String shareholderIdMessage = getResources().getString(R.string.lof_fund_stockaccount) + "  :  " + this.shareholderId;

      String fundName = getResources().getString(R.string.lof_fund_name) + "  :  ";
      fundName = fundName + this.nameText.getText().toString();

      String fundCodeMessage = getResources().getString(R.string.lof_fund_code) + "  :  " + code;

      String PurchaseMessage = this.isPurchase ? getResources().getString(R.string.lof_fund_purchase_money) + "  :  " + moneyAmount : getResources().getString(R.string.ot_loffund_redeem_redeemBalance) + "  :  " + moneyAmount;

      // The confirmation stacks account, code, name, amount and the question in a scrollable
      // vertical layout.
      LinearLayout lay=new LinearLayout(this);
      ScrollView lock_scrollview=new ScrollView(this);
      LinearLayout layout1=new LinearLayout(this);
      TextView msg1 = new TextView(getApplicationContext());
      msg1.setText(shareholderIdMessage);
      msg1.setTextColor(Color.WHITE);
      msg1.setTextSize(16);
      TextView msg2 = new TextView(getApplicationContext());
      msg2.setText(fundCodeMessage);
      msg2.setTextColor(Color.WHITE);
      msg2.setTextSize(16);
      TextView msg3 = new TextView(getApplicationContext());
      msg3.setText(fundName);
      msg3.setTextColor(Color.WHITE);
      msg3.setTextSize(16);
      TextView msg4 = new TextView(getApplicationContext());
      msg4.setText(PurchaseMessage);
      msg4.setTextColor(Color.WHITE);
      msg4.setTextSize(16);
      TextView msg5 = new TextView(getApplicationContext());
      msg5.setText("确定要发出委托吗?");
      msg5.setTextColor(Color.WHITE);
      msg5.setTextSize(16);
      layout1.setPadding(10, 10, 10, 10);
      layout1.addView(msg1);
      layout1.addView(msg2);

      layout1.addView(msg3);

      layout1.addView(msg4);
      layout1.addView(msg5);
      layout1.setOrientation(LinearLayout.VERTICAL);
      lock_scrollview.addView(layout1);
      lay.addView(lock_scrollview);

      // Disabled to block a second submit while the dialog is open; the cancel listener below
      // turns it back on.
      this.entrustButton.setEnabled(false);

      // The confirm listener gets the validated code, market and amount, the same three values
      // sendEntrustRequest takes.
      DialogInterface.OnClickListener confirmListener = new LofConfirmClickListener(this, code, market, moneyAmount);

      DialogInterface.OnClickListener dismissListener = new LofDismissClickListener(this);

      AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton(17039370, confirmListener).setNegativeButton(17039360, dismissListener).setIcon(17301543).setView(lay).create();
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface d) {
          entrustButton.setEnabled(true);
        }
      });

      if (this.isPurchase)
        dialog.setTitle(getResources().getString(R.string.ot_lof_purchase_title));
      else {
        dialog.setTitle(getResources().getString(R.string.ot_lof_redemption_title));
      }
      dialog.show();
    }
  }

  @Override
  public final void onCreateActivity(Bundle savedInstanceState)
  {
    setContentView(R.layout.ot_loffund_purchase_activity);
    // Read before other setup because the mode decides which row shows and how the labels read.
    this.isPurchase = getIntent().getBooleanExtra("PurchaseRedeemFlag", true);
    this.enablePurchaseRow = (TableRow)findViewById(R.id.lfp_enablepurchaseuplimit_row);
    this.shareholderSpinner = ((Spinner)findViewById(R.id.ot_loffund_purchase_stockAccount_SP));
    this.codeEdit = ((EditText)findViewById(R.id.ot_loffund_purchase_stockCode_ET));
    this.nameText = ((TextView)findViewById(R.id.ot_loffund_purchase_stockName_TV));
    this.enableMoneyShowText = ((TextView)findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show));
    this.enableMoneyValueText = ((TextView)findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value));
    this.upLimitText = ((TextView)findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV));
    this.balanceLabelText = ((TextView)findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show));
    this.balanceEdit = ((EditText)findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET));
    this.entrustButton = ((Button)findViewById(R.id.ot_loffund_purchase_entrust_Btn));
    this.entrustButton.setOnClickListener(this.entrustClickListener);

    DecimalInputWatcher stockCodeWatcher = new DecimalInputWatcher(1, 6);
    stockCodeWatcher.setListener(this.stockCodeQueryListener);
    this.codeEdit.addTextChangedListener(stockCodeWatcher);

    // Purchase shows the purchase upper-limit row; redemption leaves that row as laid out and
    // relabels the available and amount fields.
    if (this.isPurchase)
      this.enablePurchaseRow.setVisibility(0);
    else {
      this.enableMoneyShowText.setText(getResources().getString(R.string.ot_loffund_redeem_enableRedeemAmount));

      this.balanceLabelText.setText(getResources().getString(R.string.ot_loffund_redeem_redeemBalance));
    }

    ScrollView sv = (ScrollView)findViewById(R.id.sv);
    this.softKeyBoard = new MySoftKeyBoard(this, 0);
    this.softKeyBoard.setScrollView(sv);
    this.softKeyBoard.addEditText(this.codeEdit);
    this.softKeyBoard.addEditText(this.balanceEdit);

    CharSequence[][] shareAccounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
    // Without cached accounts the spinner stays empty here and account info is requested instead.
    if (shareAccounts == null) {
      showProgressDialog();
      TradeRequestSender.requestAccountInfo(this.handler, 1);
    } else {
      int accountSize = shareAccounts[0].length;
      CharSequence[] accounts = new CharSequence[accountSize];
      for (int i = 0; i < accountSize; i++) {
        accounts[i] = (StringUtils.getMarketName(shareAccounts[0][i]).toString() + "-" + shareAccounts[1][i]);
      }

      ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, accounts);

      adapter.setDropDownViewResource(17367049);
      this.shareholderSpinner.setAdapter(adapter);
    }
  }

  /**
   * Only the entrust button is handled; other views fall through without effect.
   */
  protected final void onButtonClick(View v)
  {
    switch (v.getId()) {
      case R.id.ot_loffund_purchase_entrust_Btn:
        submitEntrust();
        break;
    }
  }

  /**
   * Acts only on six-character input: shorter text clears the lookup results, and a full code is
   * looked up unless it repeats lastCode.
   */
  protected final void onCodeChanged(CharSequence input)
  {
    if (input.length() == 6) {
      // Example: lastCode "123456" with the field again "123456" returns early; "654321" is looked
      // up. After a deletion lastCode is "", not null, so the next full code differs and is looked
      // up.
      String oldCode = this.lastCode;
      String stockCode = this.codeEdit.getText().toString();
      boolean normalFlag = (stockCode != null) && (stockCode.length() == 6);
      // The first complete code is always queried; later ones only when the code has changed
      if (!((oldCode == null) && normalFlag)) {
        if ((oldCode == null) || this.codeEdit.getText().toString().equals(oldCode))
          return;
      }
      // Stored before the request so a repeat of the same code is ignored, and the old results are
      // cleared while the new lookup runs.
      this.lastCode = this.codeEdit.getText().toString();
      showProgressDialog();
      this.nameText.setText("");
      this.enableMoneyValueText.setText("");
      this.balanceEdit.setText("");
      this.upLimitText.setText("");
      TradeRequestSender.queryCode(this.handler, 4, this.lastCode);
    }
    else
    {
      this.lastCode = null;
      this.lastCode = "";
      this.balanceEdit.setText("");
      this.nameText.setText("");
      this.enableMoneyValueText.setText("");
      this.upLimitText.setText("");
    }
  }

  /**
   * Builds the LOF order from the given code, market and amount, taking the account from the
   * current shareholderId, with entrust mode "1" and fund kind "L" as in the purchase query.
   */
  protected final void sendEntrustRequest(String code, String market, String money)
  {
    LofEntrustRequest lofEntrustRequest = new LofEntrustRequest();
    lofEntrustRequest.setFundCode(code);
    lofEntrustRequest.setEntrustMode("1");
    lofEntrustRequest.setFundKind("L");
    lofEntrustRequest.setExchangeType(market);
    lofEntrustRequest.setBalance(money);
    lofEntrustRequest.setStockAccount(this.shareholderId);
    // "1" purchase, "2" redemption
    if (this.isPurchase)
      lofEntrustRequest.setBusinessFlag("1");
    else {
      lofEntrustRequest.setBusinessFlag("2");
    }
    TradeRequestSender.sendRequest(lofEntrustRequest, this.handler, false);
  }

  @Override
  public final CharSequence getPageTitle()
  {
    // Follows isPurchase, which stays true, giving the purchase title, until onCreateActivity
    // reads the intent.
    return this.isPurchase ? 
      getString(R.string.ot_lof_purchase_title) : 
      getString(R.string.ot_lof_redemption_title);
  }
}
