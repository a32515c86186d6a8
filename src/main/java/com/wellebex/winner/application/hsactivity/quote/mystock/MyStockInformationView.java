package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.LoginSession;

/**
 * The news of the my-stocks list (function "1-45"): a list of the news items of the given codes
 * (info function 5015), one MyStockInfoItemView a row.
 */
final class MyStockInformationView extends ListView {
	String stockCodes;
	short listSize;
	private RequestPacket news;

	MyStockInformationView(Context context) {
		super(context);
	}

	void initialize() {
		setDividerHeight(1);
	}

	/** Requests the news of the codes ("c1,c2"), at most listSize items (all when 0). */
	void loadNews(String stockCodes, short listSize) {
		this.stockCodes = stockCodes;
		this.listSize = listSize;
		RequestPacket request = new RequestPacket(0, 5015);
		request.setParam("codes", stockCodes);
		request.setParam("count", String.valueOf(listSize));
		LoginSession.sendQuoteRequest(request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				news = new RequestPacket(((ResponseMessage) msg.obj).getBody());
				setAdapter(new BaseAdapter() {
					@Override
					public int getCount() {
						return news.getRowCount();
					}

					@Override
					public Object getItem(int position) {
						return position;
					}

					@Override
					public long getItemId(int position) {
						return position;
					}

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						MyStockInfoItemView row = new MyStockInfoItemView(getContext());
						news.setIndex(position);
						row.bindData(news, position);
						return row;
					}
				});
			}
		});
	}
}
