package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * One option of a question of the risk questionnaire.
 */
final class RiskQuestionItem {
	final FundRiskQuestionActivity activity;
	String questionNo;
	String questionTitle;
	String optionNo;
	String optionText;
	String optionScore;
	String questionKind;
	String selectType;

	RiskQuestionItem(FundRiskQuestionActivity activity) {
		this.activity = activity;
	}
}
