package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Fills the variety spinner from the variety list, on the UI thread. */
final class PinZhongListRunnable implements Runnable {
	final XinKaiHuiGouActivity activity;
	final RequestPacket data;

	PinZhongListRunnable(XinKaiHuiGouActivity activity, RequestPacket data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		XinKaiHuiGouActivity.loadPinZhongList(activity, data);
	}
}
