package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;

/**
 * A row of the ETF cancel lists: the business name and six infos of the order (name, code,
 * amount, status, entrust number, date) and the operate button.
 */
public class SixInfoButtonViewBsNameForETF extends LinearLayout implements TradeListActivity.ItemView {
	private static final String[] FIELDS = {"stock_name", "stock_code", "entrust_amount", "status_name", "entrust_no", "entrust_date"};
	private static final String[] LABELS = {"名称", "代码", "数量", "状态", "委托号", "日期"};
	private final TextView infoView;
	private final Button operateButton;

	public SixInfoButtonViewBsNameForETF(Context context) {
		super(context);
		infoView = new TextView(context);
		operateButton = new Button(context);
		operateButton.setFocusable(false);
		addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(operateButton);
	}

	@Override
	public void setRow(RequestPacket packet, int row, String operateText, View.OnClickListener listener) {
		packet.setIndex(row);
		StringBuilder text = new StringBuilder(String.valueOf(packet.getString("business_name")));
		for (int i = 0; i < FIELDS.length; i++) {
			text.append(i % 2 == 0 ? "\n" : "  ").append(LABELS[i]).append("：").append(packet.getString(FIELDS[i]));
		}
		infoView.setText(text);
		operateButton.setVisibility(operateText == null ? GONE : VISIBLE);
		operateButton.setText(operateText);
		operateButton.setTag(row);
		operateButton.setOnClickListener(listener);
	}
}
