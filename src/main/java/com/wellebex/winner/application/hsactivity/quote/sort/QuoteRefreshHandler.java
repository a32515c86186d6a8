/*
 * Receives replies to the server-time request that QuoteRefreshRequest sends while push is
 * enabled. A ResponseMessage with function id 203 is parsed as a ServerTimePacket, and its time is
 * stored application-wide through WinnerApplication.setServerTime. Other function ids and
 * non-ResponseMessage objects are ignored, and handleError is empty, so errors are dropped without
 * any notice.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.impl.packet.system.ServerTimePacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.TradeResponseHandler;

final class QuoteRefreshHandler extends TradeResponseHandler
{
  final QuoteRefreshRequest request;

  QuoteRefreshHandler(QuoteRefreshRequest request)
  {
    this.request = request;
  }

  @Override
  public final void handleError(ResponseMessage response)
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
        ServerTimePacket packet = new ServerTimePacket(response.getBody());
        WinnerApplication.setServerTime(Long.valueOf(packet.getServerTime()).longValue());
      }
    }
  }
}
