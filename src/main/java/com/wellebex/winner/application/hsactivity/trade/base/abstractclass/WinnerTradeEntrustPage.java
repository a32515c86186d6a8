package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;

/**
 * A configurable entrust page: the entrust form (createEntrustView, by default the page info's
 * EntrustBusiness's) over a submit button, which checks the form, confirms getConfirmMessage and
 * calls submitEntrust. Answers reach handleResponse.
 */
public class WinnerTradeEntrustPage extends AbstractTradePage {
	protected EntrustBusiness business;
	private TradeEntrustMainView entrustView;

	@Override
	protected void initHandler() {
		PageInfo pageInfo = getPageInfo();
		if (pageInfo instanceof ClassPageInfo
				&& EntrustBusiness.class.isAssignableFrom(((ClassPageInfo) pageInfo).getHandlerClass())) {
			try {
				business = (EntrustBusiness) ((ClassPageInfo) pageInfo).getHandlerClass()
						.getConstructor(WinnerTradeEntrustPage.class).newInstance(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_entrust_page);
		entrustView = createEntrustView();
		if (entrustView != null) {
			((ViewGroup) findViewById(R.id.trade_entrust_main)).addView(entrustView);
		}
		findViewById(R.id.trade_entrust_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (entrustView == null || entrustView.checkInput()) {
					new AlertDialog.Builder(WinnerTradeEntrustPage.this).setMessage(getConfirmMessage())
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									submitEntrust();
								}
							}).setNegativeButton(android.R.string.cancel, null).show();
				}
			}
		});
		handleActionSelected(TradeActionType.INIT);
	}

	protected TradeEntrustMainView createEntrustView() {
		return business != null ? business.onCreateEntrustMain() : null;
	}

	public TradeEntrustMainView getEntrustMainView() {
		return entrustView;
	}

	/** The spinner of a field: the form's view tagged with the field's name. */
	public Spinner getSpinner(DateConstants field) {
		return (Spinner) entrustView.findViewWithTag(field.name());
	}

	public String getEntrustValue(DateConstants field) {
		TextView input = entrustView.getInputView(field);
		return input != null ? input.getText().toString() : "";
	}

	public void setEntrustValue(DateConstants field, String value) {
		TextView input = entrustView.getInputView(field);
		if (input != null) input.setText(value);
	}

	/** "label：value" of the fields, a line each. */
	public String getFieldsSummary(DateConstants[] fields) {
		StringBuilder text = new StringBuilder();
		for (DateConstants field : fields) {
			TextView label = entrustView.getLabelView(field);
			text.append(label != null ? label.getText() : field.name()).append("：")
					.append(getEntrustValue(field)).append("\n");
		}
		return text.toString().trim();
	}

	/** Makes the submit button usable again. */
	public void restoreSubmit() {
		findViewById(R.id.trade_entrust_submit).setEnabled(true);
	}

	public void resetPage() {
		entrustView.resetFields();
	}

	protected String getConfirmMessage() {
		return business != null ? business.getEntrustConfirmMsg() : null;
	}

	protected void submitEntrust() {
		if (business != null) business.onSubmit();
	}

	protected RequestPacket createQueryPacket() {
		return business != null ? business.onListQuery() : null;
	}

	/** A form action (TradeActionType). */
	protected void handleActionSelected(int action) {
		if (business != null) business.onEntrustViewAction(action);
	}

	/** A row of the list beside the form was chosen; key is its getKeyFieldName value. */
	protected void onListItemSelected(String key) {
	}

	protected String getKeyFieldName() {
		return null;
	}

	@Override
	protected void onPacketReceived(ResponseMessage response) {
		handleResponse(response);
	}

	protected void handleResponse(ResponseMessage response) {
		if (business != null) business.handleEvent(response);
	}
}
