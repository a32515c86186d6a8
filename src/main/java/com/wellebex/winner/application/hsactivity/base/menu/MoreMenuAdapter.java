/*
 * Builds one button per menu item, labelled with its trimmed name or else its name resource and
 * with its icon above the text. A tap passes the item, kept in the button's tag, to the listener.
 * The item whose id equals currentId gets a disabled button, so the open page cannot be chosen
 * again.
 */
package com.wellebex.winner.application.hsactivity.base.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.winner.application.widget.ItemsAdapter;
import com.wellebex.winner.model.MenuItem2;

import java.util.List;

/**
 * The buttons of the more-menu grid, one per menu item; the current page's item is disabled.
 */
public class MoreMenuAdapter extends ItemsAdapter<MenuItem2> implements View.OnClickListener {
	private final int rows;
	private String currentId;
	private MenuSelectListener listener;

	public MoreMenuAdapter(Context context, List<MenuItem2> items, int rows) {
		super(context, items);
		this.rows = rows;
	}

	public void setCurrentId(String id) {
		currentId = id;
	}

	public void setOnMenuSelectListener(MenuSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItem2 item = items.get(position);
		// A new button is made on every call; convertView is not reused.
		Button button = new Button(context);
		button.setGravity(Gravity.CENTER);
		// A null, empty or whitespace-only name falls back to nameResId; if that is 0 too, the
		// button has no text.
		if (item.name != null && item.name.trim().length() > 0) button.setText(item.name.trim());
		else if (item.nameResId != 0) button.setText(item.nameResId);
		button.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
		// Each button is at least one row's share of the grid height: a 600-pixel parent with 3
		// rows gives 200. Before layout the parent height is 0, and then no minimum is set.
		if (rows > 0 && parent.getHeight() > 0) button.setMinHeight(parent.getHeight() / rows);
		// With a null currentId every button is enabled.
		button.setEnabled(currentId == null || !currentId.equals(item.getId()));
		button.setTag(item);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View view) {
		// The tag is the item set in getView.
		if (listener != null) listener.onMenuSelected(view, (MenuItem2) view.getTag());
	}
}
