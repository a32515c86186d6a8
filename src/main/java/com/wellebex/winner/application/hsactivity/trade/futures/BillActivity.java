/*
 * Futures statement query screen. The user picks detail, summary or both in the spinner, day or
 * month with the radio buttons, and a date through a picker. The search button then leads to
 * queryBill, which turns these choices into request 1509 parameters and sends them. BillHandler,
 * which holds this activity, receives the reply and fills the WebView.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 对账单查询界面
 * 
 */
public class BillActivity extends TradeAbstractActivity {
	// 按钮
	Button searchButton;

	/**
	 * Disabled at creation and wired to the same BillClickListener as the search button.
	 */
	Button confirmButton;

	RadioButton dayRadio;
	RadioButton monthRadio;
	/**
	 * Chosen date string, today's date at creation; in month mode queryBill takes its first six
	 * characters as the month.
	 */
	String date;
	EditText dateEditText;
	// 单选按钮
	RadioGroup billRadioGroup;
	// 选项下来框
	Spinner dataTypeSpinner;
	// 用来显示查询结果
	WebView contentsWebView;
	// 点击监听器
	private View.OnClickListener clickListener = new BillClickListener(this);

	/**
	 * Receives the 1509 reply sent by queryBill.
	 */
	private Handler handler = new BillHandler(this);

	// 按所选类型和日期组装查询参数并发送，应答交给 BillHandler
	void queryBill() {
		showProgressDialog();
		// Spinner position maps to total_type: 0 (明细) gives "1", 1 (汇总) gives "2", 2 (汇总+明细) gives
		// "0".
		String totalType = "1";
		if (dataTypeSpinner.getSelectedItemPosition() == 1) {
			totalType = "2";
		} else if (dataTypeSpinner.getSelectedItemPosition() == 2) {
			totalType = "0";
		}
		Map<String, String> params = new HashMap<>();
		params.put("total_type", totalType);
		params.put("money_type", "0");
		// Day mode sends the same date as start, begin and end, so the range covers a single day.
		if (dayRadio.isChecked()) {
			params.put("start_date", date);
			params.put("begin_date", date);
			params.put("end_date", date);
		} else {
			// Month mode keeps the first six characters M and sends M+"01" as start and begin and
			// M+"31" as end, whatever the month's length.
			String month = date.substring(0, 6);
			params.put("start_date", month + "01");
			params.put("begin_date", month + "01");
			params.put("end_date", month + "31");
		}
		RequestPacket request = new RequestPacket(111, 1509);
		// Every collected entry is copied with setParam, so adding a parameter only needs another
		// put above.
		for (Map.Entry<String, String> param : params.entrySet()) {
			request.setParam(param.getKey(), param.getValue());
		}
		TradeRequestSender.send(request, handler, false);
	}

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_bill_activity);
		billRadioGroup = (RadioGroup) this.findViewById(R.id.billradiogroup);
		billRadioGroup.setOnCheckedChangeListener(new BillRadioGroupListener(this));
		dataTypeSpinner = (Spinner) this.findViewById(R.id.billdatatype);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item,
				new CharSequence[] { "明细", "汇总", "汇总+明细" });

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataTypeSpinner.setAdapter(adapter);
		dayRadio = (RadioButton) this.findViewById(R.id.dayrb);
		monthRadio = (RadioButton) this.findViewById(R.id.monthrb);
		searchButton = (Button) this.findViewById(R.id.search_btn);
		searchButton.setOnClickListener(clickListener);
		contentsWebView = (WebView) this.findViewById(R.id.contents);
		contentsWebView.setHorizontalScrollBarEnabled(true);
		contentsWebView.setHorizontalScrollbarOverlay(true);
		contentsWebView.getSettings().setBuiltInZoomControls(false);
		confirmButton = (Button) this.findViewById(R.id.confirmzhangdan_btn);
		confirmButton.setOnClickListener(clickListener);
		confirmButton.setEnabled(false);
		dateEditText = (EditText) this.findViewById(R.id.serchdateET);
		// No input type and no focus keep the keyboard away; DateTouchListener handles touches
		// instead.
		dateEditText.setInputType(InputType.TYPE_NULL);
		dateEditText.setFocusable(false);
		dateEditText.setOnTouchListener(new DateTouchListener(this));
		// The starting date goes into date, the field's text and its tag.
		date = StringUtils.formatDate(Calendar
				.getInstance());
		dateEditText.setText(date);
		dateEditText.setTag(date);
		dayRadio.setOnCheckedChangeListener(new DayRadioCheckedListener(this));
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		// A new BillDateSetListener is created on each call.
		return new BillDateSetListener(this);
	}

	@Override
	public final CharSequence getTitleText() {
		return getResources().getString(R.string.ftt_zhangdan);
	}
}
