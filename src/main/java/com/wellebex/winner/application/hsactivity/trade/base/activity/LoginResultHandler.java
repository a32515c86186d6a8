/*
 * Handles the answers to a trade login that LoginActivity sends, reading and writing many of that
 * activity's fields directly. handleMessage filters each response by return code, by the
 * loginHandled flag and by function id. It then parses the body into the packet class that matches
 * the selected trade type and builds an AccountInfo with an extension map, which it registers with
 * the trade manager. After saving or removing the remembered login fields, it either redirects,
 * shows the safety and alert dialogs, or calls finishLogin. finishLogin is also reached through
 * ProceedClickListener and RetryClickListener once the user confirms a dialog, and it picks the
 * next page from intent extras and the margin and option flags. Failures go to ErrorToastRunnable
 * or MessageToastRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.trade.margin.FuturesLoginRequest;
import com.wellebex.sdk.common.packet.trade.stock.account.AccountLoginRequest;
import com.wellebex.sdk.comm.packet.trade.stock.login.StockLoginRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.navigation.ActivityStack;
import com.wellebex.winner.goldenidea.GoldenIdeaConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.LoginAccount;
import com.wellebex.winner.model.LoginInputType;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.tools.AccountListener;
import com.wellebex.winner.quotecell.AccountUtils;
import com.wellebex.winner.tools.MessageServiceHelper;
import com.wellebex.winner.quotecell.SettingsHelper;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One handler per LoginActivity; it is also passed as the receiver of queryUserInfo requests, so
 * their answers come back through handleMessage.
 */
