package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.quotecell.MarketRepository;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists the rows of a trade answer, each with its buttons (a button's tag is its row). A row whose
 * key field is among the marked rows' is ticked: its buttons are disabled. The item view type is
 * not read.
 */
public class CheckableListAdapter<T> extends BaseAdapter {
	private final Context context;
	private final Set<String> marked = new HashSet<String>();
	private String key;
	private RequestPacket packet;
	private ListAdapter texts;
	private String[] buttons = new String[0];
	private View.OnClickListener listener;

	public CheckableListAdapter(Context context, Class<?> itemViewType) {
		this.context = context;
	}

	/** The rows whose key field marks the same rows of the list. */
	public void setMarkedData(RequestPacket rows, String key) {
		this.key = key;
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			marked.add(rows.getString(key));
		}
	}

	/** The rows, with buttons of the given texts. */
	public void bindData(RequestPacket rows, String[] buttons) {
		this.packet = rows;
		this.buttons = buttons;
		texts = MarketRepository.createAdapter(context, rows);
	}

	/** The rows, with one button of the text and listener. */
	public void bindDataWithButton(RequestPacket rows, View.OnClickListener listener, String text) {
		bindData(rows, new String[] {text});
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return texts == null ? 0 : texts.getCount();
	}

	@Override
	public Object getItem(int position) {
		return texts.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setText(String.valueOf(texts.getItem(position)));
		row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		packet.setIndex(position);
		boolean ticked = key != null && marked.contains(packet.getString(key));
		for (String label : buttons) {
			Button button = new Button(context);
			button.setText(label);
			button.setTag(position);
			button.setOnClickListener(listener);
			button.setEnabled(!ticked);
			row.addView(button);
		}
		return row;
	}
}
