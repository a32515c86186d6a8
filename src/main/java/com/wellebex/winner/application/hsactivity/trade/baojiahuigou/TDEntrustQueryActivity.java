/*
 * An abstract list of quote-repo contracts built on TradeAbstractListActivity. Each row's operate
 * button reads that row's serial number and postpone flag and asks the user to confirm the flipped
 * flag. On OK it sends request 7728 with both values. When a 7728 answer arrives, it shows a
 * success toast and calls sendRequest to list the contracts again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * A list of quote-repo contracts whose operate button changes the contract's continuation at
 * expiry (展期): after confirmation it sends 7728 with the serial number and the other
 * postpone_flag, and lists again when that is done.
 */
public abstract class TDEntrustQueryActivity extends TradeAbstractListActivity {
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		super.onCreateActivity(savedInstanceState);
	}

	@Override
	public View.OnClickListener getClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tradeData.setIndex((Integer) v.getTag());
				// The values are read once and captured in final locals, so the confirm button
				// sends this row's values even if tradeData's index moves before OK.
				final String serialNo = tradeData.getString("serial_no");
				// Flips the flag: "1" becomes "0", and any other value, including "0" or null,
				// becomes "1".
				final String flag = "1".equals(tradeData.getString("postpone_flag")) ? "0" : "1";
				new AlertDialog.Builder(TDEntrustQueryActivity.this).setTitle("展期调整")
						.setMessage("合约" + serialNo + (flag.equals("1") ? "到期续做" : "到期不续做") + "，确定吗？")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The packet is built only when OK is pressed, so cancelling sends
								// nothing.
								RequestPacket packet = new RequestPacket(103, 7728);
								packet.setParam("serial_no", serialNo);
								packet.setParam("postpone_flag", flag);
								showProgressDialog();
								TradeRequestSender.send(packet, responseHandler, false);
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
			}
		};
	}

	@Override
	protected void onPacketReceived(byte[] data, int functionId) {
		// Answers with any other function id are ignored here.
		if (functionId == 7728) {
			StringUtils.showToast("展期调整成功！");
			sendRequest();
		}
	}
}
