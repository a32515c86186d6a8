package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The number keyboard of a login form: it knows the form's fields, which must not be empty, and
 * turns an action button into the form's send key. With auto show, focusing a field opens the
 * page's soft keyboard.
 */
public class HsNumSoftKeyBoard extends LinearLayout {
	/** The send key was pressed. */
	public interface ActionListener {
		void onAction();
	}

	private final java.util.List<EditText> fields = new java.util.ArrayList<EditText>();
	private AbstractActivity activity;
	private ActionListener listener;
	private boolean autoShow = true;

	public HsNumSoftKeyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivity(AbstractActivity activity) {
		this.activity = activity;
	}

	public void addEditText(EditText field) {
		fields.add(field);
		field.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus && autoShow) activity.showSoftKeyBoard();
			}
		});
	}

	public void setKeyboardListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setAutoShow(boolean autoShow) {
		this.autoShow = autoShow;
	}

	public void setActionButton(View button) {
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) listener.onAction();
			}
		});
	}

	/** False, with a toast naming the field by its hint, when a field is empty. */
	/** Hides the keyboard. */
	public void dismiss() {
		setVisibility(GONE);
	}

	public boolean validateInput() {
		for (EditText field : fields) {
			if (StringUtils.isBlank(field.getText())) {
				StringUtils.showToast(field.getHint() + "不能为空！");
				field.requestFocus();
				return false;
			}
		}
		return true;
	}
}
