package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Shows the new repo trade's contract number and refreshes the screen, on the UI thread. */
final class ResultDataRunnable implements Runnable {
	final XinKaiHuiGouActivity activity;
	final RequestPacket data;

	ResultDataRunnable(XinKaiHuiGouActivity activity, RequestPacket data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.showMessage("委托成功！合约号：" + data.getString("serial_no"));
		activity.refreshOnUiThread();
	}
}
