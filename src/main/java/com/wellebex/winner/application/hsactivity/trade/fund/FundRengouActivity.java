/*
 * Drives a fund order screen built on AbstractFundActivity, where the user enters a fund code and
 * an amount. onViewClick checks the input and fills defaultMessage with a confirmation text before
 * calling showDialog(3). submitOrder sends either a money-fund order or a FundSubscribePacket,
 * with messageHandler as the reply target. onMessage handles the replies by function id: the
 * available balance, order results, the subscribe reply and fund lookups. onCreateActivity must
 * set operateType, the views and messageHandler before the parent set-up runs, and refreshFundView
 * keeps a single FundRequestManager for the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.EntrustResultPacket;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.sdk.core.packet.data.trade.fund.FundSubscribePacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

@SuppressLint("HandlerLeak")
public class FundRengouActivity extends AbstractFundActivity
{
  /**
   * Amount field read by the confirm check and by submitOrder; it is cleared after a successful
   * order or when the code no longer matches lastFundCode.
   */
  EditText amountEdit;
  /**
   * Filled with enable_balance from the balance reply.
   */
  private TextView availableBalanceView;
  
  /**
   * Reads the on-screen fields and the parent's fund fields (ofundType, fundCompany, chargeType,
   * riskLevel) at call time, so it sends whatever is current when it runs; extraParam is handed to
   * setExtraParam.
   */
  final void submitOrder(String extraParam)
  {
    prepareRequest();
    String bonusType = null;
    // The bonus type is set only when dividends are enabled; otherwise it stays null and the
    // packet gets no bonus type.
    if (isFundDividendEnabled()) {
      bonusType = getBonusType();
    }
    // Funds of type "m" are sent through their own request
    if ((!TextUtils.isEmpty(ofundType)) && (ofundType.equalsIgnoreCase("m")))
    {
      // On this path only the code and the amount are sent; company, charge type, bonus type and
      // extraParam are not.
      TradeRequestSender.sendMoneyFundOrder(fundCodeEdit.getText().toString(), amountEdit.getText().toString(), messageHandler);
    }
    else
    {
      String fundCode = fundCodeEdit.getText().toString();
      String company = fundCompany;
      String amount = amountEdit.getText().toString();
      String chargeTypeValue = chargeType;
      String riskLevelValue = riskLevel;
      Handler handler = messageHandler;
      FundSubscribePacket request = new FundSubscribePacket();
      if (bonusType != null) {
        request.setBonusType(bonusType);
      }
      request.setFundCode(fundCode);
      request.setFundCompany(company);
      request.setBalance(amount);
      request.setChargeType(chargeTypeValue);
      // Under this flag the client's and the fund's risk levels go with the order; the same flag
      // drives isChoiceCheckEnabled and the extra lines in the confirmation text.
      if (WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-13"))
      {
        request.setParam("client_risklevel", FundChoiceChecker.getClientInfo().getRiskLevel());
        request.setParam("fund_risklevel", riskLevelValue);
      }
      request.setExtraParam(extraParam);
      TradeRequestSender.send(request, handler, false);
    }
  }
  
  @Override
  protected final boolean isChoiceCheckEnabled()
  {
    return WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-13");
  }
  
  @Override
  protected final void clearFundFields()
  {
    // Only the parent's clearing runs; amountEdit keeps its text here.
    super.clearFundFields();
  }
  
  @Override
  protected final void refreshFundView()
  {
    // The first call builds the manager from the current fundQueryResult and returns; each later
    // call hands the new result to that same manager.
    if (fundRequestManager == null)
    {
      fundRequestManager = new FundRequestManager(this, new RengouRequestCallback(this), fundQueryResult);
      return;
    }
    fundRequestManager.updateQueryResult(fundQueryResult);
  }
  
  @Override
  public final void onCreateActivity(Bundle paramBundle)
  {
    setContentView(R.layout.trade_fund_rengou_activity);
    // operateType, the two views and messageHandler are assigned before super.onCreateActivity, so
    // they are already set while the parent set-up runs.
    operateType = 1;
    amountEdit = (EditText)findViewById(R.id.balance);
    availableBalanceView = (TextView)findViewById(R.id.keyongzijin);
    messageHandler = new RengouResultHandler(this);
    super.onCreateActivity(paramBundle);
    ScrollView localScrollView = (ScrollView)findViewById(R.id.sv);
    // fundCodeEdit is used only after super.onCreateActivity has run.
    softKeyBoard = new MySoftKeyBoard(this, 0);
    softKeyBoard.setScrollView(localScrollView);
    softKeyBoard.addEditText(amountEdit);
    softKeyBoard.addEditText(fundCodeEdit);
  }
  
  @Override
  protected final void onMessage(Message paramMessage)
  {
    // Runs for every message, before the response check, so a changed fund code wipes the old
    // amount even when the message is not a response.
    if (!lastFundCode.equals(fundCodeEdit.getText().toString())) {
      amountEdit.setText("");
    }
    if ((paramMessage.obj instanceof ResponseMessage))
    {
      dismissProgressDialog();
      ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
      byte[] arrayOfByte = localResponseMessage.getData();
      // An invalid response skips the switch and only shows the response's error message.
      if (LoginSession.isResponseValid(localResponseMessage))
      {
        switch (localResponseMessage.getFunctionId())
        {
        default: 
          return;
        case 405: 
          TradeDataPacket localDataPacket = new TradeDataPacket(arrayOfByte);
          if (localDataPacket.getDataset() != null)
          {
            // enable_balance is read from the first row (yuan). If the dataset is null, nothing is
            // shown.
            localDataPacket.setIndex(0);
            String balance = localDataPacket.getString("enable_balance");
            availableBalanceView.setText(balance);
            return;
          }
          break;
        case 7475: 
          EntrustResultPacket localEntrustPacket = new EntrustResultPacket(arrayOfByte);
          // Any error number other than exactly "0", null included, counts as a failure here.
          if (!"0".equals(localEntrustPacket.getErrorNo()))
          {
            showMessage("委托失败,错误信息：" + localEntrustPacket.getErrorInfo());
            return;
          }
          showMessage("委托成功");
          return;
        case 7401: 
          FundSubscribePacket localSubscribePacket = new FundSubscribePacket(arrayOfByte);
          String errorNo = localSubscribePacket.getErrorNo();
          String resultText;
          // Here an empty error number counts as success as well as "0", unlike the 7475 branch.
          if (("0".equals(errorNo)) || (StringUtils.isEmpty(errorNo)))
          {
            // On success the form is reset for the next order, focus returns to the code field,
            // and the balance is requested again through the same handler.
            resultText = "基金认购已提交！";
            amountEdit.setText("");
            fundCodeEdit.setText("");
            fundNameView.setText("");
            fundNavView.setText("");
            fundCodeEdit.requestFocus();
            TradeRequestSender.requestAvailableBalance(messageHandler);
          }
          else
          {
            resultText = localSubscribePacket.getErrorInfo();
          }
          new AlertDialog.Builder(this).setTitle(R.string.ft_rengou).setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda).setMessage(resultText).show();
          return;
        case 7413: 
          // No data means no fund matched the code; otherwise the parsed FundInfoQuery goes to
          // onFundQueried.
          if (arrayOfByte == null)
          {
            StringUtils.showToast(R.string.nullsuchfund);
            return;
          }
          onFundQueried(new FundInfoQuery(arrayOfByte));
          return;
        }
      }
      else {
        StringUtils.showToast(localResponseMessage.getErrorMessage());
      }
    }
  }
  
  @Override
  protected final void onViewClick(View paramView)
  {
    switch (paramView.getId())
    {
    default: 
      return;
    case R.id.fund_ok_button: 
      // Checks run in order: code present, amount present, at most one dot and at least one piece,
      // then every dot-separated piece numeric.
      // "100.50" splits into "100" and "50" and passes, while "1a" fails. "100." splits into just
      // "100", because split drops trailing empty strings.
      String code = fundCodeEdit.getText().toString();
      if (code.length() == 0)
      {
        StringUtils.showToast(R.string.codeisnull);
        return;
      }
      String str = amountEdit.getText().toString();
      if (str.length() == 0)
      {
        StringUtils.showToast(R.string.balanceisnull);
        return;
      }
      String[] parts = str.split("\\.");
      // A lone "." splits into zero pieces and is rejected here, as is "1.2.3", whose first and
      // last dots differ.
      if ((parts.length == 0) || (str.indexOf('.') != str.lastIndexOf('.')))
      {
        StringUtils.showToast("认购金额错误");
        return;
      }
      int i = 0;
      while (i < parts.length)
      {
        if (!StringUtils.isNumeric(parts[i]))
        {
          StringUtils.showToast("认购金额错误");
          return;
        }
        i += 1;
      }
      StringBuilder builder = new StringBuilder();
      builder.append("基金名称：").append(fundNameView.getText()).append("\n");
      builder.append("基金代码：").append(code).append("\n");
      builder.append("认购金额：").append(str).append("\n");
      builder.append("认购价格：").append(fundNavView.getText()).append("\n");
      if (WinnerApplication.getInstance().getSettings().isFunctionEnabled("1-21-5-13"))
      {
        builder.append("基金风险等级：").append(riskLevelName).append("\n");
        builder.append("客户风险等级：").append(FundChoiceChecker.getClientRiskLevel()).append("\n");
      }
      // defaultMessage is assigned before showDialog(3) is called.
      defaultMessage = builder.toString();
      showDialog(3);
      return;
    }
  }
  
  @Override
  public final CharSequence getTitleText()
  {
    // Uses the same string resource that getTitleResId returns.
    return getResources().getString(R.string.ft_rengou);
  }
  
  public final int getTitleResId()
  {
    return R.string.ft_rengou;
  }
}
