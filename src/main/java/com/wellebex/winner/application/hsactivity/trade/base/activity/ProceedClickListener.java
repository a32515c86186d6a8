/*
 * Positive-button listener for the non-cancelable alertInfo dialogs: confirming calls finishLogin
 * with the login answer stored at construction, and the AlertDialog closes itself on the button
 * press.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.event.net.ResponseMessage;

final class ProceedClickListener
  implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;
  final ResponseMessage response;
  
  ProceedClickListener(LoginResultHandler paramLoginResultHandler, ResponseMessage paramResponseMessage)
  {
    this.handler = paramLoginResultHandler;
    this.response = paramResponseMessage;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.handler.finishLogin(this.response);
  }
}
