package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * A configurable list whose rows carry an option button (cancel, ...): refresh sends
 * createRequestPacket and lists the answer with createAdapter; an option tap asks
 * getConfirmMessage and then calls onSubmit.
 */
public abstract class AbstractTradeOptionActivity extends AbstractTradePage {
	private OptionAdapter adapter;
	private RequestPacket request;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_option_activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	protected abstract OptionAdapter createAdapter();

	protected abstract RequestPacket createRequestPacket();

	protected void refresh() {
		request = createRequestPacket();
		if (request != null) {
			showProgressDialog();
			TradeRequestSender.send(request, responseHandler, true);
		}
	}

	@Override
	protected void onPacketReceived(ResponseMessage response) {
		if (request != null && response.getFunctionId() == request.getFunctionId()) {
			if (adapter == null) {
				adapter = createAdapter();
				adapter.setOptionItemListener(new OptionActivityListener(this));
				((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
			}
			adapter.fillData(new ResponseData(response.getData()), null);
		} else {
			handleOtherEvent(response);
		}
	}

	protected void handleOtherEvent(ResponseMessage response) {
	}

	protected abstract void onSubmit(int index);

	/** The answer positioned on the row, or null before the list is shown. */
	public final ResponseData getResponseItem(int index) {
		return adapter == null ? null : (ResponseData) adapter.getItem(index);
	}

	protected abstract String getConfirmMessage(int index);

	/** An option tap: confirms, then submits the row. */
	protected void handleOptionClick(final int index) {
		new AlertDialog.Builder(this).setMessage(getConfirmMessage(index))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onSubmit(index);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
