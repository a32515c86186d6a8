/*
 * Fixed-price buy screen built on BuyEntrustActivity. onCreateActivity sets the layout, the title
 * and function ids 332 and 393 before calling the parent, then fixes the entrust view's property
 * to fixedPriceType, detaches its item listener, clears its fields and wires the reset button.
 * submitOrder sends a LofQueryRequest built from the view's account, exchange and property, and
 * submitEntrust sends an EntrustPacket with direction "1". parseEntrustNo reads the entrust number
 * out of the reply body.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.widget.Button;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeItemListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 定价买入
 * 
 */
public class NewthridmarketFixPriceBuyActivity extends BuyEntrustActivity {
	// ===================View================================//
	private Button resetButton;

	/**
	 * Entrust property "b", sent both in the order packet and to the entrust view.
	 */
	protected String fixedPriceType = "b";

	// ===================override================================//
	@Override
	protected final void queryStockAccounts() {
		// Unlike the intent-buy screen, this passes true as the last argument.
		TradeRequestSender.requestStockAccounts(tradeHandler, null, true);
	}

	@Override
	protected final void submitEntrust() {
		// Nothing is sent when validateInput fails; on success every order field comes from the
		// entrust view, with direction "1" and flag "1".
		if (validateInput()) {
			EntrustPacket request = new EntrustPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.setEntrustProp(fixedPriceType);


            request.setStockAccount(entrustView.getStockAccount());
            request.setEntrustFlag("1");
            sendEntrust(request);
		}
	}
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The layout and the fields below are assigned before super.onCreateActivity, which
		// therefore runs with them already set.
		setContentView(R.layout.trade_special_prop_entrust_activity);

		pageTitle = "定价买入";
		entrustFunctionId = 332;
		queryFunctionId = 393;
		super.onCreateActivity(savedInstanceState);

		((TradeSpecialPropEntrustView) entrustView)
				.setEntrustProperty(fixedPriceType);

		((TradeSpecialPropEntrustView) entrustView).setTradeItemListener((TradeItemListener) null);

		// Fields are cleared after the property is fixed and the listener is detached.
		entrustView.resetFields();

		resetButton = (Button) findViewById(R.id.reset);
		resetButton.setOnClickListener(new FixPriceBuyResetListener(this));
	}

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		// The parent's result is dropped and false is always returned.
		super.handleResponse(msg);
		return false;
	}

	@Override
	protected final void submitOrder(String maxAmount) {
		// A null or empty argument sends nothing; otherwise the argument is sent as the entrust
		// price of the query.
		if (maxAmount == null || maxAmount.length() == 0) {
			return;
		}
		String acc = entrustView.getStockAccount();
		if (acc == null || acc.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		// This local holds the view's entrust property and is sent as entrust prop; the direction
		// stays "1".
		String bsFlag = entrustView.getEntrustProperty();
		LofQueryRequest request = new LofQueryRequest();
		request.setStockAccount(acc);
		request.setExchangeType(entrustView.getExchangeType());
		// The stock code comes from the inherited stock field, not from the entrust view.
		request.setStockCode(stock.getCode());

		request.setEntrustPrice(maxAmount);
		request.setEntrustProp(bsFlag);
		request.setEntrustBs("1");
		TradeRequestSender.send(request, tradeHandler, false);
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage msg) {
		// The entrust number is parsed straight from the reply body.
		EntrustPacket entrustResponse = new EntrustPacket(msg.getBody());
		return entrustResponse.getEntrustNo();
	}
}
