package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.quotecell.MarketRepository;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists the rows of a trade answer, each with its buttons (a button's tag is its row), or with a
 * check box (setData; its tag is its row). A row whose key field is among the marked rows' is
 * ticked: its buttons are disabled. The item view type is not read. getItem gives the answer
 * positioned on the row.
 */
public class CheckableListAdapter<T> extends BaseAdapter {
	private final Context context;
	private final Set<String> marked = new HashSet<String>();
	private String key;
	private RequestPacket packet;
	private ListAdapter texts;
	private String[] buttons = new String[0];
	private View.OnClickListener listener;
	private CompoundButton.OnCheckedChangeListener checkListener;
	private boolean[] checked = new boolean[0];

	public CheckableListAdapter(Context context, Class<?> itemViewType) {
		this.context = context;
	}

	/** The rows whose key field marks the same rows of the list. */
	public void setMarkedData(RequestPacket rows, String key) {
		this.key = key;
		marked.clear();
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
		notifyDataSetChanged();
	}

	/** The rows, with one button of the text and listener. */
	public void bindDataWithButton(RequestPacket rows, View.OnClickListener listener, String text) {
		bindData(rows, new String[] {text});
		this.listener = listener;
	}

	/** The rows, each with a check box that tells the listener. */
	public void setData(RequestPacket rows, CompoundButton.OnCheckedChangeListener listener) {
		bindData(rows, new String[0]);
		checkListener = listener;
		checked = new boolean[rows.getRowCount()];
	}

	public boolean isChecked(int position) {
		return position < checked.length && checked[position];
	}

	public void setChecked(int position, boolean check) {
		checked[position] = check;
	}

	@Override
	public int getCount() {
		return texts == null ? 0 : texts.getCount();
	}

	@Override
	public Object getItem(int position) {
		packet.setIndex(position);
		return packet;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		if (checkListener != null) {
			CheckBox check = new CheckBox(context);
			check.setTag(position);
			check.setChecked(isChecked(position));
			check.setOnCheckedChangeListener(checkListener);
			row.addView(check);
		}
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
