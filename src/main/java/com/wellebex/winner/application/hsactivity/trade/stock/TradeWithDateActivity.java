package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * A list page queried over a date range: the layout holds the date row (date_layout) with the
 * fields start_date and end_date, which open the date picker, and the search button search_btn.
 * The fields start at a month ago and today; sendRequest reads them. A page that sets no layout
 * gets trade_withdate_activity.
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity {
	protected EditText startDateView;
	protected EditText endDateView;
	protected View dateLayout;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		if (findViewById(R.id.start_date) == null) setContentView(R.layout.trade_withdate_activity);
		dateLayout = findViewById(R.id.date_layout);
		startDateView = (EditText) findViewById(R.id.start_date);
		endDateView = (EditText) findViewById(R.id.end_date);
		StringUtils.initDateFields(startDateView, endDateView);
		View.OnClickListener listener = new DateFieldClickListener(this);
		startDateView.setOnClickListener(listener);
		endDateView.setOnClickListener(listener);
		findViewById(R.id.search_btn).setOnClickListener(listener);
		super.onCreateActivity(savedInstanceState);
	}

	/** The search button: queries again with the dates in the fields. */
	public void search() {
		sendRequest();
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new DateSetListener(this);
	}
}
