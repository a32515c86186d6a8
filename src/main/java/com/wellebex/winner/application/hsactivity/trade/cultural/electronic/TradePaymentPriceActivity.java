/*
 * Lists today's records and lets the user make a supplementary payment on a chosen row. The list
 * query sends today's date as its begin, start and end date. The only option submits an offer
 * packet built from the row, and the 13003 reply is shown as success or as the server's error
 * text.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.text.TextUtils;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.data.trade.electronic.OfferEntrustPacket;
import com.wellebex.sdk.comm.packet.data.trade.query.DateQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.handler.WithdrawHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

public class TradePaymentPriceActivity extends
		TradeBusiness implements WithdrawHandler {
	public TradePaymentPriceActivity(AbstractTradePage paramAbstractTradePage) {
		super(paramAbstractTradePage);
	}

	@Override
	public String getWithdrawConfirmMsg(){
		return "确定要补款?";
	}
	

	@Override
	public int getWithdrawFunctionId() {
		return 13017;
	}

	@Override
	public void handleOtherEvent(ResponseMessage paramResponseMessage) {
		if (13003 == paramResponseMessage.getFunctionId()) {
			String str2;
			TradeResultPacket resultPacket = new TradeResultPacket(paramResponseMessage.getData());
			// A blank error number or "0" counts as success; otherwise the server's error text is
			// shown, or a fixed failure text if that text is empty.
			if (StringUtils.isBlank(resultPacket.getErrorNo()) || resultPacket.getErrorNo().equals("0")) {
				str2 = "补款成功！";
			} else {
				str2 = resultPacket.getErrorInfo();
				if (TextUtils.isEmpty(str2))
					str2 = "补款失败.";
			}
			StringUtils.showMessage(getContext(), str2);
		}
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter optionAdapter = new OptionAdapter(getContext());
		// There is only one option, and it starts selected.
		optionAdapter.setSelectedIndex(0);
		optionAdapter.addOption("补款");
		optionAdapter.notifyOptionsChanged();
		optionAdapter.setOptionColor(ChartColors.highlightColor);
		return optionAdapter;
	}

	@Override
	public RequestPacket onCreatePacket() {
		DateQueryPacket queryPacket = new DateQueryPacket();
		// All three date keys carry the same day, so the query asks for today's records only.
		String date = StringUtils.formatDate(Calendar.getInstance());
		queryPacket.addParam("begin_date", date);
		queryPacket.addParam("start_date", date);
		queryPacket.addParam("end_date", date);
		return queryPacket;
	}

	@Override
	public void onSubmit(int index) {
		// index picks the response row; its stock_code, entrust_amount and entrust_price go into
		// the packet as they are, with entrust property DB0 instead of the LB5 used for buying.
		ResponseData record = ((WinnerTradeWithdrawPage) getPage())
				.getResponseItem(index);
		OfferEntrustPacket entrustPacket = new OfferEntrustPacket();
		entrustPacket.setExchangeType("O1");
		entrustPacket.setEntrustProp("DB0");
		entrustPacket.setStockCode(record.getString("stock_code"));
		entrustPacket.setEntrustAmount(record.getString("entrust_amount"));
		entrustPacket.setEntrustPrice(record.getString("entrust_price"));
		TradeRequestSender.sendRequest(entrustPacket, getHandler(), false);
	}
}
