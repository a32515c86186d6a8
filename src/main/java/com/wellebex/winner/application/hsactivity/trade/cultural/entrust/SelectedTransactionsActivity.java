/*
 * Backs a protocol trade list page. onCreatePacket starts with a user-code query, and
 * handleOtherEvent turns its reply (id 13016) into a protocol list request for MB,MS. The list is
 * read under id 6177. Tapping a row opens another page with the row's code, the opposite direction
 * and the user code.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.Intent;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;
import com.wellebex.sdk.core.packet.base.trade.query.UserCodeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTableListPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TableListHandler;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.quotecell.StringUtils;
import com.wellebex.winner.network.TradeRequestSender;

public class SelectedTransactionsActivity extends TradeBusiness implements 
	TableListHandler{

	/**
	 * Cleared on each 13016 reply and set from its last row, so it stays null when the reply has
	 * no rows.
	 */
	private String userCode = null;
	
	public SelectedTransactionsActivity(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void OnItemClickListener(int position) {
		ResponseData item = ((WinnerTradeTableListPage) getPage())
				.getItemAt(position);
		
		Intent intent = new Intent();
		intent.putExtra("stock_code", item.getString("stock_code"));
		// "B" must appear after the first character: MB gives index 1 and TS, while MS gives -1
		// and TB.
		intent.putExtra("trans_type", item.getString("trans_type").indexOf("B") > 0 ? "TS" : "TB");
		intent.putExtra("yhdm", userCode);
		intent.putExtra("bjzdydh", item.getString("bjzdydh"));
		intent.putExtra("totalCount", item.getString("bjsbsl"));
		ActivityNavigator.openPageWithIntent(getContext(), "1-21-45-3-1", intent);
	}

	@Override
	public int getListViewFunctionId() {
		// Matches the 6177 list request sent after the user-code reply.
		return 6177;
	}

	@Override
	public void handleOtherEvent(ResponseMessage response) {
		if (response.getFunctionId() == 13016) {
			userCode = null;
			UserCodeQuery request = new UserCodeQuery(response.getData());
			request.getUserCode();
			// With no rows, the reply's error info is shown and no list request is sent.
			if (request.getRowCount() <= 0) {
				StringUtils.showToast(request.getErrorInfo());
			} else {
				request.setIndex(request.getRowCount() - 1);
				userCode = request.getUserCode();

				ProtocolListQuery query = new ProtocolListQuery();
				query.setTransType("MB,MS");
				query.setParam("yhdm", userCode);
				TradeRequestSender.send(query, getHandler(), true);
			}
		}
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter optionAdapter = new OptionAdapter(getContext());
		optionAdapter.setMode(1);
		return optionAdapter;
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new UserCodeQuery();
	}

}
