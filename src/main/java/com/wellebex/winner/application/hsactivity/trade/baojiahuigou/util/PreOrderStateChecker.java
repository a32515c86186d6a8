package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * The trading state of a quote-repo variety, from the variety list cached in the session.
 */
public final class PreOrderStateChecker {
	private PreOrderStateChecker() {
	}

	/**
	 * The buy flag of the variety with this code in the session's variety list: "0" when it can't
	 * be newly bought; "1" for a code the list doesn't hold.
	 */
	public static String getStateFlag(String code) {
		RequestPacket list = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getPinZhongDataSet();
		if (list != null) {
			for (int i = 0; i < list.getRowCount(); i++) {
				list.setIndex(i);
				if (code != null && code.equals(list.getString("stock_code"))) {
					return list.getString("buy_flag");
				}
			}
		}
		return "1";
	}
}
