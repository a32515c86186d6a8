package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.impl.packet.system.ServerTimePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.TradeResponseHandler;

/**
 * Only responses with function id 203 are read, as a server time stored application-wide. Errors
 * only show their text (TradeResponseHandler), because onReset is empty.
 */
final class QuotationMessageHandler extends TradeResponseHandler
{
  final QuotationActivity activity;

  QuotationMessageHandler(QuotationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReset()
  {
  }

  @Override
  public final void handleResponse(Message message)
  {
    if ((message.obj != null) && ((message.obj instanceof ResponseMessage)))
    {
      ResponseMessage response = (ResponseMessage)message.obj;
      if (response.getFunctionId() == 203)
      {
        // The time packet is parsed from the raw response body.
        ServerTimePacket packet = new ServerTimePacket(response.getBody());
        WinnerApplication.setServerTime(Long.valueOf(packet.getServerTime()).longValue());
      }
    }
  }
}
