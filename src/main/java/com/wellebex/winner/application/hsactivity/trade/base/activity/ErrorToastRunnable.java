/*
 * Runs on the UI thread after a login answer with a non-zero return code, and resets the login
 * form. When function 200 or 28017 fails with error 716044 and the body carries a non-empty
 * auth_product_type, it first rebuilds the activity's safetyTypes list from that value through
 * LoginActivity.loadSafetyTypes.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.Toast;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.common.packet.trade.stock.StockPacket;
import com.wellebex.winner.quotecell.StringUtils;

final class ErrorToastRunnable
  implements Runnable
{
  final LoginResultHandler handler;
  final ResponseMessage response;
  
  ErrorToastRunnable(LoginResultHandler paramLoginResultHandler, ResponseMessage paramResponseMessage)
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
        // safetyTypes is later indexed by the safety spinner position when the account is built,
        // so it is emptied before loadSafetyTypes runs.
        if (this.handler.activity.safetyTypes.size() > 0) {
          this.handler.activity.safetyTypes.clear();
        }
        LoginActivity.loadSafetyTypes(this.handler.activity, str);
      }
    }
    // Shows the response's own error message; a duration of 0 is Toast.LENGTH_SHORT. Password and
    // captcha are then cleared and the captcha view redrawn, so the next attempt starts from the
    // account field.
    Toast.makeText(this.handler.activity, this.response.getErrorMessage(), 0).show();
    this.handler.activity.passwordInput.setText("");
    this.handler.activity.captchaInput.setText("");
    this.handler.activity.captchaView.invalidate();
    this.handler.activity.accountInput.requestFocus();
  }
}
