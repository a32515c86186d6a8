/*
 * A popup number pad with thirteen buttons in a three-column grid, built in the constructor. Every
 * button shares onClick, which decides the action from the button's text. Registered fields show
 * the pad when they gain focus, and an optional scroll view is scrolled to them.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

/**
 * The app's own number keyboard, shown at the bottom of the page. Keys type into the field that
 * has the focus. Type 1 is the digit pad with a decimal point.
 */
public class MySoftKeyBoard extends PopupWindow implements View.OnClickListener {
	private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "←", "隐藏"};
	private final Activity activity;
	private int type;
	private ScrollView scrollView;

	public MySoftKeyBoard(Activity activity, int type) {
		super(activity);
		this.activity = activity;
		this.type = type;
		GridLayout keys = new GridLayout(activity);
		keys.setColumnCount(3);
		for (String key : KEYS) {
			Button button = new Button(activity);
			button.setText(key);
			button.setOnClickListener(this);
			keys.addView(button);
		}
		setContentView(keys);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** The page's scroll view, scrolled to the field being typed in. */
	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/** The keyboard shows when the field gets the focus. */
	public void addEditText(final EditText edit) {
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// showAtLocation needs a window that is already attached, so the pad stays hidden
				// while the decor view has no window token.
				if (hasFocus && activity.getWindow().getDecorView().getWindowToken() != null) {
					show();
					if (scrollView != null) scrollView.smoothScrollTo(0, edit.getTop());
				}
			}
		});
	}

	public void setType(int type) {
		this.type = type;
	}

	public void show() {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		View focus = activity.getCurrentFocus();
		if (scrollView != null && focus != null) scrollView.smoothScrollTo(0, focus.getTop());
	}

	@Override
	public void onClick(View view) {
		String key = ((Button) view).getText().toString();
		if (key.equals("隐藏")) {
			dismiss();
			return;
		}
		View focus = activity.getCurrentFocus();
		if (!(focus instanceof EditText)) return;
		EditText edit = (EditText) focus;
		// A selection index can be -1 when the field has no cursor, so both are clamped to 0;
		// after a backward selection start exceeds end, hence the min and max below.
		int start = Math.max(edit.getSelectionStart(), 0);
		int end = Math.max(edit.getSelectionEnd(), 0);
		if (key.equals("←")) {
			// A selection is deleted as a whole. Otherwise the one character before the cursor
			// goes, so "12|3" becomes "1|3". At position 0 nothing is deleted.
			if (start != end) edit.getText().delete(Math.min(start, end), Math.max(start, end));
			else if (start > 0) edit.getText().delete(start - 1, start);
		} else if (!key.equals(".") || type == 1) {
			// The decimal point is typed only when type is 1. Any other key replaces the
			// selection, or is inserted at the cursor when start equals end.
			edit.getText().replace(Math.min(start, end), Math.max(start, end), key);
		}
	}
}
