/*
 * Fixed-price sell screen built on SellEntrustActivity, mirroring the fixed-price buy screen with
 * direction "2". onCreateActivity sets the layout, the title and ids 332 and 393, calls the
 * parent, sets the trade direction, fixes the entrust property to sellPriceType, detaches the item
 * listener, clears the fields and wires the reset button. Selecting a stock runs the parent's
 * handling and then submitOrder with a null argument. submitEntrust builds and sends the
 * EntrustPacket, and parseEntrustNo reads the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.widget.Button;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeItemListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * 定价卖出
 * 
 * 
 */
public class NewthridmarketFixPriceSellActivity extends SellEntrustActivity {
	// ===================View================================//
	private Button resetButton;

	// ===================static================================//
	public static String sellPriceType = "b";

	@Override
	protected final void queryStockAccounts() {
		// Requests the accounts through tradeHandler with true as the last argument.
		TradeRequestSender.requestStockAccounts(tradeHandler, null, true);
	}

	@Override
	protected final void submitEntrust() {
		// Fields come from the entrust view; the direction is fixed to "2", the property to
		// sellPriceType and the flag to "1".
		if (validateInput()) {
			EntrustPacket request = new EntrustPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			// Sell direction; the static sellPriceType is shared by every instance.
			request.setEntrustBs("2");
			request.setEntrustProp(sellPriceType);
			String acc = entrustView.getStockAccount();

			request.setStockAccount(acc);
            request.setEntrustFlag("1");

			sendEntrust(request);
		}
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_special_prop_entrust_activity);

		pageTitle = "定价卖出";
		entrustFunctionId = 332;
		queryFunctionId = 393;
		super.onCreateActivity(savedInstanceState);
		// Set after the parent's setup, so it applies on top of whatever the parent configured.
		setTradeDirection(1, "卖出");

		((TradeSpecialPropEntrustView) entrustView)
				.setEntrustProperty(sellPriceType);
		
		((TradeSpecialPropEntrustView) entrustView).setTradeItemListener((TradeItemListener) null);

		// Cleared only after the property is fixed and the listener is removed.
		entrustView.resetFields();

		resetButton = (Button) findViewById(R.id.reset);
		resetButton.setOnClickListener(new FixPriceSellResetListener(this));
	}

    @Override
    protected final void onStockSelected(StockInfo result) {

        // The parent handles the selection first, and then the inherited submitOrder runs with a
        // null argument.
        super.onStockSelected(result);
        submitOrder((String) null);
    }
    /**
     * Empty body; receiving a stock name does nothing here.
     */
    protected final void onNameLoaded(String stockName) {
    }
	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		// The parent's result is ignored and false is always returned.
		super.handleResponse(msg);
		return false;
	}

	@Override
	protected final String parseEntrustNo(ResponseMessage msg) {
		// Parses the entrust number from the reply body.
		EntrustPacket entrustResponse = new EntrustPacket(msg.getBody());
		return entrustResponse.getEntrustNo();
	}
}
