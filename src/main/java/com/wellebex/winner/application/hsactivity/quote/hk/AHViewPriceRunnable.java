package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.sdk.comm.packet.quote.info.ExchangeRatePacket;

/**
 * Puts the received rate into the AH view's notice in place of the fixed 0.8563.
 */
final class AHViewPriceRunnable implements Runnable {
	final AHViewHandler handler;
	final ExchangeRatePacket response;

	AHViewPriceRunnable(AHViewHandler viewHandler, ExchangeRatePacket packet) {
		this.handler = viewHandler;
		this.response = packet;
	}

	@Override
	public final void run() {
		this.handler.view.noticeView.setText("*注：比价=H股价*" + this.response.getRate() + "/A股价15分钟延迟行情");
	}
}
