package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * A configurable entrust page: the entrust form (createEntrustView, by default the page info's
 * EntrustBusiness's) over a submit button, which checks the form, confirms getConfirmMessage (if
 * any) and calls submitEntrust. Answers reach handleResponse. When createQueryPacket gives a query, its
 * rows are listed below the button; choosing one makes it getSelectedRecord() and calls
 * onListItemSelected with its getKeyFieldName value.
 */
public class WinnerTradeEntrustPage extends AbstractTradePage {
	protected EntrustBusiness business;
	private TradeEntrustMainView entrustView;
	private RequestPacket listQuery;
	protected RequestPacket selectedRecord;
	/** The list query's request: only its answer fills the list, not a page's query for one row under the same function. */
	private int listRequestId;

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
					if (getConfirmMessage() == null) { // the page confirms in its own way
						submitEntrust();
						return;
					}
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
		reportChanges(DateConstants.type, TradeActionType.TYPE_CHANGED);
		reportChanges(DateConstants.date, TradeActionType.DATE_CHANGED);
		reportChanges(DateConstants.code, TradeActionType.CODE_CHANGED);
		listQuery = createQueryPacket();
		if (listQuery != null) {
			ListView list = new ListView(this);
			list.setId(android.R.id.list);
			((ViewGroup) findViewById(R.id.trade_entrust_submit).getParent()).addView(list);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					selectedRecord.setIndex(position);
					onListItemSelected(getKeyFieldName() != null ? selectedRecord.getString(getKeyFieldName()) : null);
				}
			});
			listRequestId = TradeRequestSender.sendRequest(listQuery, responseHandler, false);
		}
	}

	/** Reports a change of the field's spinner, or of its text field, as the action. */
	private void reportChanges(DateConstants field, final int action) {
		View view = entrustView == null ? null : entrustView.findViewWithTag(field.name());
		if (view instanceof Spinner) {
			((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
					handleActionSelected(action);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		if (view instanceof android.widget.EditText) {
			((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(android.text.Editable s) {
					handleActionSelected(action);
				}
			});
		}
	}

	/** The list's row chosen last. */
	public RequestPacket getSelectedRecord() {
		return selectedRecord;
	}

	/** The position chosen in a field's spinner, as text. */
	public String getSpinnerValue(DateConstants field) {
		return String.valueOf(getSpinner(field).getSelectedItemPosition());
	}

	/** Picks a date (yyyyMMdd) into the field. */
	public void showDatePicker(final DateConstants field) {
		java.util.Calendar day = java.util.Calendar.getInstance();
		new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
				java.util.Calendar picked = java.util.Calendar.getInstance();
				picked.set(year, month, dayOfMonth);
				setEntrustValue(field, StringUtils.formatDate(picked));
			}
		}, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH)).show();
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
		if (listQuery != null && response.getRequestId() == listRequestId) {
			selectedRecord = new RequestPacket(response.getData());
			((ListView) findViewById(android.R.id.list)).setAdapter(MarketRepository.createAdapter(this, selectedRecord));
		}
		handleResponse(response);
	}

	protected void handleResponse(ResponseMessage response) {
		if (business != null) business.handleEvent(response);
	}
}
