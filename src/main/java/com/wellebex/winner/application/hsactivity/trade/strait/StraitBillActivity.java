/*
 * Builds the statement query screen. It has a read-only end-date field that opens a date picker, a
 * search button, a confirm button that starts disabled, and a WebView set to fit wide pages with
 * zoom on. All three controls share one click listener, which sends the query and confirm requests
 * with queryCallback as their reply handler. The end date defaults to today, or to yesterday when
 * the config value "trade_history_query_time_type" is exactly "0".
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.quotecell.TradeResponseHandler;

import java.util.Calendar;
import java.util.Date;

/**
 * 港通对账单查询页
 * 
 */
public class StraitBillActivity extends AbstractActivity {

	/**
	 * Reply handler built with this activity and passed to both requests that
	 * StraitBillClickListener sends.
	 */
	protected TradeResponseHandler queryCallback = new StraitBillHandler(this);

	/**
	 * One listener serves the date field and both buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new StraitBillClickListener(this);

	/**
	 * Visible to the package so StraitBillClickListener can read the date text and change
	 * okButton.
	 */
	protected EditText endDateEdit;
	Button okButton;
	Button searchButton2;
	WebView webView;


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.wellebex.winner.application.hsactivity.base.activity.
	 * AbstractActivity
	 * #initContent(android.os.Bundle)
	 */
	@Override
	public final void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.strait_bill_activity);
		// 截止日期
		endDateEdit = (EditText) this.findViewById(R.id.enddateET);
		// Input type 0 and no focus keep the soft keyboard away, so the date changes only through
		// the picker that a click opens.
		endDateEdit.setInputType(0);
		endDateEdit.setOnClickListener(clickListener);
		endDateEdit.setFocusable(false);
		// 对账单查询按钮
		searchButton2 = (Button) this.findViewById(R.id.search_btn);
		searchButton2.setOnClickListener(clickListener);

		// 设置默认查询时间

		long nowTime = System.currentTimeMillis();
		// Only the exact string "0" moves the default back a day; a null or any other value keeps
		// today.
		String queryType = WinnerApplication.getInstance().getParamConfig().getString("trade_history_query_time_type");
		if (queryType != null && queryType.equals("0"))
		{
			// 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
			nowTime = nowTime - 24 * 60 * 60 * 1000;
		}
		Date nowDate = new Date(nowTime);

		Calendar c = Calendar.getInstance();
		c.setTime(nowDate);

		// Builds yyyyMMdd by hand. Calendar.MONTH counts from zero, so 1 is added, and a month or
		// day below 10 gets a leading zero: month index 2 becomes "03" and day 7 becomes "07".
		String endDate = String.valueOf(c.get(Calendar.YEAR))
				+ ((c.get(Calendar.MONTH) + 1 > 9) ? String.valueOf(c.get(Calendar.MONTH) + 1) : "0" + (c.get(Calendar.MONTH) + 1))
				+ (c.get(Calendar.DAY_OF_MONTH) > 9 ? String.valueOf(c.get(Calendar.DAY_OF_MONTH)) : "0" + String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
		c.setTime(new Date(nowTime - 604800000));// 设置一周前的日期
		endDateEdit.setText(endDate);
		/* 对账单开始 */
		okButton = (Button) this.findViewById(R.id.ok_btn);
		okButton.setOnClickListener(clickListener);
		// 确认按钮默认不可用
		okButton.setEnabled(false);
		// 建立对账单webview
		webView = (WebView) this.findViewById(R.id.html_contents);
		webView.setWebViewClient(new StraitBillWebViewClient(this, (byte) 0));
		webView.getZoomControls();
		// 设定使用宽视口
		webView.getSettings().setUseWideViewPort(true);
		// 设定缩小到全屏
		webView.getSettings().setLoadWithOverviewMode(true);
		// 设定是否支持缩放
		webView.getSettings().setSupportZoom(true);

	}


	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		// The click listener stores the tapped field in dateEdit before it opens dialog 4, and the
		// date picker reports to the listener built here with this activity.
		return new StraitBuyDateSetListener(this);
	}
}