final class LoginResultHandler
  extends Handler
{
  final LoginActivity activity;
  
  LoginResultHandler(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
  
  // Leaves the login screen and opens the page the login was requested for
  final void finishLogin(ResponseMessage response)
  {
    // Removes page "1-21-4" from the activity stack before any of the navigation below, including
    // the branch that may open that page again.
    ActivityStack.getInstance().remove("1-21-4");
    WinnerApplication.getInstance().getRuntimeConfig().refresh();
    GoldenIdeaConfig.getInstance().setProductType("");
    // Clears the guard that handleMessage sets once a login answer is parsed, so later responses
    // to this handler, such as the queryUserInfo answer requested below, are processed again
    // instead of being dropped.
    this.activity.loginHandled = false;
    Intent localIntent = this.activity.getIntent();
    // A from_activity_id extra wins over every other route; that page is opened with the original
    // login intent, and this branch does not finish the login screen.
    if (!StringUtils.isEmpty(this.activity.getIntent().getStringExtra("from_activity_id")))
    {
      ActivityNavigator.openPageWithIntent(this.activity, this.activity.getIntent().getStringExtra("from_activity_id"), this.activity.getIntent());
    }
    else
    {
      String nextActivityId = localIntent.getStringExtra("next_activity_id");
      if (nextActivityId != null)
      {
        // "my_info_login_return", or any next page when my_info_switch_account is true, takes the
        // else branch, which only queries user info and closes the login screen without opening a
        // page.
        if ((!nextActivityId.equals("my_info_login_return")) && (!localIntent.getBooleanExtra("my_info_switch_account", false)))
        {
          if (nextActivityId.equals("my_info_login"))
          {
            // This handler is the receiver of the user info query; page "1-33" is then opened with
            // a fresh intent rather than the login intent.
            TradeRequestSender.queryUserInfo(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getUserCode(), WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount(), this);
            ActivityNavigator.openPageWithIntent(this.activity, "1-33", new Intent());
            this.activity.finish();
          }
          else if ((this.activity.isMargin) && (!nextActivityId.startsWith("1-21-9")))
          {
            ActivityNavigator.openPageWithIntent(this.activity, "1-21-9", localIntent);
            this.activity.finish();
          }
          else if ((this.activity.isOption) && (!nextActivityId.startsWith("1-21-24")))
          {
            ActivityNavigator.openPageWithIntent(this.activity, "1-21-24", localIntent);
            this.activity.finish();
          }
          else if ("1-40-1".equals(nextActivityId))
          {
            String tradeType = localIntent.getStringExtra("trade_type");
            if (tradeType == null)
            {
              ActivityNavigator.openPageWithIntent(this.activity, nextActivityId, localIntent);
              this.activity.finish();
            }
            else if (tradeType.equals("GOLDEN_IDEA_JOIN"))
            {
              WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount();
              Handler handler = this.activity.goldenIdeaHandler;
            }
            else if (tradeType.equals("GOLDEN_IDEA_UPDATE"))
            {
              WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount();
              Handler handler = this.activity.goldenIdeaHandler;
            }
            else if (tradeType.equals("GOLDEN_IDEA_APPLY_CARD"))
            {
              TradeRequestSender.requestApplyCard(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount(), this.activity.goldenIdeaHandler);
            }
          }
          else
          {
            ActivityNavigator.openPageWithIntent(this.activity, nextActivityId, localIntent);
            this.activity.finish();
          }
        }
        else
        {
          TradeRequestSender.queryUserInfo(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getUserCode(), WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount(), this);
          this.activity.finish();
        }
      }
      else if (2 == this.activity.currentLoginAccount.getTradeType())
      {
        // A futures (type 2) login answers 28017 and opens the futures menu.
        if (response.getFunctionId() == 28017) {
          ActivityNavigator.openPageWithIntent(this.activity, "2-6", localIntent);
        }
      }
      else
      {
        // With no next_activity_id, margin again takes precedence. For example, isMargin and
        // isOption both true opens "1-21-9"; neither flag set opens "1-21-4".
        String targetId = this.activity.isMargin ? "1-21-9" : this.activity.isOption ? "1-21-24" : "1-21-4";
        ActivityNavigator.openPageWithIntent(this.activity, targetId, localIntent);
      }
      // Runs after every branch of the path without from_activity_id, including branches that
      // already called finish.
      this.activity.finish();
    }
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    ResponseMessage response = (ResponseMessage)paramMessage.obj;
    // Every response stops the timeout and the progress dialog first, including error answers and
    // answers that the checks below drop.
    this.activity.cancelTimeout();
    this.activity.progressDialog.dismiss();
    // A non-zero return code is a failure whatever the state of loginHandled; the toast and the
    // form reset are posted to the UI thread.
    if (response.getReturnCode() != 0)
    {
      this.activity.runOnUiThread(new ErrorToastRunnable(this, response));
    }
    else if (!this.activity.loginHandled)
    {
      // When second verification is on, function 20056 is handed to the activity and nothing else
      // here runs for it.
      if ((this.activity.verifyEnabled) && (response.getFunctionId() == 20056))
      {
        LoginActivity.handleSecondVerify(this.activity, response);
      }
      else
      {
        // 710030 only refreshes the client id of the current account. It matches none of the ids
        // tested next and is neither 200 nor 28017, so the parsing step below returns for it
        // before any account is built.
        if (response.getFunctionId() == 710030)
        {
          RequestPacket packet = new RequestPacket(response.getBody());
          WinnerApplication.getInstance().getTradeManager().getCurrentAccount().updateClientId(packet.getString("client_id"));
        }
        if (response.getFunctionId() == 65040)
        {
          LoginActivity.onLoginRejected();
        }
        else if (response.getFunctionId() == 28009)
        {
          this.activity.handleSecondaryLogin(response);
        }
        else if (response.getFunctionId() == 28363)
        {
          LoginActivity.handleExtraConfirm(this.activity, response);
        }
        else
        {
          // Parse the login answer according to the selected trade type
          if (((1 != this.activity.currentLoginAccount.getTradeType()) && (4 != this.activity.currentLoginAccount.getTradeType())) || ((response.getFunctionId() != 200) && (response.getFunctionId() != 28017)))
          {
            if ((2 == this.activity.currentLoginAccount.getTradeType()) && (response.getFunctionId() == 28017))
            {
              this.activity.accountLoginPacket = new AccountLoginRequest(response.getBody());
              // loginKey names the field of the answer that is copied into loginValue; each packet
              // type does the same lookup.
              this.activity.loginValue = this.activity.accountLoginPacket.getString(this.activity.loginKey);
              this.activity.loginHandled = true;
              // An error flag of "0" clears errorMessage; any other flag copies the packet's error
              // info, which is then shown through MessageToastRunnable.
              this.activity.errorMessage = this.activity.accountLoginPacket.getErrorFlag().equals("0") ? null : this.activity.accountLoginPacket.getErrorInfo();
            }
            else
            {
              if ((3 != this.activity.currentLoginAccount.getTradeType()) || (response.getFunctionId() != 200)) {
                return;
              }
              this.activity.futuresLoginPacket = new FuturesLoginRequest(response.getBody());
              this.activity.loginValue = this.activity.futuresLoginPacket.getString(this.activity.loginKey);
              this.activity.loginHandled = true;
              this.activity.errorMessage = this.activity.futuresLoginPacket.getErrorFlag().equals("0") ? null : this.activity.futuresLoginPacket.getErrorInfo();
            }
          }
          else
          {
            this.activity.stockLoginPacket = new StockLoginRequest(response.getBody());
            this.activity.loginValue = this.activity.stockLoginPacket.getString(this.activity.loginKey);
            this.activity.loginHandled = true;
            this.activity.errorMessage = this.activity.stockLoginPacket.getErrorFlag().equals("0") ? null : this.activity.stockLoginPacket.getErrorInfo();
          }
          // On this path loginHandled was already set while parsing and is left true.
          if (!StringUtils.isEmpty(this.activity.errorMessage))
          {
            this.activity.runOnUiThread(new MessageToastRunnable(this, response));
          }
          else if (((response.getSenderId() == this.activity.tradeRequestHandle) || (response.getSenderId() == 0)) && (!this.activity.isFinishing()))
          {
            this.activity.loginHandled = true;
            // Extension map for the AccountInfo. Some keys are filled conditionally inside the
            // type branches and the rest after them; HashMap accepts the null values that many
            // branches leave.
            Map<String, String> params = new HashMap<>();
            String initDate = null;
            String emptyClientId = null;
            String alertInfo;
            String lastLoginTime;
            String fundAccount;
            String branchNo;
            String userParam2;
            String userParam1;
            String tradeFlag;
            String corpValidFlag;
            String corpRiskLevelName;
            String corpRiskLevel;
            String corpEndDate;
            String clientId;
            String sessionNo;
            String clientRights;
            String userParam3;
            // Same test as in the parsing step above, so each branch reads the packet object that
            // step has just filled.
            if (((1 != this.activity.currentLoginAccount.getTradeType()) && (4 != this.activity.currentLoginAccount.getTradeType())) || ((response.getFunctionId() != 200) && (response.getFunctionId() != 28017)))
            {
              if ((2 == this.activity.currentLoginAccount.getTradeType()) && (response.getFunctionId() == 28017))
              {
                fundAccount = this.activity.accountLoginPacket.getFundAccount();
                // A null or blank fund account stops the login here with a toast; nothing is
                // registered, and loginHandled stays true.
                if ((fundAccount == null) || (fundAccount.trim().length() <= 0))
                {
                  StringUtils.showToast("柜台没有返回资金账号！");
                  return;
                }
                branchNo = this.activity.accountLoginPacket.getBranchNo();
                if ((branchNo == null) || (branchNo.trim().length() <= 0))
                {
                  // With no branch number in the answer, the branch selected in the spinner is
                  // used instead. Position -1 (no selection) leaves it null, and position 2 gives
                  // the id of the third branch.
                  int selectedItemPosition = this.activity.branchSpinner.getSelectedItemPosition();
                  if (selectedItemPosition != -1) {
                    branchNo = this.activity.currentLoginAccount.getBranches().get(selectedItemPosition).id;
                  } else {
                    branchNo = null;
                  }
                }
                initDate = this.activity.accountLoginPacket.getInitDate();
                String session = this.activity.accountLoginPacket.getSessionNo();
                if (!StringUtils.isEmpty(session)) {
                  params.put("SessionNo", session);
                }
                String userCode = this.activity.accountLoginPacket.getUserCode();
                if (!StringUtils.isEmpty(userCode)) {
                  params.put("UserCode", userCode);
                }
                // For this type the client id goes only into the map under client_id; the clientId
                // variable stays null, so setClientId below receives null.
                String clientIdValue = this.activity.accountLoginPacket.getClientId();
                if ((clientIdValue != null) && (clientIdValue.trim().length() > 0)) {
                  params.put("client_id", clientIdValue);
                }
                alertInfo = this.activity.accountLoginPacket.getAlertInfo();
                // The last login date and time are joined by AccountUtils.formatDateTime; the
                // result is stored on the account and shown in the safety dialog.
                lastLoginTime = AccountUtils.formatDateTime(this.activity.accountLoginPacket.getLastLoginDate(), this.activity.accountLoginPacket.getLastLoginTime());
                // Fields this packet type does not provide stay null, and they are still written
                // into the map further down.
                userParam1 = null;
                corpValidFlag = null;
                corpRiskLevel = null;
                clientId = null;
                userParam3 = null;
                corpEndDate = null;
                clientRights = null;
                sessionNo = session;
                userParam2 = null;
                tradeFlag = null;
                corpRiskLevelName = null;
              }
              else if ((3 == this.activity.currentLoginAccount.getTradeType()) && (response.getFunctionId() == 200))
              {
                fundAccount = this.activity.futuresLoginPacket.getFundAccount();
                if ((fundAccount == null) || (fundAccount.trim().length() <= 0))
                {
                  StringUtils.showToast("柜台没有返回资金账号！");
                  return;
                }
                branchNo = this.activity.futuresLoginPacket.getBranchNo();
                if ((branchNo == null) || (branchNo.trim().length() <= 0))
                {
                  int selectedItemPosition = this.activity.branchSpinner.getSelectedItemPosition();
                  if (selectedItemPosition != -1) {
                    branchNo = this.activity.currentLoginAccount.getBranches().get(selectedItemPosition).id;
                  } else {
                    branchNo = null;
                  }
                }
                String session = this.activity.futuresLoginPacket.getSessionNo();
                if (!StringUtils.isEmpty(session)) {
                  params.put("SessionNo", session);
                }
                String userCode = this.activity.futuresLoginPacket.getUserCode();
                if (!StringUtils.isEmpty(userCode)) {
                  params.put("UserCode", userCode);
                }
                String clientIdValue = this.activity.futuresLoginPacket.getClientId();
                // A null or blank client id leaves clientId null; unlike the type 2 branch, the
                // value is not added to the map.
                clientId = (clientIdValue != null) && (clientIdValue.trim().length() > 0) ? clientIdValue : emptyClientId;
                initDate = this.activity.futuresLoginPacket.getInitDate();
                // alert_info is read here as a raw field, while the other packet types use
                // getAlertInfo.
                alertInfo = this.activity.futuresLoginPacket.getString("alert_info");
                lastLoginTime = AccountUtils.formatDateTime(this.activity.futuresLoginPacket.getLastLoginDate(), this.activity.futuresLoginPacket.getLastLoginTime());
                tradeFlag = this.activity.futuresLoginPacket.getTradeFlag();
                userParam1 = this.activity.futuresLoginPacket.getUserParam1();
                userParam2 = this.activity.futuresLoginPacket.getUserParam2();
                userParam3 = this.activity.futuresLoginPacket.getUserParam3();
                sessionNo = this.activity.futuresLoginPacket.getSessionNo();
                corpValidFlag = null;
                corpRiskLevel = null;
                corpRiskLevelName = null;
                corpEndDate = null;
                clientRights = null;
              }
              else
              {
                // All-null fallback. The return in the parsing step means that unmatched pairs of
                // type and function id never get this far.
                fundAccount = null;
                branchNo = null;
                alertInfo = null;
                clientRights = null;
                sessionNo = null;
                userParam2 = null;
                tradeFlag = null;
                corpRiskLevelName = null;
                corpEndDate = null;
                lastLoginTime = null;
                userParam3 = null;
                userParam1 = null;
                corpValidFlag = null;
                corpRiskLevel = null;
                clientId = null;
              }
            }
            else
            {
              // Stock and option answers (types 1 and 4) are the only ones that fill the corp_*
              // fields and client_rights.
              fundAccount = this.activity.stockLoginPacket.getFundAccount();
              if ((fundAccount == null) || (fundAccount.trim().length() <= 0))
              {
                StringUtils.showToast("柜台没有返回资金账号！");
                return;
              }
              branchNo = this.activity.stockLoginPacket.getBranchNo();
              if ((branchNo == null) || (branchNo.trim().length() <= 0))
              {
                int selectedItemPosition = this.activity.branchSpinner.getSelectedItemPosition();
                if (selectedItemPosition != -1) {
                  branchNo = this.activity.currentLoginAccount.getBranches().get(selectedItemPosition).id;
                } else {
                  branchNo = null;
                }
              }
              sessionNo = this.activity.stockLoginPacket.getSessionNo();
              if (StringUtils.isEmpty(sessionNo)) {
                sessionNo = this.activity.stockLoginPacket.getSessionNo();
              }
              // SessionNo is put here without the emptiness check that the other types apply.
              params.put("SessionNo", sessionNo);
              String userCode = this.activity.stockLoginPacket.getUserCode();
              if (!StringUtils.isEmpty(userCode)) {
                params.put("UserCode", userCode);
              }
              String clientIdValue = this.activity.stockLoginPacket.getClientId();
              clientId = (clientIdValue == null) || (clientIdValue.trim().length() <= 0) ? null : clientIdValue;
              userParam1 = this.activity.stockLoginPacket.getUserParam1();
              userParam2 = this.activity.stockLoginPacket.getUserParam2();
              userParam3 = this.activity.stockLoginPacket.getUserParam3();
              alertInfo = this.activity.stockLoginPacket.getAlertInfo();
              lastLoginTime = AccountUtils.formatDateTime(this.activity.stockLoginPacket.getLastLoginDate(), this.activity.stockLoginPacket.getLastLoginTime());
              corpEndDate = this.activity.stockLoginPacket.getCorpEndDate();
              corpRiskLevel = this.activity.stockLoginPacket.getCorpRiskLevel();
              corpRiskLevelName = this.activity.stockLoginPacket.getCorpRiskLevelName();
              corpValidFlag = this.activity.stockLoginPacket.getCorpValidFlag();
              tradeFlag = this.activity.stockLoginPacket.getTradeFlag();
              clientRights = this.activity.stockLoginPacket.getClientRights();
            }
            // Both content-type entries take the account type spinner's current position as their
            // index into the login account's content types, so a selection is needed.
            int selectedItemPosition = this.activity.accountTypeSpinner.getSelectedItemPosition();
            params.put("input_content", this.activity.currentLoginAccount.getContentTypes().get(selectedItemPosition).inputContent);
            params.put("content_type", this.activity.currentLoginAccount.getContentTypes().get(selectedItemPosition).contentType);
            // init_date is set only by the type 2 and type 3 branches; for stock and option
            // answers it is null.
            params.put("init_date", initDate);
            params.put("corp_end_date", corpEndDate);
            params.put("corp_risk_level", corpRiskLevel);
            params.put("corp_risklevel_name", corpRiskLevelName);
            params.put("corp_valid_flag", corpValidFlag);
            params.put("UserParam1", userParam1);
            params.put("UserParam2", userParam2);
            params.put("UserParam3", userParam3);
            // Puts SessionNo again and replaces any earlier value, so the key is present even when
            // the session number is null or empty.
            params.put("SessionNo", sessionNo);
            // The entrust safety code comes from safetyTypes, the list that the toast runnables
            // reload when a failed answer names auth_product_type.
            params.put("entrust_safety", this.activity.safetyTypes.get(this.activity.safetyTypeSpinner.getSelectedItemPosition()).getCode());
            params.put("client_rights", clientRights);
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setExtension(params);
            accountInfo.setFundAccount(fundAccount);
            accountInfo.setBranchNo(branchNo);
            // The same branch number fills both the branch number and the branch code.
            accountInfo.setBranchCode(branchNo);
            accountInfo.setLastLoginTime(lastLoginTime);
            accountInfo.setClientId(clientId);
            // Account and password come from the input fields as typed, not from the answer.
            accountInfo.setAccount(this.activity.accountInput.getText().toString());
            accountInfo.setPassword(this.activity.passwordInput.getText().toString());
            // loginAccount is the activity's currentLoginAccount itself, so the type changes below
            // alter what every later trade-type check reads, including the check in the safety
            // dialog.
            LoginAccount loginAccount = this.activity.currentLoginAccount;
            // The counter tells whether the account is a margin account
            if (!StringUtils.isEmpty(tradeFlag))
            {
              // Mapping: "0" with isOption gives type 4; "0" alone gives type 1; "1" gives type 3
              // and sets isMargin. Any other non-empty flag, or no flag (always the case for type
              // 2), leaves the type and isMargin unchanged.
              if (("0".equals(tradeFlag)) && (this.activity.isOption))
              {
                this.activity.isMargin = false;
                loginAccount.setTypeName("个股期权");
                loginAccount.setTradeType(4);
              }
              else if ("0".equals(tradeFlag))
              {
                this.activity.isMargin = false;
                loginAccount.setTypeName("普通交易");
                loginAccount.setTradeType(1);
              }
              else if ("1".equals(tradeFlag))
              {
                this.activity.isMargin = true;
                loginAccount.setTypeName("融资融券");
                loginAccount.setTradeType(3);
              }
            }
            accountInfo.setLoginAccount(loginAccount);
            accountInfo.setLoginOptions(this.activity.getLoginOptions());
            accountInfo.setLoginExtras(this.activity.getLoginExtras());
            // The account is registered with the trade manager before getCurrentAccount is
            // consulted below and before finishLogin can run.
            WinnerApplication.getInstance().getTradeManager().addAccountInfo(accountInfo);
            int guaranteeSubmit = WinnerApplication.getInstance().getConfig().getInt("margin_guarantee_submit");
            // Any margin_guarantee_submit value other than 0 or 4 gives the current account an
            // empty guarantee AccountInfo.
            if ((guaranteeSubmit != 0) && (guaranteeSubmit != 4)) {
              WinnerApplication.getInstance().getTradeManager().getCurrentAccount().setGuaranteeAccount(new AccountInfo());
            }
            AccountUtils.setAccountListener((AccountListener)null);
            SettingsHelper settings = SettingsHelper.getInstance(this.activity.getApplicationContext());
            // saveLoginSettings also receives the checkbox state. The per-type keys below are then
            // written or removed in one database transaction while holding the lock on the
            // settings object.
            LoginActivity.saveLoginSettings(this.activity, settings, this.activity.rememberCheckBox.isChecked());
            if (this.activity.rememberCheckBox.isChecked())
            {
              synchronized (settings)
              {
                settings.getDatabase().beginTransaction();
                // Keys are suffixed with tradeTypeKey, so a key of 1 gives remember1, account1,
                // acctype1 and branchno1. The unsuffixed tradetype key is only written here and
                // never removed.
                settings.put("remember" + this.activity.tradeTypeKey, "true");
                settings.put("account" + this.activity.tradeTypeKey, this.activity.accountInput.getText().toString());
                settings.put("acctype" + this.activity.tradeTypeKey, String.valueOf(this.activity.accountTypeSpinner.getSelectedItemPosition()));
                settings.put("branchno" + this.activity.tradeTypeKey, String.valueOf(this.activity.branchSpinner.getSelectedItemPosition()));
                settings.put("tradetype", String.valueOf(this.activity.tradeTypeKey));
                settings.getDatabase().setTransactionSuccessful();
                settings.getDatabase().endTransaction();
              }
            }
            else
            {
              synchronized (settings)
              {
                settings.getDatabase().beginTransaction();
                settings.remove("remember" + this.activity.tradeTypeKey);
                settings.remove("account" + this.activity.tradeTypeKey);
                settings.remove("acctype" + this.activity.tradeTypeKey);
                settings.remove("branchno" + this.activity.tradeTypeKey);
                settings.getDatabase().setTransactionSuccessful();
                settings.getDatabase().endTransaction();
              }
            }
            LoginActivity.saveRememberState(this.activity, this.activity.rememberCheckBox.isChecked());
            // Asks for the account list of the new fund account; no handler is passed with this
            // request.
            TradeRequestSender.queryAccounts(fundAccount, "2", true);
            LoginActivity loginActivity = this.activity;
            // Message service registration needs all three conditions: function "1-22" enabled,
            // message_center_mode equal to "1", and disable_message_service off.
            if ((WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-22")) && (WinnerApplication.getInstance().getConfig().getString("message_center_mode").equals("1")))
            {
              boolean messageDisabled = WinnerApplication.getInstance().getRuntimeConfig().getBooleanValue("disable_message_service");
              String deviceId = StringUtils.getDeviceId();
              if (!messageDisabled)
              {
                MessageServiceHelper.init(loginActivity);
                TradeRequestSender.registerMessageService(deviceId, MessageServiceHelper.getClientKey(), null);
              }
            }
            // A redirect opens the first page whose flag is set, checked in the order 1-24, 1-25,
            // 1-93, 1-34, 1-33, and passes on web_url and title. This path calls neither
            // notifyTradeLogin nor finishLogin, so loginHandled stays true; if no flag is set,
            // nothing opens.
            if (this.activity.needRedirect)
            {
              Intent intent = new Intent();
              String webUrl = this.activity.getIntent().getStringExtra("web_url");
              if (webUrl != null) {
                intent.putExtra("web_url", webUrl);
              }
              if (this.activity.webTitle != null) {
                intent.putExtra("title", this.activity.webTitle);
              }
              if (!this.activity.isFinishing())
              {
                if (this.activity.openPage124) {
                  ActivityNavigator.openPageWithIntent(this.activity, "1-24", intent);
                } else if (this.activity.openPage125) {
                  ActivityNavigator.openPageWithIntent(this.activity, "1-25", intent);
                } else if (this.activity.openPage193) {
                  ActivityNavigator.openPageWithIntent(this.activity, "1-93", intent);
                } else if (this.activity.openPage134) {
                  ActivityNavigator.openPageWithIntent(this.activity, "1-34", intent);
                } else if (this.activity.openPage133) {
                  ActivityNavigator.openPageWithIntent(this.activity, "1-33", intent);
                }
              }
            }
            else
            {
              WinnerApplication.getInstance().notifyTradeLogin();
              // With function "1-21-20" enabled, a safety information dialog is built; otherwise
              // only a non-empty alertInfo can delay finishLogin.
              if (((WinnerApplication)this.activity.getApplication()).getFunctionConfig().isEnabled("1-21-20"))
              {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View view = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.safety_info, null);
                TextView reservedInfoView = (TextView)view.findViewById(R.id.reserved_info);
                TextView lastLoginTimeView = (TextView)view.findViewById(R.id.last_login_time);
                TextView networkAddrView = (TextView)view.findViewById(R.id.network_addr);
                TextView macAddrView = (TextView)view.findViewById(R.id.mac_addr);
                TextView addrView = (TextView)view.findViewById(R.id.addr);
                TextView tipsView = (TextView)view.findViewById(R.id.safety_info_tips);
                LinearLayout regionRow = (LinearLayout)view.findViewById(R.id.regon_row);
                String servicePhone = ((WinnerApplication)this.activity.getApplication()).getConfig().getString("sercices_telephone");
                // The tips resource is a format string, filled with the sercices_telephone config
                // value.
                tipsView.setText(String.format(this.activity.getText(R.string.safety_info_tips).toString(), servicePhone));
                String networkAddress = null;
                String macAddress = null;
                String address = null;
                String reservedInfo;
                // Uses the trade type as the tradeFlag step may have rewritten it. Types 1 and 4
                // read the stock packet and type 3 the futures packet. Any other type shows no
                // reserved info or last login time and null address fields.
                if ((1 != this.activity.currentLoginAccount.getTradeType()) && (4 != this.activity.currentLoginAccount.getTradeType()))
                {
                  if (3 == this.activity.currentLoginAccount.getTradeType())
                  {
                    reservedInfo = this.activity.futuresLoginPacket.getReservedInfo();
                    // A null network address in the answer falls back to the activity's local IP
                    // address.
                    networkAddress = this.activity.futuresLoginPacket.getNetworkAddress() != null ? this.activity.futuresLoginPacket.getNetworkAddress() : this.activity.localIpAddress;
                    macAddress = this.activity.futuresLoginPacket.getMacAddress();
                    address = this.activity.futuresLoginPacket.getAddress();
                  }
                  else
                  {
                    lastLoginTime = null;
                    reservedInfo = null;
                  }
                }
                else
                {
                  reservedInfo = this.activity.stockLoginPacket.getReservedInfo();
                  networkAddress = this.activity.stockLoginPacket.getNetworkAddress() != null ? this.activity.stockLoginPacket.getNetworkAddress() : this.activity.localIpAddress;
                  macAddress = this.activity.stockLoginPacket.getMacAddress();
                  address = this.activity.stockLoginPacket.getAddress();
                }
                accountInfo.setReservedInfo(reservedInfo);
                accountInfo.setNetworkAddress(networkAddress);
                accountInfo.setMacAddress(macAddress);
                accountInfo.setAddress(address);
                reservedInfoView.setText(reservedInfo);
                lastLoginTimeView.setText(lastLoginTime);
                networkAddrView.setText(networkAddress);
                macAddrView.setText(macAddress);
                addrView.setText(address);
                builder.setTitle("安全信息");
                builder.setView(view);
                // The positive button goes through RetryClickListener, which dismisses the dialog
                // and calls finishLogin; setCancelable(false) leaves that button as the only way
                // out.
                AlertDialog dialog = builder.setCancelable(false).setPositiveButton("确定", new RetryClickListener(this, response)).create();
                boolean unifiedDismiss = WinnerApplication.getInstance().getConfig().getBoolean("unified_ismiss_value");
                // unified_ismiss_value hides the region row (8 is View.GONE); otherwise the row is
                // shown (0 is View.VISIBLE).
                if (unifiedDismiss) {
                  regionRow.setVisibility(8);
                } else {
                  regionRow.setVisibility(0);
                }
                // Every type shows the safety dialog, except margin with unified_ismiss_value, which
                // skips it and either asks the user to confirm alertInfo first or finishes at once.
                if (loginAccount.getTypeName().equals("融资融券") && unifiedDismiss)
                {
                  if (!StringUtils.isEmpty(alertInfo))
                  {
                    new AlertDialog.Builder(this.activity).setCancelable(false).setMessage(alertInfo).setPositiveButton("确定", new ProceedClickListener(this, response)).create().show();
                    return;
                  }
                  finishLogin(response);
                  return;
                }
                dialog.show();
                // The alert is shown after the safety dialog, so it appears above it. Its button
                // has no listener, so finishing is left to the safety dialog's button.
                if (!StringUtils.isEmpty(alertInfo)) {
                  new AlertDialog.Builder(this.activity).setMessage(alertInfo).setPositiveButton("确定", null).create().show();
                }
              }
              else if (!StringUtils.isEmpty(alertInfo))
              {
                new AlertDialog.Builder(this.activity).setCancelable(false).setMessage(alertInfo).setPositiveButton("确定", new ProceedClickListener(this, response)).create().show();
              }
              else
              {
                finishLogin(response);
              }
            }
          }
        }
      }
    }
  }
}
