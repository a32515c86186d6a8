package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.TradeResultPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 成交确认买入: lists the offers posted on the board (HS, OS); a tap on one fills the form with its
 * code, price and amount, and the order (NB4, fn 13019) deals against its agreement number. The
 * result dialog lists the offers again.
 */
public class ConfirmBuyActivity extends BuyEntrustProtocolActivity implements AdapterView.OnItemClickListener {
	/** The agreement number of the picked offer. */
	String quoteNo;

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_protocol_buystock_activity);
		super.onCreateActivity(savedInstanceState);
		QuoteFill.labels(entrustView, "可买数量");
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
		TradeRequestSender.sendRequest(QuoteFill.query("HS,OS"), responseHandler, true);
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
		sendEntrust(QuoteFill.order(entrustView, "NB4", quoteNo));
	}

	@Override
	protected final void onEntrustResult(ResponseMessage msg) {
		dismissProgressDialog();
		quoteNo = null;
		resetEntrust(true);
		StringUtils.showAlert(this, QuoteFill.result(new TradeResultPacket(msg.getData())), new ConfirmBuyClickListener(this));
	}
}
