/*
 * Positive-button listener of the safety information dialog. It dismisses the dialog explicitly,
 * then runs finishLogin with the stored login answer, so the login screen moves on only after the
 * user confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;
  final ResponseMessage response;
  
  RetryClickListener(LoginResultHandler paramLoginResultHandler, ResponseMessage paramResponseMessage)
  {
    this.handler = paramLoginResultHandler;
    this.response = paramResponseMessage;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.handler.finishLogin(this.response);
  }
}
