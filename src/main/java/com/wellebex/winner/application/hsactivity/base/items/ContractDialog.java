package com.wellebex.winner.application.hsactivity.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * A dialog that shows a contract view with its buttons.
 */
public class ContractDialog extends AlertDialog {
	public ContractDialog(Context context) {
		super(context);
	}

	/** The view shown in the dialog, set before it shows. */
	@Override
	public void setContentView(View view) {
		setView(view);
	}

	public void addButton(int which, String text, DialogInterface.OnClickListener listener) {
		setButton(which, text, listener);
	}

	/** The positive button, once the dialog has shown. */
	public Button getPositiveButton() {
		return getButton(BUTTON_POSITIVE);
	}
}
