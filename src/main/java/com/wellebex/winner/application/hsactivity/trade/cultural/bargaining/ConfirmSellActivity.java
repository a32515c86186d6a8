package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.sdk.comm.packet.biz.trade.query.SellableAmountQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 成交确认卖出: lists the bids posted on the board (HB, OB); a tap on one fills the form with its
 * code, price and amount, and the order (NS4, fn 13019) deals against its agreement number. The
 * sellable amount is asked through ConfirmSellHandler (13008); the result dialog lists the bids again.
 */
public class ConfirmSellActivity extends SellEntrustProtocolActivity implements AdapterView.OnItemClickListener {
	/** The agreement number of the picked bid. */
	String quoteNo;
	private final ConfirmSellHandler sellableHandler = new ConfirmSellHandler(this);

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_protocol_buystock_activity);
		super.onCreateActivity(savedInstanceState);
		QuoteFill.labels(entrustView, "可卖数量");
		((ListView) findViewById(R.id.protocol_quote_list)).setOnItemClickListener(this);
		queryEntrustStatus();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		quoteNo = QuoteFill.fill(entrustView, queryResult, position);
	}

	@Override
	protected final void queryEntrustStatus() {
		queryFunctionId = 6177;
		TradeRequestSender.sendRequest(QuoteFill.query("HB,OB"), responseHandler, true);
	}

	/** The sellable amount of the product (13008, last row). */
	@Override
	protected final void submitOrder(String price) {
		SellableAmountQuery query = new SellableAmountQuery();
		query.setExchangeType("O1");
		query.setStockCode(entrustView.getStockCode());
		query.setStockAccount(entrustView.getStockAccount());
		TradeRequestSender.sendRequest(query, sellableHandler, false);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		if (13008 != msg.getFunctionId()) {
			return false;
		}
		SellableAmountQuery answer = new SellableAmountQuery(msg.getData());
		if (answer.getRowCount() > 0) {
			answer.setIndex(answer.getRowCount() - 1);
		}
		entrustView.setAvailableAmount(answer.getRowCount() > 0 ? answer.getEnableAmount() : "0");
		return true;
	}

	@Override
	protected final void submitEntrust() {
		if (StringUtils.isEmpty(quoteNo)) {
			StringUtils.showToast("请选择要确认的申报");
			return;
		}
		if (!validateInput()) {
			return;
		}
		entrustFunctionId = 13019;
		sendEntrust(QuoteFill.order(entrustView, "NS4", quoteNo));
	}

	@Override
	protected final void onEntrustResult(ResponseMessage msg) {
		dismissProgressDialog();
		quoteNo = null;
		resetEntrust(true);
		StringUtils.showAlert(this, QuoteFill.result(new TradeResultPacket(msg.getData())), new ConfirmSellClickListener(this));
	}
}
