package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.quote.info.ExchangeRatePacket;
import com.wellebex.sdk.comm.packet.quote.market.AHListPacket;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;

/**
 * Handles AHActivity's list (5005) and rate (219) responses. A list response with a nonzero
 * error code only dismisses the progress dialog; other nonzero error codes and other
 * function ids are ignored.
 */
final class AHActivityHandler extends Handler {
	final AHActivity activity;
	
	AHActivityHandler(AHActivity ahActivity) {
		this.activity = ahActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if ((msg.obj != null)
				&& ((msg.obj instanceof ResponseMessage))) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			int i = response.getErrorNo();
			if (i == 0) {
				switch (response.getFunctionId()) {
					case 5005:
						// Stale list responses are dropped unless their request id is 0.
						if ((this.activity.requestId != response.getRequestId())
								&& (response.getRequestId() != 0))
							break;
						
						AHListPacket packet = new AHListPacket(response.getBody());
						packet.reset();
						AHActivity ahActivity;
						// Both lists are reused and cleared, so a response replaces the previous
						// rows rather than appending.
						if (this.activity.aPrices == null) {
							this.activity.aPrices = new ArrayList<StockInfo>();
						} else if(this.activity.aPrices.size() > 0) {
							this.activity.aPrices.clear();
						}
						if (this.activity.hPrices == null) {
							this.activity.hPrices = new ArrayList<StockInfo>();
						} else if(this.activity.hPrices.size() > 0) {
							this.activity.hPrices.clear();
						}
						StockInfo aStock = null;
						StockInfo hStock = null;
						while (packet.hasNext()) {
							packet.next();
							aStock = new StockInfo();
							aStock.setCodeInfo(packet.getACodeInfo());
							aStock.setNewPrice(packet.getAPrice());
							aStock.setPrevClosePrice(packet.getAPreClose());
							hStock = new StockInfo();
							hStock.setCodeInfo(packet.getHCodeInfo());
							hStock.setNewPrice(packet.getHPrice());
							hStock.setPrevClosePrice(packet.getHPreClose());
							// Both quotes of one packet row are added together, which keeps the
							// index pairing rebuildList relies on.
							this.activity.aPrices.add(aStock);
							this.activity.hPrices.add(hStock);
						}
						ahActivity = this.activity;
						ahActivity.dismissProgressDialog();
						this.activity.rebuildList();
						break;
					case 219:
						ExchangeRatePacket ratePacket = new ExchangeRatePacket(response.getBody());
						// ahRatio is static, so this value also serves AHView and stops further
						// rate requests.
						// As in AHViewHandler, a malformed rate is skipped and ahRatio keeps its value.
						try {
							AHActivity.ahRatio = Double.parseDouble(ratePacket.getRate());
							// The notice text is changed through runOnUiThread.
							this.activity.runOnUiThread(new PriceRunnable(this, ratePacket));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						break;
				}
			} else if (response.getFunctionId() == 5005) {
				this.activity.dismissProgressDialog();
			}
		}
	}
}
