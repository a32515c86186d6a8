package com.wellebex.sdk.core.packet.data.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK risk questionnaire query (function 7419 in the stand-in): one row
 * an option of a question.
 */
public class RiskQuestionQueryPacket extends DataPacket {
	public RiskQuestionQueryPacket() {
		super(7419);
	}

	public RiskQuestionQueryPacket(byte[] data) {
		super(data);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}

	public void setQueryFlag(String value) {
		setParam("query_flag", value);
	}

	public String getQuestionNo() {
		return getString("question_no");
	}

	public String getQuestionTitle() {
		return getString("question_title");
	}

	public String getOptionNo() {
		return getString("option_no");
	}

	public String getOptionContent() {
		return getString("option_content");
	}

	public String getOptionScore() {
		return getString("option_score");
	}

	public String getQuestionKind() {
		return getString("question_kind");
	}

	public String getSelectType() {
		return getString("select_type");
	}
}
