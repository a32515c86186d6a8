/*
 * Row view for the entrust-choice dialog. The constructor inflates the item layout and finds the
 * name, code and agreement-number text views. bindData positions the ThirdMarketEntrustQueryPacket
 * on row pos and shows that row's code, its agreement number and the stock name looked up in
 * ShareTransferEachBuyActivity's code-to-name map.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

public class ShareTransferDiaglogListView extends BaseListItemView {

	private TextView stockCodeView, stockNameView, agreementNoView;

	@Override
	public final void bindData(RequestPacket data, int pos) {
		// Expects the adapter's data to be a ThirdMarketEntrustQueryPacket, as showEntrustChoice
		// supplies; any other packet type throws ClassCastException.
		ThirdMarketEntrustQueryPacket packet = (ThirdMarketEntrustQueryPacket) data;
		super.bindData(data, pos);
		// Must come before the getters, which read the row the packet is positioned on.
		packet.setIndex(pos);
		lastStockCode = packet.getStockCode();
		lastAgreementNo = packet.getAgreementNo();
		String code = packet.getStockCode();
		// Shows the map's name for the code, which is null for a code that has no entry;
		// showEntrustChoice builds the map before it creates the adapter.
		stockNameView.setText(ShareTransferEachBuyActivity.isNotEmpty(code));
		stockCodeView.setText(code);
		agreementNoView.setText(packet.getAgreementNo());
	}

	public ShareTransferDiaglogListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.trade_newthridmarket_dialog_item, this, true);
		stockNameView = (TextView) findViewById(R.id.tmt_item_stock_name);
		stockCodeView = (TextView) findViewById(R.id.tmt_item_stock_code);
		agreementNoView = (TextView) findViewById(R.id.tmt_item_agreement_no);
	}

	private static String lastStockCode = "";
	private static String lastAgreementNo = "";

}
