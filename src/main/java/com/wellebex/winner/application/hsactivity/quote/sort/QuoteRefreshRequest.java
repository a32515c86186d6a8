/*
 * A periodic refresh task that requests a sorted quote page. The constructors store the request
 * parameters and set the timer interval from config key refresh_time, or 5000 when reading it
 * throws. Each execute() runs pendingTask when one is set. Otherwise it builds a QuoteSortPacket
 * and sends it on the chosen channel, with results going to resultHandler. While push is enabled
 * it also sends a ServerTimePacket whose reply QuoteRefreshHandler stores. setSortParams and
 * setPushEnabled change what later executions send.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.impl.message.ResponseMessageImpl;
import com.wellebex.sdk.comm.impl.packet.quote.QuoteSortPacket;
import com.wellebex.sdk.comm.impl.packet.system.ServerTimePacket;
import com.wellebex.sdk.comm.impl.timer.RefreshTask;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.LoginSession;

import java.util.ArrayList;

public final class QuoteRefreshRequest extends RefreshTask
{
  /**
   * The single-callback constructors set only callback and the list constructor sets only
   * callbacks; execute attaches whichever is non-null.
   */
  private QuoteCallback callback;
  private ArrayList<QuoteCallback> callbacks;
  private short channel;
  private boolean pushEnabled = false;
  private byte[] extraParams;
  private byte dataType;
  private Runnable pendingTask;
  private int functionNo;
  private short sortKey;
  private short sortDirection;
  private int startPos;
  private Handler resultHandler;
  /**
   * Server-time replies come here instead of to resultHandler.
   */
  private Handler refreshHandler = new QuoteRefreshHandler(this);
  /**
   * Sent as the packet's request id; it stays 5009 unless the constructor taking requestId is
   * used.
   */
  private int requestId = 5009;
  /**
   * The fallback interval, used when the refresh_time lookup throws.
   */
  private int refreshInterval = 5000;

  /**
   * Used only by the requestId overload. Because callbacks stays null here, execute attaches just
   * the single callback.
   */
  private QuoteRefreshRequest(int functionNo, short sortKey, short sortDirection, int startPos, byte dataType, byte[] extraParams, QuoteCallback callback, Handler resultHandler, short channel)
  {
    this.functionNo = functionNo;
    this.sortKey = sortKey;
    this.sortDirection = sortDirection;
    this.extraParams = extraParams;
    this.startPos = startPos;
    this.dataType = dataType;
    this.resultHandler = resultHandler;
    this.channel = channel;
    this.callback = callback;
    try
    {
      // Any exception from the lookup, for example a missing or non-numeric refresh_time, falls
      // through to the 5000 default.
      this.refreshInterval = WinnerApplication.getInstance().getConfig().getInt("refresh_time");
    }
    catch (Exception e)
    {
      this.refreshInterval = 5000;
    }
    setInterval(this.refreshInterval);
  }

  public QuoteRefreshRequest(int functionNo, short sortKey, short sortDirection, int startPos, byte dataType, byte[] extraParams, QuoteCallback callback, Handler resultHandler, short channel, int requestId)
  {
    this(functionNo, sortKey, sortDirection, startPos, dataType, extraParams, callback, resultHandler, channel);
    // Runs after the delegated constructor, so it overrides the 5009 default.
    this.requestId = requestId;
  }

  /**
   * Repeats the private constructor's steps but stores a callback list, and requestId keeps 5009.
   */
  public QuoteRefreshRequest(int functionNo, short sortKey, short sortDirection, int startPos, byte dataType, byte[] extraParams, ArrayList<QuoteCallback> callbacks, Handler resultHandler, short channel)
  {
    this.functionNo = functionNo;
    this.sortKey = sortKey;
    this.sortDirection = sortDirection;
    this.extraParams = extraParams;
    this.startPos = startPos;
    this.dataType = dataType;
    this.resultHandler = resultHandler;
    this.channel = channel;
    this.callbacks = callbacks;
    try
    {
      this.refreshInterval = WinnerApplication.getInstance().getConfig().getInt("refresh_time");
    }
    catch (Exception e)
    {
      this.refreshInterval = 5000;
    }
    setInterval(this.refreshInterval);
  }

  @Override
  public final void execute()
  {
    // A set pendingTask replaces the whole request for this tick, including the server-time
    // request.
    if (this.pendingTask != null)
    {
      this.pendingTask.run();
    }
    else
    {
      // The packet is built fresh on every tick, so changes from setSortParams apply from the next
      // execute.
      QuoteSortPacket packet = new QuoteSortPacket();
      packet.setFunctionNo(this.functionNo);
      packet.setSortKey(this.sortKey);
      packet.setSortDirection(this.sortDirection);
      packet.setStartPos(this.startPos);
      packet.setDataType(this.dataType);
      // When extraParams is null, setExtraParams is not called.
      if (this.extraParams != null)
        packet.setExtraParams(this.extraParams);
      if (this.callbacks != null)
      {
        packet.setCallbacks(this.callbacks);
        packet.setSortDirection(this.sortDirection);
      }
      if (this.callback != null)
        packet.setCallback(this.callback);
      packet.setRequestId(this.requestId);
      ResponseMessage request = new ResponseMessageImpl();
      request.addPacket(packet);
      // The channel comes from the constructor or from the latest setSortParams call.
      request.setChannel(this.channel);
      LoginSession.send(request, this.resultHandler);
      // Also ask for the server time when push is enabled
      if (this.pushEnabled)
      {
        ServerTimePacket timePacket = new ServerTimePacket();
        ResponseMessage timeRequest = new ResponseMessageImpl();
        timeRequest.addPacket(timePacket);
        // Sent separately with refreshHandler, so the reply reaches QuoteRefreshHandler rather
        // than resultHandler.
        LoginSession.send(timeRequest, this.refreshHandler);
      }
    }
  }

  /**
   * The int-to-short casts keep only the low 16 bits; for example, 70000 becomes 4464.
   */
  public final void setSortParams(int sortKey, int channel)
  {
    this.sortKey = ((short)sortKey);
    this.channel = ((short)channel);
  }

  public final void setPushEnabled(boolean pushEnabled)
  {
    this.pushEnabled = pushEnabled;
  }
}
