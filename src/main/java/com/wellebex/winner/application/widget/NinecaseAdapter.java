package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.winner.model.GuideFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of an HsNinecaseView: a button per function, its icon over its title; the function
 * is the button's tag for the click listener.
 */
public class NinecaseAdapter extends ItemsAdapter<GuideFunction> {
	private View.OnClickListener listener;

	public NinecaseAdapter(Context context) {
		super(context, new ArrayList<GuideFunction>());
	}

	public void setItems(List<GuideFunction> items, View.OnClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuideFunction function = items.get(position);
		Button cell = new Button(context);
		cell.setText(function.title);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, function.icon, 0, 0);
		cell.setTag(function);
		cell.setOnClickListener(listener);
		return cell;
	}
}
