/*
 * Resets the login form like ErrorToastRunnable, but is used when the answer itself reported an
 * error through its error flag. The toast shows activity.errorMessage, which handleMessage sets
 * from the packet's error info just before posting, rather than the response's own error message.
 * The reload of safetyTypes on error 716044 for function 200 or 28017 works the same way.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.trade.stock.StockPacket;
import com.wellebex.winner.quotecell.StringUtils;

final class MessageToastRunnable
  implements Runnable
{
  final LoginResultHandler handler;
  final ResponseMessage response;
  
  MessageToastRunnable(LoginResultHandler paramLoginResultHandler, ResponseMessage paramResponseMessage)
  {
    this.handler = paramLoginResultHandler;
    this.response = paramResponseMessage;
  }
  
  @Override
  public final void run()
  {
    if (((this.response.getFunctionId() == 200) || (this.response.getFunctionId() == 28017)) && (this.response.getErrorNo() == 716044))
    {
      String str = new StockPacket(this.response.getBody()).getString("auth_product_type");
      if (!StringUtils.isEmpty(str))
      {
        // Emptied before reloading, because handleMessage later indexes safetyTypes by the safety
        // spinner position.
        if (this.handler.activity.safetyTypes.size() > 0) {
          this.handler.activity.safetyTypes.clear();
        }
        LoginActivity.loadSafetyTypes(this.handler.activity, str);
      }
    }
    // errorMessage is a field of the activity, so the toast shows whatever it holds when this
    // runnable actually runs on the UI thread.
    Toast.makeText(this.handler.activity, this.handler.activity.errorMessage, 0).show();
    this.handler.activity.passwordInput.setText("");
    this.handler.activity.captchaInput.setText("");
    this.handler.activity.captchaView.invalidate();
    this.handler.activity.accountInput.requestFocus();
  }
}
