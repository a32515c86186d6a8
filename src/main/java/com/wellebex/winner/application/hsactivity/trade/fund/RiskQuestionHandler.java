package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.core.packet.data.trade.fund.RiskQuestionQueryPacket;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The risk questionnaire's answers: the questions (7419) are shown; the submitted score (7420)
 * shows the client's new risk level, which the fund forms' check then asks for again.
 */
final class RiskQuestionHandler extends Handler {
	private final FundRiskQuestionActivity activity;

	RiskQuestionHandler(FundRiskQuestionActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		if (!LoginSession.isValid(response)) {
			StringUtils.showToast(response.getErrorInfo());
		} else if (response.getFunctionId() == 7419) {
			activity.parseQuestions(new RiskQuestionQueryPacket(response.getData()));
			activity.buildQuestions();
		} else {
			String level = new DataPacket(response.getData()).getString("risk_level");
			new AlertDialog.Builder(activity).setTitle("风险测评").setMessage("测评已提交，您的风险等级：" + level)
					.setPositiveButton("确定", null).show();
			new FundChoiceChecker(activity, null).queryChoiceStatus(); // the fund forms take the new level
		}
	}
}
