/*
 * Cancel page for money-fund orders that reuses SSCCActivity's layout and list. sendRequest asks
 * for cancelable orders with an EtfMoneyEntrustQueryPacket. Confirming a cancel goes through
 * WithdrawClickListener. handleData reads function 28529 as the order list and 28528 as a cancel
 * result.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.etf.EtfMoneyEntrustQueryPacket;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 货币基金撤单界面
 * 
 * 
 */
public class MoneySSCCActivity extends SSCCActivity {

    @Override
    protected final boolean sendRequest() {
		EtfMoneyEntrustQueryPacket entrustRequest = new EtfMoneyEntrustQueryPacket();
		// Query type "1" with fund flag "1"; these values are fixed on every request.
		entrustRequest.setQueryType("1");
		entrustRequest.setFundFlag("1");
		TradeRequestSender.send(entrustRequest, this.responseHandler, true);

		// Returns true directly; unlike SSCCActivity.sendRequest, no progress dialog is shown
		// here.
		return true;
	}

	@Override
	public final DialogInterface.OnClickListener getPositiveListener() {
		return new WithdrawClickListener(this);
	}

	@Override
	protected final void handleData(byte[] pData, int pFunction) {
		// Function ids other than 28529 and 28528 are dropped silently.
		switch (pFunction) {
		case 28529: {
			/*
			 * 获取委托列表
			 */
			tradeData = new RequestPacket(pData);
			showData(tradeData);
			break;
		}
		/*
		 * 返回撤单操作
		 */
		case 28528: {
			// A null result set means failure. On success the old list is redrawn, then
			// sendRequest fetches a fresh one.
			if (new RequestPacket(pData).getResultSet() == null) {
				StringUtils.showToast("撤单委托提交失败！");
			} else {
				StringUtils.showToast("撤单委托提交成功！");
				showData(tradeData);
				// 撤单后重新请求
				sendRequest();
			}
			break;
		}
		default: {
			break;
		}
		}
	}

}
