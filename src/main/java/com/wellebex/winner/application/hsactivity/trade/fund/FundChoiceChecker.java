package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.comm.packet.biz.data.trade.client.ClientInfoPacket;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The suitability check of the fund screens (feature "1-21-5-13"): queries the client's risk level
 * (risk_level of the client details, from the risk questionnaire). A client without one is asked
 * to fill in the questionnaire ("1-21-5-16") and the screen closes; with one, the session's
 * is_choice becomes "true". checkFundRisk tells the handler (what 1) when a fund's risk level is
 * above the client's, else (what 0), with the fund's level as obj.
 */
final class FundChoiceChecker extends Handler implements DialogInterface.OnClickListener {
	/** The client details of the last check. */
	private static ClientInfoPacket clientInfo = new ClientInfoPacket();
	private final Activity activity;
	private final Handler handler;
	private boolean prompt;

	FundChoiceChecker(Activity activity, Handler handler) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.handler = handler;
	}

	static ClientInfoPacket getClientInfo() {
		return clientInfo;
	}

	static ClientInfoPacket getRiskInfo() {
		return clientInfo;
	}

	static String getClientRiskLevel() {
		String level = clientInfo.getRiskLevel();
		return level == null ? "" : level;
	}

	/** True when the fund's level is above the client's; a client without a level has none. */
	static boolean isAbove(String fundLevel, String clientLevel) {
		return level(fundLevel) > level(clientLevel);
	}

	private static int level(String level) {
		try {
			return Integer.parseInt(level);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Queries the client's risk level and asks for the questionnaire where there is none. */
	void check() {
		prompt = true;
		TradeRequestSender.queryClientInfo(this);
	}

	void queryChoiceStatus() {
		TradeRequestSender.queryClientInfo(this);
	}

	/** Queries the fund's risk level; targetCode and riskFlag are not read. */
	void checkFundRisk(String fundCode, String targetCode, String riskFlag) {
		TradeRequestSender.queryFundInfo(fundCode, this);
	}

	@Override
	public void handleMessage(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (!LoginSession.isValid(response)) {
			StringUtils.showToast(response.getErrorInfo());
		} else if (response.getFunctionId() == 7413) {
			FundInfoQuery fund = new FundInfoQuery(response.getData());
			String level = fund.getRowCount() > 0 ? fund.getValue("fund_risklevel") : "";
			handler.obtainMessage(isAbove(level, getClientRiskLevel()) ? 1 : 0, level).sendToTarget();
		} else {
			clientInfo = new ClientInfoPacket(response.getData());
			if (!StringUtils.isEmpty(clientInfo.getRiskLevel())) {
				WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().put("is_choice", "true");
			} else if (prompt) {
				new AlertDialog.Builder(activity).setTitle("风险测评").setMessage("您尚未进行风险测评，请先完成风险测评。")
						.setCancelable(false).setPositiveButton("去测评", this).show();
			}
		}
	}

	/** "去测评": opens the questionnaire and closes the screen. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityNavigator.openPage(activity, "1-21-5-16");
		activity.finish();
	}
}
