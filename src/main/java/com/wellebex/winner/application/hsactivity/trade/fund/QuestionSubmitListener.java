package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;

/**
 * "确定" under the risk questionnaire: adds up the scores of the ticked options, question by
 * question in the order buildQuestions shows them, and sends the total (7420, paper_score).
 */
final class QuestionSubmitListener implements View.OnClickListener {
	private final FundRiskQuestionActivity activity;

	QuestionSubmitListener(FundRiskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int score = 0;
		int group = 0;
		for (int i = 0; i < FundRiskQuestionActivity.questionGroups.size(); i++) {
			ArrayList<RiskQuestionItem> options = FundRiskQuestionActivity.questionGroups.get("" + (i + 1));
			if (options == null || options.isEmpty()) {
				continue;
			}
			RadioGroup answers = activity.answerGroups.get(group++);
			for (int j = 0; j < options.size(); j++) {
				if (((CompoundButton) answers.getChildAt(j)).isChecked()) {
					score += Integer.parseInt(options.get(j).optionScore);
				}
			}
		}
		DataPacket packet = new DataPacket(7420);
		packet.setString("paper_score", String.valueOf(score));
		TradeRequestSender.send(packet, activity.messageHandler, false);
	}
}
