/*
 * Base for the ETF order pages. onCreate stores the activity_id extra, and onCreateActivity binds
 * the entrust_view form and the submit button. A click runs validateInput, asks the subclass's
 * createPacket for a packet and hands it to confirmEntrust. A static table maps activity ids to
 * business-type codes for subclasses that send one. sendRefreshRequest asks for the current
 * account's money, and refreshHandler writes enable_balance into the form. This runs on resume
 * while autoQuery is true and after successful orders in subclasses. Subclasses call
 * setContentView before super.onCreateActivity so that findViewById finds the form.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.TradeResponseHandler;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.AccountUtils;

import java.util.HashMap;

public abstract class ETFMainActivity extends EntrustActivity {
	
	/**
	 * Each subclass builds its own order packet from its form fields.
	 */
	public abstract RequestPacket createPacket();
	
	/**
	 * Null when the intent has no activity_id extra, which makes getBusinessType return null.
	 */
	protected String activityId;
	/** Whether the page asks for the money each time it shows. */
	protected boolean autoQuery = true;
	/** Gets the money answer of sendRefreshRequest and shows its enable_balance in the form. */
	protected TradeResponseHandler refreshHandler = new TradeResponseHandler() {
		@Override
		public void handleResponse(Message msg) {
			// The reply is read as a generic packet; with zero rows, or a layout without the
			// field, the form is left unchanged.
			RequestPacket money = new RequestPacket(((ResponseMessage) msg.obj).getData());
			TextView view = entrustView.getInputView(DateConstants.enable_balance);
			if (view != null && money.getRowCount() > 0) {
				view.setText(money.getString("enable_balance"));
			}
		}
	};
	// 界面编号 -> 业务类型
	private static HashMap<String, String> typeMap = new HashMap<String, String>();
	
	static {
		// Example: "1-21-13-3-1" gives "2"; an id absent from the table gives null.
		typeMap.put("1-21-13-1-2", "1");
		typeMap.put("1-21-13-1-3", "1");
		typeMap.put("1-21-13-1-4", "1");
		
		typeMap.put("1-21-13-3-2", "2");
		typeMap.put("1-21-13-3-1", "2");
		
		typeMap.put("1-21-13-2-5", "3");
		typeMap.put("1-21-13-2-6", "3");
		typeMap.put("1-21-13-2-3", "3");
		typeMap.put("1-21-13-2-1", "3");
		typeMap.put("1-21-13-2-2", "3");
	}
	
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		
		Intent intent = this.getIntent();
		this.activityId = intent.getStringExtra("activity_id");
	}
	
	protected final String getBusinessType() {
		return typeMap.get(activityId);
	}


	/** Finds the order form (entrust_view) and wires the submit button (entrust_submit). */
	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		entrustView = (TradeEntrustMainView) findViewById(R.id.entrust_view);
		findViewById(R.id.entrust_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitEntrust();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The order pages in this package set autoQuery false in onCreateActivity, so for them the
		// money query is sent after a successful order rather than on resume.
		if (autoQuery) {
			sendRefreshRequest();
		}
	}

	protected final void setSubmitEnabled(boolean enabled) {
		// The order pages call this with true after every reply.
		findViewById(R.id.entrust_submit).setEnabled(enabled);
	}

	/** Clears the form after an order went through. */
	protected final void refreshAfterEntrust() {
		resetInput(true);
	}

	/** Clears the form's fields; the flag is not read here. */
	protected void resetInput(boolean paramBoolean) {
		entrustView.resetFields();
	}

	protected final void sendRefreshRequest() {
		// The reply goes to refreshHandler; the second argument is passed as null.
		TradeRequestSender.refresh(refreshHandler, null, AccountUtils.getCurrentAccount());

	}

	@Override
	protected final void submitEntrust() {
		// Nothing is built or sent when validation fails; confirmEntrust takes the packet onward.
		if (validateInput()) {
			 RequestPacket p = createPacket();
			 confirmEntrust(p);
		}
	}

	

}
