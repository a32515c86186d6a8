/*
 * Posted to the UI thread after a rate response. Rewrites AHActivity's notice so the ratio formula
 * shows the received rate in place of the fixed figure set in initContent.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.sdk.comm.packet.quote.info.ExchangeRatePacket;

final class PriceRunnable implements Runnable {
	final AHActivityHandler handler;
	final ExchangeRatePacket response;
	
	PriceRunnable(AHActivityHandler activityHandler,
			ExchangeRatePacket packet) {
		this.handler = activityHandler;
		this.response = packet;
	}

	@Override
	public final void run() {
		this.handler.activity.noticeView.setText("*注：比价=H股价*"
				+ this.response.getRate() + "/A股价15分钟延迟行情");
	}
}
