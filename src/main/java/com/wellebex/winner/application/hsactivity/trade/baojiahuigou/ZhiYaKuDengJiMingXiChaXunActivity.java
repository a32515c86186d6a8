package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequestSender;

public class ZhiYaKuDengJiMingXiChaXunActivity extends TradeAbstractListActivity {
	
	int pendingIndex;
	
	@Override
	protected boolean sendRequest() {
		TradeRequestSender.sendRequest(new RequestPacket(103, 7707), responseHandler, true);
		return true;
	}
	
	private View.OnClickListener clickListener;
	
	@Override
	public View.OnClickListener getClickListener() {
		// The listener is created once on first request and then reused.
		if (clickListener == null) {
			clickListener = new DetailItemClickListener(this);
		}
		return clickListener;
	}

	/** The rows show no operate button (the column is hidden): a row tap shows its detail. */
	@Override
	protected void onItemClick(ListView listView, View view, int position, long id) {
		view.setTag(position);
		getClickListener().onClick(view);
	}
	
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		// The layout and functionId are set before super.onCreateActivity, so the base setup
		// already sees function 7707 and this layout's views.
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		functionId = 7707;
		menuPath = "1-21-11-7";
		findViewById(R.id.operate).setVisibility(View.GONE);
		super.onCreateActivity(savedInstanceState);
	}
}
