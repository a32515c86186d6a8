package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.LoginSession;

/**
 * The news article page (page "info_content", opened by InfoContentLauncher): the article at
 * "position" of the list of "titles", "serials" and "dates" shows its title and date, and its text
 * asked from the info server by serial (function 5016, row "vc_content"); previous and next move to
 * the list's neighbouring articles.
 */
public class InfoContentActivity extends AbstractActivity implements View.OnClickListener {
	private String[] titles;
	private String[] serials;
	private String[] dates;
	private int position;
	/** The id of the last article request; answers to earlier ones are ignored. */
	private int requestId;
	private TextView titleView;
	private TextView dateView;
	private TextView contentView;
	private View previousButton;
	private View nextButton;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getRequestId() != requestId) return;
			RequestPacket article = new RequestPacket(response.getBody());
			if (article.getRowCount() > 0) {
				article.setIndex(0);
				contentView.setText(article.getString("vc_content"));
			} else {
				contentView.setText(response.getErrorInfo());
			}
		}
	};

	@Override
	public void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.info_content_activity);
		titleView = (TextView) findViewById(R.id.info_title);
		dateView = (TextView) findViewById(R.id.info_date);
		contentView = (TextView) findViewById(R.id.info_content);
		previousButton = findViewById(R.id.previous_button);
		nextButton = findViewById(R.id.next_button);
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		titles = getIntent().getStringArrayExtra("titles");
		serials = getIntent().getStringArrayExtra("serials");
		dates = getIntent().getStringArrayExtra("dates");
		showArticle(getIntent().getIntExtra("position", 0));
	}

	@Override
	public void onClick(View view) {
		showArticle(view.getId() == R.id.previous_button ? position - 1 : position + 1);
	}

	/** Shows the list's article at the position and asks for its text. */
	private void showArticle(int position) {
		this.position = position;
		titleView.setText(position < titles.length ? titles[position] : "");
		dateView.setText(position < dates.length ? dates[position] : "");
		contentView.setText("");
		previousButton.setEnabled(position > 0);
		nextButton.setEnabled(position < serials.length - 1);
		RequestPacket request = new RequestPacket(0, 5016);
		request.setParam("serial", serials[position]);
		requestId = LoginSession.sendQuoteRequest(request, handler);
	}
}
